/*
 * A single shared entry point that forwards each JavaScript bridge action to one JsActionHandler,
 * a LoginJsHandler built by init for a given login web layout. Every method other than init and
 * getInstance only delegates. init must therefore be called before any of them; until then handler
 * is null and a call throws NullPointerException. Calling init again swaps in a new handler for
 * the new layout.
 */
package com.wellevia.accountsdk.js;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.jsbridge.ResponseCallback;
import com.wellevia.accountsdk.models.BaseInfo;
import com.wellevia.accountsdk.widget.LoginWebLayout;

public class JsBridgeManager {
    /**
     * volatile, so a handler set by init on one thread is seen by calls made on another.
     */
    private volatile JsActionHandler handler;

    private static class InstanceHolder {
        /**
         * Suppresses the lint warning about keeping this object in a static field; through its
         * handler the object reaches a LoginWebLayout until release clears that reference.
         */
        @SuppressLint("StaticFieldLeak")
        private static JsBridgeManager instance = new JsBridgeManager();

        public static JsBridgeManager getInstance() {
            return instance;
        }
    }

    private JsBridgeManager() {
    }

    public static JsBridgeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化
     */
    public void init(final Context context, final LoginWebLayout mAccountLoginView) {
        // The new handler keeps the application context of context for storage and keeps the
        // layout for view actions.
        handler = new LoginJsHandler(context, mAccountLoginView);
    }

    /**
     * 关闭登录页面
     */
    public void close() {
        handler.close();
    }

    /**
     * 注销
     */
    public void logout(final BaseInfo baseInfo, final ResultCallback callback) {
        handler.logout(baseInfo, callback);
    }

    /**
     * 返回
     */
    public void goBack(final BaseInfo baseInfo, final ResultCallback callback) {
        handler.goBack(baseInfo, callback);
    }

    /**
     * 保存手机号码
     */
    public void saveMobile(final BaseInfo baseInfo) {
        handler.saveMobile(baseInfo);
    }

    /**
     * 获取手机号码
     */
    public void getMobile(ResponseCallback callback) {
        handler.getMobile(callback);
    }

    /**
     * 获取SDK版本
     */
    public void getSdkVersion(final ResponseCallback callback) {
        handler.getSdkVersion(callback);
    }

    public void getThirdOauthConfig(final ResponseCallback callback) {
        handler.getThirdOauthConfig(callback);
    }

    public void callbackOnJsAction(final BaseInfo baseInfo, final ResponseCallback sendCallback, final ResultCallback callback) {
        handler.callbackOnJsAction(baseInfo, sendCallback, callback);
    }

    public void replyWithAck(final BaseInfo baseInfo, final ResponseCallback sendCallback, final ResultCallback callback) {
        handler.replyWithAck(baseInfo, callback);
    }

    public void replyWithAckOnly(final BaseInfo baseInfo, final ResponseCallback sendCallback, final ResultCallback callback) {
        handler.replyWithAck(baseInfo, callback);
    }

    public void replyWithResult(final BaseInfo baseInfo, final ResultCallback callback) {
        handler.replyWithResult(baseInfo, callback);
    }

    public void replyWithPayload(final BaseInfo baseInfo, final ResultCallback callback) {
        handler.replyWithPayload(baseInfo, callback);
    }

    /**
     * 释放
     */
    public void release() {
        // Only the handler's layout reference is cleared; handler itself stays set, so later calls
        // still reach the same LoginJsHandler.
        handler.release();

    }
}
