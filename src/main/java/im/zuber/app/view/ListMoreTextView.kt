/*
 * A text view that cuts its text to maxLine lines and ends it with a styled moreText. When the
 * text lays out to more lines than that, onMeasure asks buildEllipsizedText for a shortened
 * prefix. buildEllipsizedText rebuilds the layout to find where line maxLine ends, then steps back
 * over characters until the freed width exceeds moreText's width. advanceOffset takes each step
 * and accounts for emoji. measureHeight then limits the measured height to maxLine lines, and the
 * shortened text plus moreText replaces the view's text.
 */
package im.zuber.app.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import emoji.EmojiUtils
import im.zuber.app.R
import kotlin.jvm.JvmOverloads

class ListMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ListMoreTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * This comes from attribute index 2 and defaults to Int.MAX_VALUE, so no truncation happens
     * unless it is set. Changing this var does not itself request a new layout.
     */
    var maxLine: Int
    private val moreText: String?
    private val moreTextSize: Int
    private val moreColor: Int
    private val moreEnabled: Boolean
    private var moreSpan: ClickableSpan? = null
    private var paint: Paint? = null
    private var expanded = false

    init {

        // 读取自定义属性
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ListMoreTextView, defStyleAttr, 0)
        // The indices refer to R.styleable.ListMoreTextView. The array must be recycled after
        // these reads and before the init block ends.
        maxLine = arr.getInt(2, Int.MAX_VALUE)
        moreText = arr.getString(0)
        moreTextSize = arr.getInteger(3, 13)
        moreColor = arr.getColor(1, Color.BLACK)
        moreEnabled = arr.getBoolean(4, false)
        arr.recycle()
        initPaint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // lineCount is valid here only because super.onMeasure has just built the layout for the
        // current width.
        if (lineCount > maxLine) {

            // Triple<Layout, SpannableStringBuilder, SpannableString>
            val triple = buildEllipsizedText()
            val innerText = triple.second
            innerText.append(triple.third)

            // Measure
            setMeasuredDimension(measuredWidth, measureHeight(triple.first))
            text = innerText
        }
    }

    fun buildEllipsizedText(): Triple<Layout, SpannableStringBuilder, SpannableString> {
        val layout = layout
        // 用当前布局的画笔、宽度和行距重新构建 StaticLayout，以得到第 maxLine 行的结束位置和宽度
        val staticLayout = StaticLayout(
            text, layout.paint,
            layout.width, Layout.Alignment.ALIGN_NORMAL,
            layout.spacingMultiplier,
            layout.spacingAdd, false
        )
        // getLineEnd gives the exclusive end of line maxLine. For example, with maxLine 2 and
        // lines ending at 12 and 25, lastLineEnd is 25 and tempText holds the first 25 characters.
        val lastLineEnd = staticLayout.getLineEnd(maxLine - 1) // 获取 maxLine 行真实结束的字符的下标

        val tempText = text.subSequence(0, lastLineEnd) // 截取对应的文本的长度。

        var offset = 0 // 从文本末尾回退的字符数
        var countEmoji = 0
        val lastWordWidth = layout.paint.measureText(tempText[lastLineEnd - 1].toString()).toInt() // 最后一个字符的宽度
        val ellipsizeTextWordWidth = Math.ceil(layout.paint.measureText(moreText).toDouble()).toInt() // 截断符号的宽度
        var advanceOffsetWidth = lastWordWidth
        // 最后一行放得下截断符号时不需要回退字符
        if (layout.width < staticLayout.getLineWidth(maxLine - 1) + ellipsizeTextWordWidth) {
            offset++
        } else {
            advanceOffsetWidth = ellipsizeTextWordWidth + 1
        }

        // The loop stops when the freed width exceeds moreText's width or when offset reaches
        // lastLineEnd. The emoji count it passes on decides, in advanceOffset, whether a
        // character's width is added.
        while (lastLineEnd > offset && advanceOffsetWidth <= ellipsizeTextWordWidth) {
            if (EmojiUtils.isEmoji(tempText[lastLineEnd - offset])) {
                countEmoji++
            }

            // 这里是 处理最后一个字符，是否优先能够展示从而需要 emoji 的 offset
            val pair = advanceOffset(
                lastLineEnd,
                ++offset,
                tempText,
                countEmoji, advanceOffsetWidth, layout, ellipsizeTextWordWidth
            )
            offset = pair.first
            advanceOffsetWidth = pair.second
        }
        // Trimming removes whitespace at both ends, so moreText never follows a trailing space.
        val trimText = tempText.subSequence(
            0,
            lastLineEnd - offset
        )
            .trim() // seq 0 - (lastLineEnd - offset)

        val innerText = SpannableStringBuilder(trimText) // 展示用的真正文本

        val spaString = SpannableString(moreText) // 截断符号
        // Both spans cover moreText from index 3 to its end, so the first three characters keep
        // the view's own color and size. The size span is in dip, defaulting to 13.
        spaString.setSpan(
            ForegroundColorSpan(moreColor), 3, spaString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spaString.setSpan(
            AbsoluteSizeSpan(moreTextSize, true), 3, spaString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return Triple(layout, innerText, spaString)
    }

    /**
     * The result is padding plus the top of line maxLine, which is the bottom of the last kept
     * line, with lineSpacingExtra subtracted once. For example, paddings of 10 and 10, an extra of
     * 4 and getLineTop(3) of 150 with maxLine 3 give 166. The result is never below
     * suggestedMinimumHeight.
     */
    private fun measureHeight(layout: Layout?): Int {
        if (layout == null) return 0
        val lineCount = layout.lineCount
        val padding = compoundPaddingTop + compoundPaddingBottom - lineSpacingExtra.toInt()
        val height: Int = if (lineCount > maxLine) {
            padding + layout.getLineTop(maxLine)
        } else {
            padding + layout.getLineTop(lineCount)
        }
        return Math.max(height, suggestedMinimumHeight)
    }

    fun advanceOffset(
        indexEnd: Int,
        offset: Int,
        tempText: CharSequence,
        countEmoji: Int,
        offsetWidth: Int,
        layout: Layout,
        moreWidth: Int
    ): Pair<Int, Int> {
        var newOffset = offset
        var advanceOffsetWidth = offsetWidth
        // The width of the character at indexEnd - offset is added only when the character before
        // it is not whitespace and the emoji count is even. If that sum passes moreWidth on an
        // emoji, offset moves one more step. Once offset reaches indexEnd, the width of character
        // 0 is added instead.
        if (indexEnd > offset) {
            // 前一个字符不是空白且 emoji 计数为偶数时，才累加当前字符的宽度
            val forString = tempText[indexEnd - offset]
            val newLineFirstString = tempText[indexEnd - offset - 1].toString()
            val whiteDot = newLineFirstString.trim().isNotEmpty()
            if (whiteDot && countEmoji % 2 == 0) {
                advanceOffsetWidth += layout.paint.measureText(forString.toString()).toInt()
                if (moreWidth < advanceOffsetWidth
                    && EmojiUtils.isEmoji(forString) // 是emoji
                ) {
                    newOffset++
                }
            }
        } else {
            val cFirstLine = tempText[indexEnd - offset]
            // 累加该字符的宽度
            advanceOffsetWidth += layout.paint.measureText(cFirstLine.toString()).toInt()
        }
        return Pair(newOffset, advanceOffsetWidth)
    }

    private fun initPaint() {
        paint = getPaint()
    }
}
