/*
 * Runs two MediaStore queries on external storage through the context's ContentResolver and hands
 * the raw cursor to the caller, who then owns it and must close it. Any exception from a query is
 * printed and swallowed, so both methods can return null as well as an empty cursor.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 查询数据库
 */
public class MediaQuery {

    public static final String TAG = "MediaDAO";

    public static Cursor queryImages(Context context) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            // Rows with a width or height that is not positive are left out, the rest come
            // newest-modified first, and the null projection returns every column.
            cursor = context.getContentResolver().query(uri, null, MediaStore.Images.Media.WIDTH + ">0 AND " + MediaStore.Images.Media.HEIGHT + ">0", null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public static Cursor queryThumbnails(Context context) {
        // Only these three columns come back, ordered by descending thumbnail _ID rather than by
        // any date.
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };

        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.Thumbnails._ID + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
