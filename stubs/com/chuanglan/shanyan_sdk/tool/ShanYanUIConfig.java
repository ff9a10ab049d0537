// Stand-in for the ShanYan SDK's auth-page UI config (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig), built
// by its Builder. Plain stand-in: no auth page is ever shown, so the settings are only kept.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {

    /** The settings this config was built from. */
    public final Builder builder;

    ShanYanUIConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public String title;
        public boolean statusBarEnabled;
        public Drawable pageBackground;
        public int dialogRadius;
        public Drawable authBackground;

        public int navBackgroundColor;
        public String navText;
        public int navTextColor;
        public Drawable navReturnDrawable;
        public int navReturnOffsetX;
        public boolean navHidden;

        public Drawable logoDrawable;
        public int logoWidth;
        public int logoHeight;
        public int logoTopMargin;
        public int logoOffsetY;
        public boolean logoHidden;

        public int accentColor;
        public int numberColor;
        public int numberTopMargin;
        public int numberOffsetY;
        public int numberTextSize;
        public int numberSize;

        public String loginButtonText;
        public int loginButtonTextColor;
        public Drawable loginButtonBackground;
        public int loginButtonTopMargin;
        public int loginButtonOffsetY;
        public int loginButtonTextSize;
        public int loginButtonHeight;

        public int policyNormalColor;
        public int policyHighlightColor;
        public boolean checkboxChecked;
        public String policyPrefix;
        public String policyAnd;
        public String policyUserAgreement;
        public String policyPrivacy;
        public String policyTip;

        public int privacyTextColor;
        public int privacyLinkColor;
        public int privacyOffsetBottom;
        public boolean privacyChecked;
        public String privacyPrefix;
        public String privacyAnd;
        public String privacySeparator;
        public String privacyLastSeparator;
        public String privacySuffix;

        public int sloganTextColor;
        public int sloganOffsetY;
        public boolean sloganHidden;

        public boolean autoFinish;

        /** Views added to the auth page, with their click listeners (same index). */
        public final List<View> customViews = new ArrayList<>();
        public final List<ShanYanCustomInterface> customListeners = new ArrayList<>();

        /**
         * This stub stores only the view and its listener and ignores finishOnClick and
         * onTitleBar, unlike the ShanYan SDK, which uses them to close the auth page after a click
         * and to place the view in the title bar.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean onTitleBar, ShanYanCustomInterface listener) {
            customViews.add(view);
            customListeners.add(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
