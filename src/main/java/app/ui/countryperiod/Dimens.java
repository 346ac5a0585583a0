/*
 * Holds two sizes that ResUtils computes once at class initialization: a float from 5 dp and a
 * rounded int from 1 dp.
 */
package app.ui.countryperiod;

import app.util.ResUtils;

public final class Dimens {

    public static final float marginDp = ResUtils.dpToPx(5.0F);

    public static final int dividerPx = ResUtils.roundDpToPx(1.0F);

    public static final float getMarginDp() {
        return marginDp;
    }

    public static final int getDividerPx() {
        return dividerPx;
    }
}
