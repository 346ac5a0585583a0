package app.util5

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * File helpers.
 */
object FileUtils {

    /**
     * A content Uri for [file] from the app's FileProvider, whose authority is the package name.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName, file)
}
