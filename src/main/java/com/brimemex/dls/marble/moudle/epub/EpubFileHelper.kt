/*
 * Builds the paths of a book's encrypted file and its decrypted temporary copy under the app's
 * external files directory. It also reports whether a book is fully present, and decrypts the
 * stored file into the temporary copy. Both files share one directory; for book id 42 they are
 * 42.epub and 42-temp.epub.
 */
package com.brimemex.dls.marble.moudle.epub

import app.core.DownloadHelper
import app.core.FileCipher
import app.core2.AppHolder
import java.io.File

/**
 * 电子书文件的路径计算、下载状态判定与解密。
 */
object EpubFileHelper {

    const val EPUB_DIR = "epub"

    fun getEpubDir(): String {
        return AppHolder.context.getExternalFilesDir(null)?.absolutePath + "/${EPUB_DIR}"
    }

    fun toTempFileName(bookId: String): String {
        return "$bookId-temp.epub"
    }

    fun toEpubFileName(bookId: String): String{
        return "$bookId.epub"
    }

    fun getEpubFilePath(bookId: String): String {
        return "${getEpubDir()}/${toEpubFileName(bookId)}"
    }

    fun isDownloaded(bookId: String):Boolean{
        // A registered download id means the transfer may be partial, so the file's presence alone
        // is not enough.
        val downloadId = DownloadHelper.getInstance().findDownloadId(bookId)
        // 仍有下载任务时视为未下载完成
        if (downloadId != null) {
            return false
        }else{
            val file = File(getEpubFilePath(bookId))
            return file.exists() && file.isFile
        }
    }

    /**
     * Returns the temp path on success. Returns null when the encrypted file is absent or
     * FileCipher throws, so callers read null as failure.
     */
    fun decryptToTemp(bookId: String, psw: String): String? {
        val encryptedFile = File(getEpubFilePath(bookId))
        val tempFilePath = "${getEpubDir()}/${toTempFileName(bookId)}"
        val decryptedFile = File(tempFilePath)
        if (encryptedFile.exists() && encryptedFile.isFile) {
            return try {
                FileCipher.decryptFile(encryptedFile, decryptedFile, psw)
                tempFilePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        return null
    }
}
