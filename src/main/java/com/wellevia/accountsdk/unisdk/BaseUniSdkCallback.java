package com.wellevia.accountsdk.unisdk;

/**
 * 一键登录等第三方SDK的回调
 */
public abstract class BaseUniSdkCallback extends UniSdkCallback {

    /**
     * 点击切换绑定按钮时回调
     */
    public abstract void onStart();

    /**
     * 点击跳过绑定按钮时回调
     */
    public abstract void onCancel();

}
