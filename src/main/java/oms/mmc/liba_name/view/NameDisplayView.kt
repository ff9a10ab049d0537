/*
 * Draws a name as columns of characters with pinyin above them, each column charSpacing wide and
 * each string centered in its column. Spacing values are fixed dp sizes, while text sizes scale
 * with the screen against a 1080×1920 reference. onMeasure sizes the view from charCount and
 * padding unless the size is exact, and stores the content area. topTexts is drawn in the lower
 * band with the bold paint and bottomTexts in the top band, both read at draw time.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.util.dip2px
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R

/**
 * 起名字卡片
 */
class NameDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * 字数
     */
    var charCount = 3

    /**
     * 拼音
     */
    var bottomTexts = ArrayList<String>(4)

    /**
     *   汉子
     */
    var topTexts = ArrayList<String>(4)

    /**
     * Column width is 45dp, the character band is 50dp high, and the 25dp band above it holds the
     * pinyin.
     */
    private val charSpacing: Int
    private val lineHeight: Int
    private val topPadding: Int
    private var scale = 1.0f
    /**
     * First derived from the default charCount of 3; each onMeasure overwrites both values.
     */
    var contentWidth: Float
    var contentHeight: Float
    private val hanziPaint = Paint()
    private val pinyinPaint = Paint()
    private val accentPaint = Paint()
    val plainPaint = Paint()
    val gridPaint = Paint()

    init {
        charSpacing = dip2px(context, 45f)
        lineHeight = dip2px(context, 50f)
        topPadding = dip2px(context, 25f)
        dip2px(context, 40f)
        val bazi = ArrayList<String>(4)
        // Uses the application's screen size, not the view's bounds.
        val width: Int =
            BaseApplication.mContext.resources.displayMetrics.widthPixels
        val height: Int =
            BaseApplication.mContext.resources.displayMetrics.heightPixels
        // Takes the smaller of the width and height ratios to 1080×1920: a 720×1600 screen gives
        // 0.667 and 0.833, so 0.667, making characters about 53px and pinyin about 23px.
        var dim = width / 1080f
        val dimHeight = height / 1920f
        if (dim > dimHeight) {
            dim = dimHeight
        }
        scale = dim
        contentWidth = charCount.toFloat() * charSpacing
        contentHeight = topPadding.toFloat() + lineHeight
        hanziPaint.textSize = 80 * dim
        hanziPaint.color = resources.getColor(R.color.base_main_text_color_black)
        hanziPaint.typeface = Typeface.DEFAULT_BOLD
        hanziPaint.isAntiAlias = true
        pinyinPaint.textSize = 35 * scale
        pinyinPaint.color = resources.getColor(R.color.base_main_text_color_999)
        pinyinPaint.isAntiAlias = true
        accentPaint.textSize = 30 * scale
        accentPaint.strokeWidth = dip2px(context, 1f).toFloat()
        accentPaint.color = Color.parseColor("#BD8C70")
        accentPaint.isAntiAlias = true
        plainPaint.isAntiAlias = true
        // Translucent gray stroke half a dp wide.
        gridPaint.run {
            color = Color.parseColor("#33979797")
            strokeWidth = dip2px(context, 1f)
                .toFloat() / 2
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            // Vertical center of the character band; the baseline is that center plus half the
            // glyph height, which roughly centers the glyph.
            val hb = topPadding.toFloat() + lineHeight / 2f
            val bounds = Rect()
            var hstr: String
            topTexts.forEachIndexed { index, s ->
                hstr = s
                // Bounds come from the first character only, so each topTexts entry needs at least
                // one character or getTextBounds throws.
                hanziPaint.getTextBounds(hstr, 0, 1, bounds)
                // x is the column center less half the glyph width: with charSpacing 135px, index
                // 1 and an 80px-wide glyph, 67 + 135 - 40 = 162; padding is not added.
                canvas.drawText(
                    hstr, (charSpacing / 2
                            + index * charSpacing - bounds.width() / 2).toFloat(), (hb
                            + bounds.height() / 2), hanziPaint
                )
            }
            // Pinyin is centered in the top band, using the bounds of the whole string.
            val yb = topPadding / 2f
            val bo = Rect()
            bottomTexts.forEachIndexed { index, s ->
                val yinyun: String = s
                pinyinPaint.getTextBounds(yinyun, 0, yinyun.length, bo)
                canvas.drawText(
                    yinyun, (charSpacing / 2
                            + index * charSpacing - bo.width() / 2).toFloat(), (yb + bo.height() / 2f), pinyinPaint
                )
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any non-exact width, AT_MOST included, becomes charCount columns plus horizontal padding
        // with no clamp, for example 3 × 135 = 405px with no padding; only the height is clamped
        // to an AT_MOST limit.
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = (charCount.toFloat() * charSpacing + paddingLeft + paddingRight).toInt()
        }
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            var desiredHeight = (topPadding.toFloat() + lineHeight
                    + paddingTop + paddingBottom).toInt()
            if (heightMode == MeasureSpec.AT_MOST && desiredHeight > heightSize) {
                desiredHeight = heightSize
            }
            heightSize = desiredHeight
        }
        // Stores the measured size. A later non-exact measure starts again from
        // charCount × charSpacing, not from this value.
        contentWidth = widthSize.toFloat() - paddingLeft - paddingRight
        contentHeight = heightSize.toFloat() - paddingTop - paddingBottom
        setMeasuredDimension(widthSize, heightSize)
    }
}
