/*
 * Reads the advertising id from a vendor content provider, querying with the oaid key as selection
 * argument and passing the first row's value column to onSuccess.
 */
package com.wellevia.framework.base.ad.oaid;

import android.database.Cursor;
import android.net.Uri;

import com.wellevia.framework.base.ad.AbstractAdvertiseIdImpl;

import java.util.Objects;

/**
 * 魅族平台OAID
 */
public class MeizuOaidProvider extends AbstractAdvertiseIdImpl {

    @Override
    public String getName() {
        return "Meizu";
    }

    @Override
    public void fetchId() throws Exception {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
        // A null cursor throws here, so fetchId fails instead of reaching onSuccess; the finally
        // block closes any cursor that was returned.
        Objects.requireNonNull(cursor);
        try {
            cursor.moveToFirst();
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            onSuccess(oaid);
        } finally {
            cursor.close();
        }
    }
}
