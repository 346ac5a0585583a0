/*
 * Converts between file-scheme Uri values and File objects, and parses strings into Uri.
 */
package fileuri

import android.content.ContentResolver
import android.net.Uri
import java.io.File

fun toFile(uri: Uri): File {
    // Rejects content and any other non-file scheme before the path is read.
    require(uri.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $uri" }
    return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
}

fun toUri(file: File): Uri {
    return Uri.fromFile(file)
}

fun parseUri(s: String): Uri {
    return Uri.parse(s)
}
