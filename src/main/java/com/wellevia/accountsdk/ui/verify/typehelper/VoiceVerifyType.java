/*
 * Voice-call variant of VerifyType: it supplies the voice title, description and subtitle string
 * resources and reports verify type 4. It requests the code through sendVoiceCode on AccountApi's
 * native instance and sends page and button events to the voice methods of LoginTracker.
 * VerifyTypeFactory creates it for intent extra 1.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Context;

import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.utils.LoginTracker;

class VoiceVerifyType implements VerifyType {
    @Override
    public int getTitleResId() {
        return R.string.as_verify_voice_title;
    }

    @Override
    public int getDescResId() {
        return R.string.as_verify_voice_des;
    }

    @Override
    public int getSubTitleResId() {
        return R.string.as_verify_voice_title_sub;
    }

    @Override
    public int getVerifyType() {
        // Reports 4, which differs from the extra value 1 that VerifyTypeFactory reads to pick
        // this class, so the two numbers are not interchangeable.
        return 4;
    }

    @Override
    public void sendVerifyCode(Context context, String tel, String code, String areaCode, ResultCallback<String> callback) {
        AccountApi.getNativeInstance().sendVoiceCode(context, tel, code, areaCode, callback);
    }

    @Override
    public void trackSubmit(String appId, String scene) {
        LoginTracker.trackVoiceVerCodeClick(appId,scene);
    }

    @Override
    public void trackError(String appId, String phoneNum) {
        LoginTracker.trackVoiceVerCodeSubmitClick(appId,phoneNum);
    }

    @Override
    public void trackSuccess(String appId, String phoneNum) {
        LoginTracker.trackVoiceVerCodeBackClick(appId,phoneNum);
    }

    @Override
    public void trackPageView(String appId, String scene) {
        LoginTracker.trackEntryVoiceVerCodePage(appId,scene);
    }
}
