package app.media3

import android.content.Context
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a media Uri: a file Uri's own path, or the data column the media store
 * keeps for a content Uri; null when neither gives one.
 */
object FilePathResolver {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
    }
}
