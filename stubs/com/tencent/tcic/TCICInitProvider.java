// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Registered in the manifest so that it runs at start: keeps the application context and the device type. */
public class TCICInitProvider extends ContentProvider {
    public static Context context;
    /** "pad" on screens at least 600dp wide, else "phone". */
    public static String deviceType = "phone";

    @Override
    public boolean onCreate() {
        context = getContext().getApplicationContext();
        deviceType = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "pad" : "phone";
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
