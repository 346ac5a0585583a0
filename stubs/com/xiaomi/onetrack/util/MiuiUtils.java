// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util;

import android.content.Context;

public class MiuiUtils {
    /** MIUI's id provider (com.android.id.impl.IdProviderImpl) answers the OAID; elsewhere it is empty. */
    public static String getMiuiOaid(Context context) {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object instance = provider.newInstance();
            Object oaid = provider.getMethod("getOAID", Context.class).invoke(instance, context);
            return oaid == null ? "" : oaid.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
