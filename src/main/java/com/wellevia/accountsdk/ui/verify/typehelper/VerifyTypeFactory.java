/*
 * Reads verify_verify_type from the intent, defaulting to 0: 0 gives SMS, 1 gives voice, and any
 * other value returns null.
 */
package com.wellevia.accountsdk.ui.verify.typehelper;

import android.content.Intent;

public class VerifyTypeFactory {
    public static VerifyType createVerifyType(Intent intent) {
        int verifyType = intent.getIntExtra("verify_verify_type",0);
        if(verifyType == 0) {
            return new SmsVerifyType();
        }else if(verifyType == 1){
            return new VoiceVerifyType();
        }
        return null;
    }
}
