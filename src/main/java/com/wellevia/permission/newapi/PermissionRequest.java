/*
 * Holds the inputs of one requestPermission call while it waits in a PermissionState queue:
 * whether a Settings shortcut is offered, the three dialog texts, an ordered map from permission
 * name to the label shown in dialogs, the requesting activity and the callback. The owning state
 * is not a constructor argument; it is attached afterwards through setState.
 * PermissionSupportActivity reads these fields when the request reaches it and hands them to
 * PermissionRequestHandler.
 */
package com.wellevia.permission.newapi;

import android.app.Activity;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class PermissionRequest {

    public boolean showSetting;
    public String[] tips;
    public LinkedHashMap<String, String> perms;
    public Activity activity;
    public PermissionUtil.PermissionCallback callback;
    /**
     * Left null until setState runs; PermissionSupportActivity drops a request whose state is
     * still null without handling it.
     */
    public PermissionState state;

    public void setState(PermissionState state) {
        this.state = state;
    }

    public PermissionUtil.PermissionCallback getCallback() {
        return callback;
    }

    public LinkedHashMap<String, String> getPerms() {
        return perms;
    }

    public PermissionState getState() {
        return state;
    }

    public String[] getTips() {
        return tips;
    }

    public boolean isShowSetting() {
        return showSetting;
    }

    public PermissionRequest(boolean showSetting, String[] tips, LinkedHashMap<String, String> perms,
                             Activity activity, PermissionUtil.PermissionCallback callback) {
        this.showSetting = showSetting;
        this.tips = tips;
        this.perms = perms;
        this.activity = activity;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return "PermissionBean{" +
                "isShowSetting=" + showSetting +
                ", tips=" + Arrays.toString(tips) +
                ", perms=" + perms +
                ", callbacks=" + callback +
                ", activity=" + activity +
                '}';
    }


}
