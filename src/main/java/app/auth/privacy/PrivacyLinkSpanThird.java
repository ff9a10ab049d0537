/*
 * A clickable span for the third privacy link. It is drawn in its given color, with an underline
 * only if the config sets privacyUnderline. On a tap it starts the protocol activity with its url
 * and with the third privacyTitles entry as the title when the array is long enough. Exceptions
 * during the tap are logged and not rethrown.
 */
package app.auth.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import android.util.Log;

public final class PrivacyLinkSpanThird extends ClickableSpan {

    public final String title;
    public final String label;
    public final PrivacyConfig config;
    public final Context context;
    public final String url;
    public final int color;

    @Override
    public void onClick(View v) {
        try {

            // 根据privacyTitles确定协议名
            String str = this.title;
            // Index 2 needs a length of at least 3: {"A","B","C"} gives "C", while {"A","B"} or a
            // null array keeps the constructor title. A null config throws and is logged.
            if (this.config.privacyTitles != null && this.config.privacyTitles.length > 2) {
                str = this.config.privacyTitles[2];
            }

            Intent intent = new Intent(this.context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", this.url);
            intent.putExtra("title", str);
            // Needed because the context may not be an Activity; otherwise startActivity would
            // throw.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return;
        } catch (Exception e) {
            Log.e("ExceptionShanYanTask",
                    "clickableSpan3--Exception_e=" + e);
            return;
        }
    }

    /**
     * A null config draws without underline. Clearing the shadow layer drops any shadow the paint
     * carried.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            // 是否需要下划线
            if (this.config != null && this.config.privacyUnderline) {
                textPaint.setUnderlineText(true);
            } else {
                textPaint.setUnderlineText(false);
            }
            // 文本内容自定义颜色
            textPaint.setColor(this.color);
            textPaint.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PrivacyLinkSpanThird(String title, String label, PrivacyConfig config, Context context, String url, int color) {

        this.title = title;
        this.label = label;
        this.config = config;
        this.context = context;
        this.url = url;
        this.color = color;
    }
}
