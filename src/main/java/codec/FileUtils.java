/*
 * Static file helpers: one prepares a file's parent directory before a write, and the other reads
 * one string column from the first row of a ContentResolver query. Both report failure through
 * their return value, false or null, and the query path logs caught runtime errors under TAG.
 */
package codec;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.camera.core.Logger;

import java.io.File;

/**
 * 输出工具类
 *
 */
@RequiresApi(21)
public final class FileUtils {

    /**
     * This is the log tag passed to Logger.e in getDataColumn.
     */
    public static final String TAG = "OutputUtil";

    /**
     * 确保文件的父目录存在，不存在时创建。
     */
    public static boolean ensureParentDirectory(@NonNull File file) {
        // A path with no parent, such as a bare relative name, returns false.
        File parent = file.getParentFile();
        if (parent == null) {
            return false;
        } else {
            // An existing parent that is not a directory gives false; mkdirs creates any missing
            // ancestors and returns false if it cannot.
            if (parent.exists()) {
                return parent.isDirectory();
            } else {
                return parent.mkdirs();
            }
        }
    }

    @Nullable
    public static String getDataColumn(@NonNull ContentResolver resolver,
                                @NonNull Uri contentUri,
                                @NonNull String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(contentUri, new String[]{column}, null, null, null);
            if (cursor == null) {
                return null;
            }
            // On an empty result moveToFirst returns false and getString then throws; that
            // exception, like one for a missing column, is logged below and becomes a null return.
            int column_index = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (RuntimeException e) {
            Logger.e(TAG, String.format("Failed in getting absolute path for Uri %s with"
                    + " Exception %s", contentUri.toString(), e.toString()));
        } finally {
            // The finally block closes the cursor on every path, including the successful return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
