/*
 * Declares an empty WebViewClient subclass, so every page-loading callback keeps the platform's
 * default behavior.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.h5;

import android.webkit.WebViewClient;

public final class WebClient extends WebViewClient {
}
