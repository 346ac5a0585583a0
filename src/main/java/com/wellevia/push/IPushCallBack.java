package com.wellevia.push;

/**
 * The callbacks of the push SDK. Failures carry a code (4: the SDK is not initialised, 5: push
 * data not started yet) and a message.
 */
public interface IPushCallBack {

    interface OnPushCallBack {
        void onSuccess();

        void onFail(int errorCode, String errorMsg);
    }

    /** Push data started: the device's push id and its vendor token. */
    interface OnStartCallBack {
        void onSuccess(String deviceId, String deviceToken);

        void onFail(int errorCode, String errorMsg);
    }

    interface OnPushValueCallBack<T> {
        void onSuccess(T value);

        void onFail(int errorCode, String errorMsg);
    }

    /** The push status: whether push is on in the app and in the system's notification settings. */
    interface OnPushStatusChangedCallBack {
        void onPushStatusChanged(com.wellevia.push.bean.WPPushStatus status);

        void onFail(int errorCode, String errorMsg);
    }

    interface OnPermissionResultCallback {
        void onPermissionResult(boolean granted);
    }
}
