/*
 * SMS variant of VerifyType: it supplies the SMS title, description and subtitle string resources
 * and reports verify type 0. It requests the code through sendSmsCode on AccountApi's native
 * instance and forwards page and button events to the SMS methods of LoginTracker.
 * VerifyTypeFactory creates it when the intent extra is 0 or absent.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Context;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.utils.LoginTracker;

class SmsVerifyType implements VerifyType {
    @Override
    public int getTitleResId() {
        return R.string.as_verify_sms_title;
    }

    @Override
    public int getDescResId() {
        return R.string.as_verify_sms_des;
    }

    @Override
    public int getSubTitleResId() {
        return R.string.as_verify_sms_title_sub;
    }

    @Override
    public int getVerifyType() {
        return 0;
    }

    @Override
    public void sendVerifyCode(Context context, String tel, String code, String areaCode, ResultCallback<String> callback) {
        // The arguments pass through unchanged, and the outcome reaches the caller only through
        // callback, not as a return value.
        AccountApi.getNativeInstance().sendSmsCode(context, tel, code, areaCode, callback);
    }

    @Override
    public void trackSubmit(String appId, String scene) {
        LoginTracker.trackSmsVerCodeClick(appId,scene);
    }

    @Override
    public void trackError(String appId, String phoneNum) {
        LoginTracker.trackSmsVerCodeSubmitClick(appId,phoneNum);
    }

    @Override
    public void trackSuccess(String appId, String phoneNum) {
        LoginTracker.trackSmsVerCodeBackClick(appId,phoneNum);
    }

    @Override
    public void trackPageView(String appId, String scene) {
        LoginTracker.trackEntrySmsVerCodePage(appId,scene);
    }
}
