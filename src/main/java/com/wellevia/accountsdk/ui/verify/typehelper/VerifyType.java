/*
 * Contract that lets the verification screen switch between SMS and voice codes: each
 * implementation gives its string resources, a numeric type, the code-sending request and its
 * tracking events.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Context;

import com.wellevia.accountsdk.network.ResultCallback;

/**
 * 对二次验证类型进行解耦
 */
public interface VerifyType {
    int getTitleResId();

    int getDescResId();

    int getSubTitleResId();

    int getVerifyType();

    void sendVerifyCode(Context context, String tel, String code, String areaCode, ResultCallback<String> callback);

    void trackSubmit(String appId, String scene);

    void trackError(String appId, String phoneNum);

    void trackSuccess(String appId, String phoneNum);

    void trackPageView(String appId, String phoneNum);
}
