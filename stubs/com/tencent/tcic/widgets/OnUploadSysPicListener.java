// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.widgets;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** The classroom page asks for a picture from the system. */
public interface OnUploadSysPicListener {
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);

    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
}
