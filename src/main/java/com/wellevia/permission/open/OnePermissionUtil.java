package com.wellevia.permission.open;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.wellevia.permission.newapi.PermissionUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One permission at a time over the permission SDK: check it, or ask for it with the three tips
 * (the first prompt, the prompt after a refusal, the one after a permanent refusal).
 */
public final class OnePermissionUtil {
    private OnePermissionUtil() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, final String permission, String[] tips,
                                         final OnePermissionListener listener) {
        LinkedHashMap<String, String> perms = new LinkedHashMap<>();
        // No label: the tips name the permission themselves.
        perms.put(permission, "");
        PermissionUtil.requestPermission(activity, true, tips, perms, new PermissionUtil.PermissionCallback() {
            @Override
            public void onPermissionResult(List<String> grantedList, List<String> deniedList,
                                           List<String> deniedWithoutAskAgainList) {
                if (listener != null) {
                    listener.onPermissionResult(permission, grantedList != null && grantedList.contains(permission));
                }
            }
        });
    }
}
