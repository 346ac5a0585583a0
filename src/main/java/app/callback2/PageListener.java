/*
 * Callback interface of five void, no-argument methods, named for page load, refresh, clear and
 * error events.
 */
package app.callback2;

public interface PageListener {
    void onLoadStart();

    void onLoadFinish();

    void onRefresh();

    void onClear();

    void onError2();
}
