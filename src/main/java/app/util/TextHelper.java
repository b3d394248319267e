/*
 * Static text helpers: regex searches for mobile and landline numbers, span builders, string
 * padding and prefix checks, URL query parsing, HTML conversion and decimal formatting.
 * applyHighlight wraps each regex match in its own outlined RoundRectSpan, and applyStarImages
 * turns each ★ into a StarSpan image centred on the text line. parseQueryParams works on the
 * lowercased query that extractQuery returns. The two DecimalFormat fields are shared instances
 * behind formatTrimmed and formatTwoDecimals.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本查找帮助类
 *
 */
public final class TextHelper {
    public static final DecimalFormat twoPlacesFormat = new DecimalFormat("0.00");
    public static final DecimalFormat flexibleFormat = new DecimalFormat("#.##");

    /**
     * 从文本中查找电话号码
     */
    public static String findPhone(String content) {
        // Matches a three-character prefix from the listed groups plus eight digits, 11 in all.
        // There is no boundary check, so it can also hit inside a longer run of digits. The first
        // hit or null is returned.
        String regex = "((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);

        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * 从文本中查找座机号码
     */
    public static String findLandlineNumber(String content) {
        // Accepts a three-character area code with an eight-digit number, or a four-character code
        // with seven or eight digits. Either may be followed by a dash and a 1 to 4 digit
        // extension, as in 010-12345678-123. The first hit or null is returned.
        String regex = "(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    public static SpannableStringBuilder highlightText(Context context, String text, String regex, int textSize) {
        int primaryColor = ContextCompat.getColor(context, im.zuber.app.R.color.colorPrice);
        int textColor = primaryColor;
        int backColor = primaryColor;
        return applyHighlight(context, text, regex, textSize, backColor, textColor);
    }

    public static SpannableStringBuilder applyHighlight(Context context, String text, String regex, int textSize, int backColor, int textColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        // 查找字符串中是否有匹配正则表达式的字符/字符串
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // radius fills innerPadding, outerPadding and paddingLeft. With radius 4 and measured
            // text 40 the span is 52 wide, and the outline runs from x + 4.5 to x + 52.5 at stroke
            // width 0.
            int radius = DensityUtil.dpToPx(context, 2);
            int textSizeDp = DensityUtil.dpToPx(context, textSize);
            RoundRectSpan roundRectSpan = new RoundRectSpan(Paint.Style.STROKE, textColor, backColor, textSizeDp, radius);
            roundRectSpan.setInnerPadding(radius);
            roundRectSpan.setOuterPadding(radius);
            roundRectSpan.setPaddingLeft(radius);
            roundRectSpan.setUseBaseline(true);
            ssb.setSpan(roundRectSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    public static class StarSpan extends ImageSpan {
        public StarSpan(Context context, int rating) {
            super(context, rating, alignment);
        }

        /**
         * ImageSpan.ALIGN_CENTER, so the one-argument constructor takes the centring branch in
         * draw.
         */
        public static final int alignment = ALIGN_CENTER;

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();

            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // By default the drawable's bottom sits on the line bottom; the baseline case lifts it
            // by the paint's descent.
            int offset = bottom - b.getBounds().bottom;// （y是baseline, bottom是下一行的最顶部）
            if (mVerticalAlignment == ALIGN_BASELINE) {
                offset -= metricsInt.descent;
            } else if (mVerticalAlignment == ALIGN_CENTER) {
                // Centres the drawable on the text box. With y 100, ascent -20, descent 6 and a
                // drawable bottom of 24, the result is 93 - 12 = 81, so the drawable spans 81 to
                // 105 around the midpoint 93.
                offset = (metricsInt.descent + y + y + metricsInt.ascent) / 2 - b.getBounds().bottom / 2;
            }

            canvas.translate(x, offset);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Line metrics are sized to the drawable height and shifted up by a quarter of the
                // font height: a 40 px drawable with a 32 px font gives ascent -28 and descent 12.
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.descent = drHeight / 2 - fontHeight / 4;

                fm.top = -(drHeight / 2 + fontHeight / 4);
                fm.bottom = (drHeight / 2 - fontHeight / 4);
            }

            return rect.right;
        }

        public StarSpan(Context context, int rating, int verticalAlignment) {
            super(context, rating, verticalAlignment);
        }
    }

    /**
     * 设置图片，星星颜色
     *
     * @param start   每个星星依次使用的图片资源
     */
    public static SpannableStringBuilder applyStarImages(Context context, int[] start, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(content);
        int index = 0;

        // 查找字符串中是否有匹配正则表达式的字符/字符串
        while (matcher.find()) {
            int st = matcher.start();
            int end = matcher.end();
            StarSpan starSpan = new StarSpan(context, start[index]);
            ssb.setSpan(starSpan, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // index stops at the last entry, so two ids and four stars give the images of ids 0,
            // 1, 1 and 1. An empty array throws ArrayIndexOutOfBoundsException at the first star.
            if (index < start.length - 1) {
                index++;
            }
        }
        return ssb;
    }

    public static String formatNumber(float number) {
        return NumberFormat.getInstance().format(number);
    }


    public static void printQueryDemo(String[] args) {
        Map<String, String> params = parseQueryParams("assd?id=12123&source_uid=source_uid1212");

        System.out.println("args = [" + params.get("test") + "]");
    }


    /**
     * 字符串左填充
     */
    public static String padLeft(String srcStr, int targetLength, String paddingStr) {
        // Prepends the whole paddingStr on each pass and can overshoot, so padLeft("7", 4, "ab")
        // gives "abab7". An empty paddingStr never lengthens the string.
        while (srcStr.length() < targetLength) {
            srcStr = String.format("%s%s", paddingStr, srcStr);
        }
        return srcStr;
    }

    /**
     * 字符串右填充
     */
    public static String padRight(String srcStr, int targetLength, String paddingStr) {
        while (srcStr.length() < targetLength) {
            srcStr = String.format("%s%s", srcStr, paddingStr);
        }
        return srcStr;
    }

    /**
     * 是否以特定字符串开头
     */
    public static boolean startsWithPrefix(String str, String prefix) {
        // TextUtils.isEmpty also covers null, so a null or empty string or prefix yields false
        // instead of throwing.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(prefix)) {
            return false;
        }

        if (str.length() < prefix.length()) {
            return false;
        }

        String strSub = str.substring(0, prefix.length());

        return strSub.equals(prefix);
    }

    // 返回最后一个 "?" 之后的部分（已转为小写）
    public static String extractQuery(String url) {
        String str = url.trim().toLowerCase();
        // split drops trailing empty pieces and the loop keeps the last piece. So "a?b?c" yields
        // "c", and a URL with no question mark yields null.
        String[] paramSplit = str.split("[?]");
        String query = null;
        if (str.length() > 1 && paramSplit.length > 1) {
            for (int i = 1; i < paramSplit.length; i++) {
                query = paramSplit[i];
            }
        }

        return query;
    }

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> content = new HashMap<String, String>();
        String query = extractQuery(url);
        if (query == null) {
            return content;
        }

        String[] paramSplit = query.split("[&]");
        for (String param : paramSplit) {
            String[] keyValue = param.split("[=]");
            if (keyValue.length > 1) {
                // Only the text between the first and second equals sign is kept, so "a=1=2"
                // stores 1. A later duplicate key overwrites an earlier one.
                content.put(keyValue[0], keyValue[1]);
            } else {
                // A bare key or a key with an empty value, such as "flag" or "a=", maps to an
                // empty string, while the empty piece from "&&" is skipped.
                if (!"".equals(keyValue[0])) {
                    content.put(keyValue[0], "");
                }
            }
        }

        return content;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }

    /**
     * 1.23456 => 1.23
     */
    public static String formatTrimmed(double val) {
        // Rounds to at most two places and drops trailing zeros, so 2.0 gives "2" and 1.5 gives
        // "1.5".
        return flexibleFormat.format(val);
    }

    public static String formatTwoDecimals(double val) {
        // Always two decimals with at least one integer digit: 2 gives "2.00" and 0.5 gives
        // "0.50".
        return twoPlacesFormat.format(val);
    }

}
