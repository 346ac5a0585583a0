/*
 * Holds three drag-state integer codes and three sizes. Each size is converted from dp to whole
 * pixels by ResUtils.roundDpToPx once, when the class initializes. The getters only return those
 * cached pixel values.
 */
package dimens;

import app.util.ResUtils;

public final class Dimens {

  public static final int STATE_IDLE = 0;

  public static final int STATE_DRAGGING = 1;

  public static final int STATE_SETTLING = 2;

  public static final int SIZE_SMALL = ResUtils.roundDpToPx(44.0F);

  public static final int SIZE_LARGE = ResUtils.roundDpToPx(60.0F);

  public static final int SIZE_TINY = ResUtils.roundDpToPx(17.0F);

  public static final int getLargeSize() {
    return SIZE_LARGE;
  }

  public static final int getSmallSize() {
    return SIZE_SMALL;
  }

  public static final int getTinySize() {
    return SIZE_TINY;
  }
}
