/*
 * Routes events sent from page JavaScript to native handlers. The constructor registers each event
 * name in a ConfirmDialog instance used as a registry: most names map to one shared
 * CommonBridgeHandler, while registerShareData and login get their own handlers. emit asks the
 * registry for a BridgeCall for the event, data and callback, and runs it. When createCall returns
 * null, nothing runs.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.h5;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import app.core.base.shared.module.feature.future.bridge.CommonBridgeHandler;
import app.core.base.shared.module.web.bridge.BridgeCall;
import app.core.base.shared.module.web.bridge.ConfirmDialog;
import app.core.base.shared.module.web.bridge.LoginHandler;
import app.core.base.shared.module.web.bridge.ShareDataHandler;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BridgeManager {

    public final ConfirmDialog callFactory;
    public final AllFutureWebFragment webFragment;
    public final WebView webView;

    /**
     * Both arguments must be non-null, or construction throws.
     */
    public BridgeManager(WebView webView, AllFutureWebFragment webFragment) {
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        if (webFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webFragment");
            throw null;
        }
        this.webView = webView;
        this.webFragment = webFragment;
        this.callFactory = new ConfirmDialog();
        // One instance serves many events, so any state it holds is shared among them.
        CommonBridgeHandler commonHandler = new CommonBridgeHandler(this.webView, this.webFragment);
        callFactory.register("destroy", commonHandler); // 销毁
        callFactory.register("close", commonHandler); // 关闭
        callFactory.register("title", commonHandler); // 标题
        callFactory.register("toast", commonHandler); // 吐司
        callFactory.register("loadFinish", commonHandler); // 加载完成
        callFactory.register("imageShow", commonHandler); // 图片展示
        callFactory.register("openWeb", commonHandler); // 打开网页
        callFactory.register("openNative", commonHandler); // 跳转原生
        callFactory.register("getUserInfo", commonHandler); // 获取用户信息
        callFactory.register("jumpUser", commonHandler); // 跳转用户
        callFactory.register("getStatusBarHeight", commonHandler); // 获取状态栏高度
        // These two events get separate handler instances, built from the same view and fragment.
        callFactory.register("registerShareData", new ShareDataHandler(this.webView, this.webFragment)); // 注册分享
        callFactory.register("login", new LoginHandler(this.webView, this.webFragment)); // 登录
        callFactory.register("systemBrowserOpenLink", commonHandler); // H5 调用系统浏览器打开连接
        callFactory.register("getContent", commonHandler); // 获取内容
        callFactory.register("sharePic", commonHandler); // 分享图片
        callFactory.register("mediumPreview", commonHandler); // 预览
        callFactory.register("varietyGuest", commonHandler);
    }

    /**
     * emit is the only method exposed to the page. The WebView calls it on its own background
     * thread, not the main thread.
     */
    @JavascriptInterface
    public final void emit(String event, String data, String callback) {
        // Only event is null-checked. data and callback are passed through as they are, null
        // included.
        if (event == null) {
            Intrinsics.throwUninitializedPropertyAccessException("event");
            throw null;
        }
        BridgeCall call = this.callFactory.createCall(event, data, callback);
        if (call != null) {
            call.execute();
        }
    }

    /**
     * These getters have no JavascriptInterface annotation, so scripts cannot call them.
     */
    public final AllFutureWebFragment getWebFragment() {
        return this.webFragment;
    }

    public final WebView getWebView() {
        return this.webView;
    }
}
