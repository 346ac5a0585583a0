// Stand-in for the MSA (MIIT) device identifier SDK, which no registry serves: only the members this app calls.
// The vendor identifier service is not present here, so the device reports no support.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** The code InitSdk returns on a device without identifier support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
