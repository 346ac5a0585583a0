// Stand-in for the MSA (MIIT) device identifier SDK, which no registry serves: only the members this app calls.
// The vendor identifier service is not present here, so the device reports no support.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
