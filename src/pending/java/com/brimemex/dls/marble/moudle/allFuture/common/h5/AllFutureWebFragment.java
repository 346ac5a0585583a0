/*
 * Hosts a web page whose JavaScript talks to native code. After the view exists, it sets the
 * WebClient and exposes a BridgeManager to the page under the name "_diamond". The handler reacts
 * to message 0 by building an image share from shareUrl and shareBitmap and showing a share
 * dialog, and to message 1 with a failure toast. Both fields must be assigned before message 0 is
 * handled.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimemex.dls.marble.common.base.BaseActivity;

import app.core.base.shared.module.dialog.ShareDialog;
import com.brimemex.dls.marble.moudle.ugc.list.ShareContent;
import app.core.base.shared.module.share.platform.content.ShareData;
import app.core.base.shared.module.share.platform.content.builder.ShareBuilder;
import app.core.base.shared.module.share.platform.content.builder.ShareChannel;
import app.core.base.shared.module.web.page.BaseWebFragment;
import app.tools.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AllFutureWebFragment extends BaseWebFragment {

    public final WebViewClient webViewClient = new WebClient();
    public Bitmap shareBitmap;
    public String shareUrl;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * messages run there.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null message throws NullPointerException. Values of what other than 0 and 1 are
            // ignored.
            if (msg == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int what = msg.what;
            if (what == 0) {
                AllFutureWebFragment fragment = AllFutureWebFragment.this;
                ShareChannel channel = ShareChannel.IMAGE;
                ShareBuilder builder = new ShareBuilder(channel);
                builder.title = "全未来分享";
                builder.setText("全未来分享");
                // Both values are read when the message is handled, not when it is posted.
                builder.url = fragment.shareUrl;
                builder.bitmap = fragment.shareBitmap;
                ShareData shareData = builder.build();
                ShareContent shareContent = new ShareContent(shareData);
                // The hosting activity must be a BaseActivity, or this cast throws.
                ShareDialog dialog = ShareDialog.with((BaseActivity) fragment.activity);
                dialog.setShareContent(shareContent);
                dialog.show();
            } else if (what == 1) {
                ScreenUtils.showToast("图片获取失败");
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws before super.onViewCreated runs.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // If the base class has no webView, neither the client nor the bridge is installed.
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            if (webView2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Page scripts reach the bridge's annotated methods as window._diamond.
            webView2.addJavascriptInterface(new BridgeManager(webView2, this), "_diamond");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void parseArguments() {
    }
}
