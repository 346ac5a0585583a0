/*
 * Static helpers, one per PartClickListener callback, each taking the listener as its sole
 * argument.
 */
package app.ui.click;

public final class ClickActions {

    public static void handleItemRefresh(PartClickListener listener) {
    }

    public static void handleLeftClick(PartClickListener listener) {
    }

    public static void handleRightClick(PartClickListener listener) {
    }

    public static void handleRight2Click(PartClickListener listener) {
    }
}
