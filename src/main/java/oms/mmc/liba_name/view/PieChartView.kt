/*
 * Draws a filled circle and a pie wedge on top of it, each only once its gradient shader has been
 * set, using one anti-aliased Paint whose shader is swapped before each draw. onMeasure records
 * the size and stretches the wedge's bounds over the whole view, so callers set circleShader,
 * arcShader and sweepAngle and then request a redraw.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class PieChartView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    var viewWidth =0
    var viewHeight =0
    var centerX=0f
    var centerY=0f
    val paint= Paint()
    var circleShader:LinearGradient?=null
    var arcShader:LinearGradient?=null

    private val arcRect= RectF()
    /**
     * 当前绘制扇形的角度
     */
    var sweepAngle= 0f

    init {
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        if (circleShader!=null){
            paint.shader=circleShader
            // The radius is centerX, half the width, so a 200px-wide view gets a circle of radius
            // 100.
            canvas?.drawCircle(centerX,centerY,centerX,paint)
        }
        if (arcShader!=null) {
            paint.shader = arcShader
            // The wedge starts at 0 degrees, the 3 o'clock position, and sweeps clockwise by
            // sweepAngle; useCenter true closes it to the centre.
            canvas?.drawArc(arcRect,0f,sweepAngle,true,paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        centerX =viewWidth/2f
        centerY=viewHeight/2f
        arcRect.right=viewWidth.toFloat()
        arcRect.bottom=viewHeight.toFloat()
    }

}
