/*
 * Tracks Android DownloadManager jobs per item. startDownload enqueues a file into the app's
 * external files directory and saves the returned download id in DownloadRequestDatabase under the
 * item's id and type. findDownloadId reads that saved id back, but returns it only while
 * DownloadManager still lists the job as pending, running or paused. getOrStartDownload combines
 * the two so an item with an active job is not enqueued twice, and getDownloadProgress reads the
 * status and byte counts for a download id.
 */
package app.core

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.core2.AppHolder
import com.brimemex.dls.marble.moudle.download.DownloadRequest
import com.brimemex.dls.marble.moudle.download.DownloadRequestDatabase

class DownloadHelper {
    /**
     * Fetched once when the instance is built, so AppHolder must already hold a context before
     * getInstance is first called.
     */
    private val downloadManager: DownloadManager = AppHolder.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Returns the id of the item's active download if there is one, otherwise enqueues a new
     * download and returns its id. An earlier job that finished or failed does not count, so that
     * item is downloaded again.
     */
    fun getOrStartDownload(itemId: String, downloadParam: DownloadParam, itemType: String = DEFAULT_TYPE): Long {
        return findDownloadId(itemId, itemType) ?: startDownload(AppHolder.getContext(), downloadParam, itemId, itemType)
    }

    /**
     * 启动下载任务
     */
    fun startDownload(context: Context, downloadParam: DownloadParam, itemId: String, itemType: String = DEFAULT_TYPE): Long {
        val uri = Uri.parse(downloadParam.url)
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalFilesDir(context, downloadParam.dir, downloadParam.filename)
            .setTitle("正在下载" + downloadParam.filename)

        // enqueue returns the DownloadManager id, which is stored in the record's timestamp field
        // and is what findDownloadId later queries by.
        val timestamp = downloadManager.enqueue(request)

        // The record links this item id and type to the download id, and a later find for the same
        // pair returns it.
        DownloadRequestDatabase.getInstance().downloadRequestDao.insert(
            DownloadRequest(itemId, itemType, timestamp)
        )

        return timestamp
    }

    /**
     * 查找下载 ID（只返回有效的下载任务）
     */
    fun findDownloadId(itemId: String, itemType: String = DEFAULT_TYPE): Long? {
        var cursor: Cursor? = null
        try {
            // If no record is stored for this id and type, no download was started here, so the
            // method returns null.
            val downloadRequest = DownloadRequestDatabase.getInstance().downloadRequestDao.find(itemId, itemType)
                ?: return null

            // The status flags are bit values joined with or, so a job in any of the three states
            // matches. Completed or failed jobs are filtered out and give an empty cursor.
            val query: DownloadManager.Query = DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
                .setFilterById(downloadRequest.timestamp)

            cursor = downloadManager.query(query)
            if (cursor.count > 0) {
                return downloadRequest.timestamp
            }

            return null
        } catch (e: Exception) {
            // Any error is printed and the method falls through to return null, so callers treat
            // it as no active download.
            e.printStackTrace()
        } finally {
            // finally also runs after the returns above, so the cursor is closed on every path.
            cursor?.close()
        }
        return null
    }

    /**
     * Returns a pair of a status code and a percentage. Pending and running both map to
     * STATUS_RUNNING with a computed percentage, successful maps to STATUS_SUCCESSFUL with 100,
     * and every other status maps to STATUS_FAILED with 0. Null comes back only when the query
     * gives no cursor or an exception is thrown.
     */
    fun getDownloadProgress(downloadId: Long): Pair<Int, Float>? {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        try {
            cursor = downloadManager.query(query) ?: return null

            cursor.moveToFirst()

            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            var res = 0
            var progress = 0F

            when (status) {
                DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                    var bytesSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    var totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // While the total size is not positive, the percentage stays 0 instead of
                    // dividing by it.
                    if (totalSize > 0) {
                        // For example, 512 of 2048 bytes gives 512 * 100F / 2048 = 25.0.
                        // Multiplying by 100F first makes the division floating-point.
                        progress = (bytesSoFar * 100F / totalSize)
                    }
                    res = DownloadManager.STATUS_RUNNING
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    progress = 100f
                    res = DownloadManager.STATUS_SUCCESSFUL
                }
                else ->{
                    res = DownloadManager.STATUS_FAILED
                }
            }

            return Pair(res, progress)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Kotlin initialises an object on first access, so the single DownloadHelper is created when
     * getInstance is first called.
     */
    object Holder {
        val instance = DownloadHelper()
    }

    companion object {
        /**
         * The item type used by the lookup and start methods when the caller gives none.
         */
        const val DEFAULT_TYPE = "book"

        fun getInstance(): DownloadHelper = Holder.instance
    }
}
