/*
 * Sets a PieChartView's sweep angle to the given progress. It rebuilds the view's two diagonal
 * gradient shaders from its current width and height, then requests a redraw. As a Runnable it can
 * be posted to run later.
 */
package app.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import oms.mmc.liba_name.view.PieChartView

internal class PieChartGradientRunnable(private val chartView: PieChartView,private val progress : Float) : Runnable {
    override fun run() {
        chartView.sweepAngle = progress
        chartView.circleShader = LinearGradient(
            0f, 0f, chartView.viewWidth.toFloat(), chartView.viewHeight
                .toFloat(), Color.parseColor("#FAE4BE"), Color.parseColor("#FFC55F"),
            Shader.TileMode.CLAMP
        )
        chartView.arcShader = LinearGradient(
            0f, 0f, chartView.viewWidth.toFloat(), chartView.viewHeight
                .toFloat(), Color.parseColor("#DC6561"), Color.parseColor("#BE291F"),
            Shader.TileMode.CLAMP
        )
        // postInvalidate may be called from any thread, unlike invalidate.
        chartView.postInvalidate()
    }
}
