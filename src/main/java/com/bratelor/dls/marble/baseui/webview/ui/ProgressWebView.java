package com.bratelor.dls.marble.baseui.webview.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's progress web view (a WebView with a top progress bar that reports load progress and
 * content height) under the name the base UI web pages use, with their listener names.
 */
public class ProgressWebView extends com.brimemex.dls.marble.moudle.webview.ui.ProgressWebView {

    public interface OnProgressChangeListener extends ProgressChangeListener {
    }

    public interface OnContentHeightChangeListener extends ContentHeightChangeListener {
    }

    public ProgressWebView(Context context) {
        super(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
