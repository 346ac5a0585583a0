// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The classroom web page's events, as TCICWebView reports them to its container.
package com.tencent.tcic.widgets;

public interface OnWebViewEventListener {
    /** The web view started loading a page. */
    void onPageStarted();

    /** The classroom page says it has finished its own start (through the page bridge). */
    void onPageFinished();

    /** The web view finished loading the page's document. */
    void onWebViewPageFinished();

    void closeSplashView();

    void onCustomMessageReceived(String content);

    void onReceivedError(int errorCode, String description, long exCode);

    /** The page asks to close the classroom. */
    void close();
}
