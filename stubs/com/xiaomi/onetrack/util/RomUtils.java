// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util;

import android.text.TextUtils;

public class RomUtils {
    /** MIUI sets the system property ro.miui.ui.version.name. */
    public static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String name = (String) properties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty(name);
        } catch (Exception e) {
            return false;
        }
    }
}
