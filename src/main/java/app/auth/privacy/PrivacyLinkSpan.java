/*
 * A clickable privacy-policy link. It draws its text in a fixed color and underlines it only when
 * the config asks for it. On a tap it opens the SDK's protocol activity with this span's url and
 * title. Unlike the numbered variants, the page title here is always the one given to the
 * constructor.
 */
package app.auth.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import android.util.Log;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final String title;
    public final String label;
    public final Context context;
    public final String url;
    public final PrivacyConfig config;
    public final int color;

    /**
     * Replaces ClickableSpan's default link styling. A null config means no underline, and
     * clearing the shadow layer leaves the color as the only styling.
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

    public PrivacyLinkSpan(String title, String label, Context context, String url, PrivacyConfig config, int color) {
        this.title = title;
        this.label = label;
        this.context = context;
        this.url = url;
        this.config = config;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        try {

            Intent intent = new Intent(this.context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", this.url);
            intent.putExtra("title", this.title);
            // NEW_TASK lets startActivity work when the context is not an Activity. Without it,
            // starting from an application context throws, and the catch only logs that.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return;
        } catch (Exception e) {
            Log.e("ExceptionShanYanTask",
                    "clickableSpan1--Exception_e=" + e);
            return;
        }
    }
}
