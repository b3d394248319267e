/*
 * Draws a span's characters inside a rounded rectangle, using a paint of its own for the label.
 * getSize stores the span width in textWidth. draw then builds the rectangle from that width and
 * the baseline in computeRect, paints it with drawBackground and centres the label in it with
 * drawLabel. The padding and offset fields are read on each getSize or draw, so changes made
 * through the setters apply on the next layout or redraw.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 设置圆角矩形背景
 *
 */
public class RoundRectSpan extends ReplacementSpan {
    public final int textColor; //文字颜色
    public final int backgroundColor;//背景颜色
    public int innerPadding;//内间距
    public int outerPadding;//外间距
    public int cornerRadius;//圆角半径
    public Style style;
    /**
     * Kept apart from the layout's paint: getSize and drawLabel measure and draw the label with
     * it, so the label ignores the surrounding text's size and colour.
     */
    public final Paint textPaint;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int offsetTop;
    public int offsetBottom;
    public boolean useBaseline;//true居中对齐，false上下底对齐
    /**
     * Holds the full width including every padding, so computeRect subtracts paddingLeft and
     * paddingRight back out to find the rectangle's edges.
     */
    public int textWidth;

    public RoundRectSpan(Style style, int textColor, int backgroundColor, int textSize, int cornerRadius) {
        super();
        this.style = style;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
    }

    /***
     * 计算矩形
     * @param baseline 基准线
     * @param originPaint 原始画笔
     */
    public final RectF computeRect(float x, int baseline, Paint originPaint) {
        FontMetricsInt originMetric = originPaint.getFontMetricsInt();
        FontMetricsInt textMetric = textPaint.getFontMetricsInt();

        int offset = 0;
        // Ascents are negative: an original ascent of -30 and a label ascent of -20 give an offset
        // of -5, which lifts the rectangle by 5 px.
        if (useBaseline) {
            // 对齐文本的baseline
            offset = (int) ((originMetric.ascent - textMetric.ascent) * 0.5f);
        }

        // Example with stroke width 0: x is 10, the measured text is 40, paddingLeft is 4,
        // paddingRight is 0, and inner and outer padding are 4 each. textWidth is then 52, left is
        // 14.5 and right is 62.5, a width of 48.
        float left = x + originPaint.getStrokeWidth() + 0.5f + paddingLeft;
        float right = x + textWidth + originPaint.getStrokeWidth() + 0.5f - paddingRight;
        // paddingTop moves the top down and paddingBottom moves the bottom down, while offsetTop
        // and offsetBottom move the top and bottom up.
        int top = baseline + textMetric.ascent + paddingTop + offset - offsetTop;
        int bottom = baseline + textMetric.descent - offsetBottom + offset + paddingBottom;
        return new RectF(left, top, right, bottom);
    }

    /***
     * 绘制背景
     */
    public final void drawBackground(Canvas canvas, Paint paint, RectF rect) {
        // Leaves the given paint with this colour, antialiasing and style. With Style.STROKE only
        // the outline is drawn, at that paint's stroke width.
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(style);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /***
     * 绘制文字（文本居中）
     */
    public final void drawLabel(Canvas canvas, CharSequence text, int start, int end, RectF rect) {
        FontMetricsInt metrics = textPaint.getFontMetricsInt();
        float baseX = rect.left + (rect.right - rect.left) * 0.5f;
        // For a rectangle from 0 to 30 with ascent -20 and descent 6, baseY is 15 + 13 - 6 = 22,
        // so the glyphs run from 2 to 28.
        float baseY = rect.bottom - (rect.bottom - rect.top) * 0.5f + (metrics.descent - metrics.ascent) * 0.5f - metrics.descent;
        canvas.drawText(text.subSequence(start, end).toString(), baseX, baseY, textPaint);
    }

    // start and end are used to get part of text
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int baseline, int bottom, Paint originPaint) {
        RectF rect = computeRect(x, baseline, originPaint);//以baseline为基准线，计算圆角长方形的Rect
        drawBackground(canvas, originPaint, rect);//绘制背景
        drawLabel(canvas, text, start, end, rect);//绘制文字（文本居中）
    }

    public void setUseBaseline(boolean useBaseline) {
        this.useBaseline = useBaseline;
    }

    public void setPaddingBottom(int value) {
        this.paddingBottom = value;
    }

    public void setPaddingLeft(int value) {
        this.paddingLeft = value;
    }

    public void setOffsetBottom(int value) {
        this.offsetBottom = value;
    }

    // textWidth 保存的是包含全部内边距的总宽度
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, FontMetricsInt fontMetricsInt) {
        // fontMetricsInt is left unchanged, so the line height comes from the surrounding text.
        textWidth = (int) textPaint.measureText(charSequence, start, end) + paddingLeft + paddingRight + innerPadding + outerPadding;
        return textWidth;
    }

    public void setPaddingTop(int value) {
        this.paddingTop = value;
    }

    public void setPaddingRight(int value) {
        this.paddingRight = value;
    }

    /**
     * 填充,描边
     */
    public void setStyle(Style style) {
        this.style = style;
    }

    /**
     * 内间距
     */
    public void setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
    }

    /**
     * 外间距
     */
    public void setOuterPadding(int outerPadding) {
        this.outerPadding = outerPadding;
    }

    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
    }
}
