/*
 * Footer for a purchase list that inflates its own layout and offers a buy-VIP button, a
 * buy-function button and a title built from a count. The function name comes from the
 * buyFunctionName XML attribute, falls back to empty, and is fixed at construction; it fills both
 * the buy-function button text and later titles. Clicks are forwarded to buyVipCallback and
 * buyFuncCallback, which do nothing while null.
 */
package oms.mmc.liba_pay

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.util.setNoDoubleClick

/**
 * 购买列表底部引导view
 * 1. 购买xx功能
 * 2. 开通VIP
 */
class BottomGuidePayView(context: Context, attrs: AttributeSet?):FrameLayout(context, attrs){
    private var functionName=""

    lateinit var titleView:TextView

    lateinit var buyPopularView:TextView

    /**
     * Set to a resource default in init and read only by setNameCount, so a new value shows up
     * only on the next setNameCount call.
     */
    lateinit var dataTypeTitle:String

    /**买VIP的回调*/
    var buyVipCallback:(()->Unit)?=null

    /**买热门功能回调*/
    var buyFuncCallback:(()->Unit)?=null

    init {
        // 加载布局,里面的内容其实是显示在这里了.
        val rootView=LayoutInflater.from(context).inflate(R.layout.pay_view_list_bottom_guide_buy,this,true)

        val typedArray=context.obtainStyledAttributes(attrs,R.styleable.BottomGuidePayView)
        this.functionName= typedArray.getString(R.styleable.BottomGuidePayView_buyFunctionName)?:""
        typedArray.recycle()


        titleView=rootView.findViewById(R.id.BottomGuideBuyView_tvTitle)

        buyPopularView=rootView.findViewById(R.id.BottomGuideBuyView_tvBuyPopular)
        rootView.findViewById<View>(R.id.BottomGuideBuyView_tvBuyVip).setNoDoubleClick {
            buyVipCallback?.invoke()
        }
        buyPopularView.setNoDoubleClick {
            buyFuncCallback?.invoke()
        }

        // 购买热门起名
        val buyFunc=resources.getString(R.string.pay_bottom_guide_buy_function,functionName)
        buyPopularView.text =buyFunc

        dataTypeTitle = resources.getString(R.string.pay_bottom_guide_buy_default_data_type)


    }


    /**
     * Formats the title from the count, dataTypeTitle, functionName and a guide phrase, then
     * colours the count and the guide phrase. indexOf takes the first match, so with number 3 the
     * colour lands on the first "3" in the formatted text. Both pieces must appear in the text for
     * the span offsets to be valid.
     */
    fun setNameCount(number: Int) {
        val nameNumberStr = number.toString()
        val guideStr = resources.getString(R.string.pay_bottom_guide_buy_fun_guide)
        val hasBuyPopularStr = resources.getString(R.string.pay_bottom_guide_buy_title,nameNumberStr,dataTypeTitle,functionName,guideStr)
        val numberStart = hasBuyPopularStr.indexOf(nameNumberStr)
        val numberEnd = numberStart + nameNumberStr.length
        val guideStart = hasBuyPopularStr.indexOf(guideStr)
        val guideTitleEnd = guideStart + guideStr.length

        val hasBuyPopularSpan = SpannableString(hasBuyPopularStr)
        val spanColor = Color.parseColor("#FCEDD1")
        hasBuyPopularSpan.setSpan(ForegroundColorSpan(spanColor), numberStart, numberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hasBuyPopularSpan.setSpan(ForegroundColorSpan(spanColor), guideStart,guideTitleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleView.text=hasBuyPopularSpan
    }



}
