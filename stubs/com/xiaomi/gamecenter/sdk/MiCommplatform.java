// Stand-in for the Xiaomi game center SDK, which no registry serves: only the members this app calls. The game
// center app is not present here, so sign-in fails.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    /** Init finished. */
    public static final int INIT_SUCCESS = -2001;
    /** Sign-in failed. */
    public static final int LOGIN_FAIL = -102;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static Application application;
    private MiAppInfo appInfo;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        INSTANCE.appInfo = info;
        if (listener != null) listener.finishInitProcess(INIT_SUCCESS, "init");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int loginType, String from, String ext) {
        if (listener != null) listener.finishLoginProcess(LOGIN_FAIL, null);
    }

    public void removeAllListener() {
    }
}
