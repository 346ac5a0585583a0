/*
 * Waits for a lifecycle to resume and then answers a web page's JavaScript call. Only ON_RESUME
 * events act on it. While handledFlag is set, one resume is spent clearing the flag, and the next
 * resume handles the call. A login request reports the signed-in user, or the lack of one, to the
 * callback as a JSON object; any other request reloads the container's web view.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.main.core.base.feature.web.bridge.WebContainer;
import app.main.core.base.feature.web.factory.LoginJsFactory;
import app.main.core.base.user.UserManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class LoginFactory$onJsCall$2 implements LifecycleEventObserver {
    public final LoginJsFactory bridgeHolder;
    /**
     * A shared box: whoever passed it in holds the same object and sees the reset to false.
     */
    public final Ref.BooleanRef handledFlag;
    public final boolean isLoginRequest;
    public final Function1 callback;

    public LoginFactory$onJsCall$2(LoginJsFactory factory, Ref.BooleanRef flag, boolean loginRequest, Function1 resultCallback) {
        this.bridgeHolder = factory;
        this.handledFlag = flag;
        this.isLoginRequest = loginRequest;
        this.callback = resultCallback;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Ref.BooleanRef flag = this.handledFlag;
            // While the flag is set, this resume is skipped once
            if (flag.element) {
                flag.element = false;
                return;
            }
            // Stop observing once the resume has been handled
            ((LifecycleRegistry) source.getLifecycle()).mObserverMap.e(this);
            // The login branch returns before reaching the reload below.
            if (this.isLoginRequest) {
                UserManager userManager = UserManager.getInstance();
                UserInfo userInfo = userManager.getUserInfo();
                JSONObject jSONObject = new JSONObject();
                // When a user is signed in, the container's URL is set from the web view's current
                // URL, and the user bean, converted by fastjson, goes in under userInfo.
                if (userInfo != null) {
                    WebContainer container = this.bridgeHolder.webContainer;
                    String url = this.bridgeHolder.webView.getUrl();
                    container.setUrl(url);
                    Object json = JSON.toJSON(userInfo);
                    jSONObject.map.put("userInfo", json);
                }
                // This key is always present: true with a user, false without, so a failed login
                // still invokes the callback with only this key.
                jSONObject.map.put("isLoginSucess", Boolean.valueOf(userInfo != null));
                this.callback.invoke(jSONObject);
                return;
            }
            // Non-login requests reload the page instead of invoking the callback.
            WebView webView = this.bridgeHolder.webContainer.webView;
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
