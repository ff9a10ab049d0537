/*
 * Data binding adapters: htmlText parses HTML into a TextView, backgroundId sets an image view's
 * background resource, and startColor with endColor paints text with a horizontal linear gradient.
 */
@file:JvmName("ViewExtKt")

package app.name.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.Html
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

/** 设置Html格式文本 */
@SuppressLint("ObsoleteSdkInt")
@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    // A null string leaves the current text unchanged.
    text?.let {
        //判断SDK版本是否>=7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //返回html.formhtml("html格式字符串", Html.FROM_HTML_MODE_LEGACY);
            this.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        } else {
            //返回html.formhtml("html格式字符串");
            this.text = Html.fromHtml(it)
        }
    }
}

/** 设置背景Res */
@BindingAdapter("backgroundId")
fun AppCompatImageView.setBackgroundRes(@DrawableRes idRes: Int) {
    // An id of 0 removes the background.
    setBackgroundResource(idRes)
}

/** 设置文字渐变色 */
@BindingAdapter(value = ["startColor", "endColor"])
fun TextView.setGradientText(startColor: String?, endColor: String?) {
    // The width assumes each character is textSize wide, so 5 characters at 40px give 200px, and
    // CLAMP extends the end color past that. It uses the text present when the adapter runs.
    val width: Float = this.paint.textSize * this.text.length
    // Colors must be parseable by Color.parseColor, such as "#FF8800"; otherwise it throws
    // IllegalArgumentException.
    val linearGradient = LinearGradient(
        0f, 0f, width, 0f, Color.parseColor(startColor), Color.parseColor(endColor),
        Shader.TileMode.CLAMP
    )
    this.paint.shader = linearGradient
    invalidate()
}
