// Stand-in for the Geetest OneLogin SDK, which no registry serves: only the members this app calls. No carrier
// gateway is reachable here, so a token request fails.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

import com.geetest.onelogin.listener.OneLoginAuthListener;

/** The look of the carrier's sign-in page. The page never opens here, so only the auth listener is kept. */
public class OneLoginThemeConfig {
    private final OneLoginAuthListener authListener;

    private OneLoginThemeConfig(OneLoginAuthListener authListener) {
        this.authListener = authListener;
    }

    public OneLoginAuthListener getOneLoginAuthListener() {
        return authListener;
    }

    public static class Builder {
        private OneLoginAuthListener authListener;

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean light) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean translucent, boolean hidden) { return this; }
        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX) { return this; }
        public Builder setAuthNavTextView(String text, int color, int size, boolean hidden, String webTitle, int webColor, int webSize) { return this; }
        public Builder setBlockReturnEvent(boolean blockKey, boolean blockButton) { return this; }
        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberText(String text) { return this; }
        public Builder setNumberViewTypeface(Typeface typeface) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSwitchViewTypeface(Typeface typeface) { return this; }
        public Builder setLogBtnLayout(String image, String uncheckedImage, int width, int height, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setLogBtnTextViewTypeface(Typeface typeface) { return this; }
        public Builder setLogBtnLoadingView(String image, int width, int height, int offsetRight) { return this; }
        public Builder setLogBtnDisableIfUnChecked(boolean disable) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSloganViewTypeface(Typeface typeface) { return this; }
        public Builder setPrivacyUnCheckedToastText(String text) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int offsetYB, int offsetX, boolean center) { return this; }
        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height, int offsetY) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) { return this; }
        public Builder setPrivacyClauseTextStrings(String... texts) { return this; }
        public Builder setPrivacyAddFrenchQuotes(boolean add) { return this; }
        public Builder setPrivacyTextGravity(int gravity) { return this; }
        public Builder setPrivacyLineSpacing(float add, float multiplier) { return this; }

        public Builder setOneLoginAuthListener(OneLoginAuthListener listener) {
            authListener = listener;
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(authListener);
        }
    }
}
