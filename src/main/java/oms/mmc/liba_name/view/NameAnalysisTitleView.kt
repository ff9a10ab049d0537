/*
 * Shows a section heading by inflating a title layout into itself and putting the analysisTitle
 * XML attribute into that layout's text view.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import oms.mmc.liba_name.R

class NameAnalysisTitleView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    init {
        // Defaults to full width and wrapped height; params a parent supplies when adding the view
        // replace these.
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        LayoutInflater.from(context).inflate(R.layout.name_view_analysis_title, this, true)
        // Read after inflation because the target text view comes from the layout; the typed array
        // is recycled once read, and a missing attribute leaves the text empty.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NameAnalysisTitleView)
        val title = typedArray.getString(R.styleable.NameAnalysisTitleView_analysisTitle)
        val textView = findViewById<TextView>(R.id.NameAnalysisTitle_tvTitle)
        textView.text = title
        typedArray.recycle()
    }
}
