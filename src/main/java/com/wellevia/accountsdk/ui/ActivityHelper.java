/*
 * Creation check behind ASBaseActivity.canCreate; it ignores both arguments and always allows
 * creation.
 */
package com.wellevia.accountsdk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ActivityHelper {
    public static boolean checkCanCreate(ActivityDelegate activity, @Nullable Bundle savedInstanceState) {
        return true;
    }

}
