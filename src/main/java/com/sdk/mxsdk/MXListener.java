package com.sdk.mxsdk;

import com.sdk.mxsdk.bean.MXUserInfo;

/** The listeners the IM core notifies, on the main thread. */
public interface MXListener {

    /** The state of the connection to the IM server. */
    interface MXConnectListener {
        void onConnecting();

        void onConnectSuccess();

        void onConnectFailed(int code, String desc);
    }

    /** A message was withdrawn by its sender. */
    interface MXMessageCancelListener {
        void onRecvMessageCancel(long msgId);
    }

    /** Server signals about the user and this device. */
    interface MXSignalingListener {
        void onRecvUserInfoChanged(MXUserInfo userInfo);

        void onRecvDeviceOffline(String ext);
    }
}
