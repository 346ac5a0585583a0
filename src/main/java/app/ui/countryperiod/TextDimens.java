/*
 * Holds one text size, computed once at class load by ResUtils.roundDpToPx(14).
 */
package app.ui.countryperiod;

import app.util.ResUtils;

public final class TextDimens {

    public static final int textSizePx = ResUtils.roundDpToPx(14.0F);

    public static final int getTextSizePx() {
        return textSizePx;
    }

}
