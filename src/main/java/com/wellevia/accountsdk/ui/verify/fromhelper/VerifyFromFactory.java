/*
 * Picks the flow from verify_from_type: 1 or absent gives LoginVerifyFrom, and any other value
 * gives BindVerifyFrom. The intent is parsed into the chosen helper before it is returned.
 */
package com.wellevia.accountsdk.ui.verify.fromhelper;

import android.content.Intent;

public class VerifyFromFactory {

    public static VerifyFrom createVerifyFrom(Intent intent) {
        int from = intent.getIntExtra("verify_from_type", 1);
        VerifyFrom verifyFrom;
        if (from == 1) {
            verifyFrom = new LoginVerifyFrom();
        } else {
            verifyFrom = new BindVerifyFrom();
        }
        verifyFrom.parseIntent(intent);
        return verifyFrom;
    }

}
