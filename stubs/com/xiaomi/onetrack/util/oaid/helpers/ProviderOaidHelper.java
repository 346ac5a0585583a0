// Stand-in for the Xiaomi OneTrack SDK utilities, which no registry serves: only the members this app calls.
package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads the OAID from the vendors' id content providers; empty when none answers. */
public class ProviderOaidHelper {
    private static final String[] PROVIDERS = {
            "content://com.vivo.vms.IdProvider/IdentifierId/OAID",
            "content://com.meizu.flyme.openidsdk/",
    };

    public String getOaid(Context context) {
        for (String uri : PROVIDERS) {
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, null, new String[]{"oaid"}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex("value");
                    String oaid = column >= 0 ? cursor.getString(column) : null;
                    if (oaid != null && !oaid.isEmpty()) return oaid;
                }
            } catch (Exception e) {
                // This vendor's provider is absent; try the next.
            }
        }
        return "";
    }
}
