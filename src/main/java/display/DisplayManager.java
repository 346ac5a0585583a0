package display;

import app.util.BarUtils;

/**
 * The band of the screen that comment popups keep within: from popupTopBound down to
 * popupBottomBound, in screen pixels. A screen with bars over its content narrows it.
 */
public class DisplayManager {

    public static int popupTopBound = 0;

    public static int popupBottomBound = BarUtils.getScreenLongSide();
}
