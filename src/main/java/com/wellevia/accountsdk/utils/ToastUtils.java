package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brimemex.dls.marble.R;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        showToastWithDuration(context, message, duration);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * The network error text for the local network error code or an empty message, else the
     * server's message.
     */
    public static void showNetErrorOrMessage(Context context, int code, String message) {
        if (context == null) {
            return;
        }
        if (code == ASApiErrorLocal.NET_ERROR.getCode() || TextUtils.isEmpty(message)) {
            showToast(context, context.getString(R.string.as_net_error));
        } else {
            showToast(context, message);
        }
    }

    public static void showErrorToast(Context context, int code, String message) {
        showNetErrorOrMessage(context, code, message);
    }
}
