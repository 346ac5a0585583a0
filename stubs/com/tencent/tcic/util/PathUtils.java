// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathUtils {
    /** The file path behind a file or media content uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0) return cursor.getString(column);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
