/*
 * Static lifecycle hooks (attach, detach, start, stop, destroy) that each take a PageListener;
 * every body is empty, so calls do nothing.
 */
package app.callback2;

public final class ListenerHelper {

    public static void onAttach(PageListener inView) {
    }

    public static void onDetach(PageListener inView) {
    }

    public static void onStart(PageListener inView) {
    }

    public static void onStop(PageListener inView) {
    }

    public static void onDestroy(PageListener inView) {
    }
}
