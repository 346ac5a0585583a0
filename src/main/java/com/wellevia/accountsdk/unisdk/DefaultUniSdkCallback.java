/*
 * Gives empty bodies for all four callbacks of BaseUniSdkCallback and UniSdkCallback, so callers
 * override only the events they need.
 */
package com.wellevia.accountsdk.unisdk;

/**
 * 默认的 {@link BaseUniSdkCallback} 空实现，供业务选择性重写
 */
public class DefaultUniSdkCallback extends BaseUniSdkCallback {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String token, String processId, String authcode) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCancel() {

    }
}
