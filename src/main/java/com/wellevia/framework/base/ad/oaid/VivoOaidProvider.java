/*
 * Reads the advertising id from a vendor content provider URI that names the id row directly,
 * taking the value column of the first row.
 */
package com.wellevia.framework.base.ad.oaid;

import android.database.Cursor;
import android.net.Uri;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

/**
 * vivo平台OAID
 */
public class VivoOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Vivo";
    }

    @Override
    public void fetchId() throws Exception {
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor or an empty result is reported through onError rather than thrown, so
        // fetchId returns normally in both cases.
        if (cursor == null) {
            onError("vivo cursor is null");
            return;
        }
        if (cursor.moveToNext()) {
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            onSuccess(oaid);
        } else {
            onError("vivo cursor moveToNext is false");
        }
        cursor.close();
    }
}
