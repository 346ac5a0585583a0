/*
 * Downloads one URL at a time through the system DownloadManager into a file under
 * ShareDataConfig's share data path, and reports status and percent progress to two listeners.
 * download builds the destination and calls start, which cancels any active download, registers
 * the completion receiver, enqueues the request, stores this helper in ShareDataConfig's data map
 * under the URL and starts a main-thread poller. The poller re-queries the download row every 100
 * ms through updateProgress until unregisterReceivers removes it. The completion broadcast or
 * cancel ends a download by clearing downloadId, removing the map entry and calling release, which
 * also nulls both listeners.
 */
package com.brimemex.dls.marble.moudle.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.net.toUri
import java.io.File
import kotlin.math.ceil

@SuppressLint("NewApi")
class DownloadManagerHelper(private val context: Context) {
    
    private val downloadManager: DownloadManager by 
        lazy { context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }

    private val mainHandler: Handler by 
        lazy { Handler(Looper.getMainLooper()) }

    /**
     * -1 means no active download; it is set from enqueue, reset by cancel and the completion
     * receiver, and each query method returns early on it.
     */
    private var downloadId: Long = -1L
    var progressListener: ProgressListener? = null
    var statusListener: DownloadCallback? = null
    private var targetFile: File? = null
    private var downloadUrl: String? = null

    private val progressPoller by lazy { ProgressPoller() }

    val bytesSoFar: Long
        get() {
            // Each read runs a fresh query; -1 comes back when nothing is active or the row no
            // longer exists.
            if (downloadId == -1L) return -1
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)
                cursor.close()
                return bytesDownloaded
            }

            cursor.close()
            return -1
        }

    interface DownloadCallback {
        fun onRunning()
        fun onCompleted(downloadedUri: Uri)
        fun onFailed(errorCode: Int)
        fun onPaused()
        fun onCancelled()
        fun onEnqueued(downloadId: Long)
    }

    interface ProgressListener {
        fun onProgress(progress: Int, downloaded: Int, total: Int)
    }

    /**
     * ACTION_DOWNLOAD_COMPLETE is broadcast for any download on the device, so the id check keeps
     * only this helper's download.
     */
    private val completionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val self = downloadId
            if (id != null && id == self) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // Only successful and failed rows call a listener; any other status goes
                    // straight to cleanup without a callback.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Runs while downloadId is still set, so listeners get a last progress
                            // value before the callback.
                            updateProgress()
                            val local = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            statusListener?.onCompleted(local.toUri())
                        }
                        DownloadManager.STATUS_FAILED -> {
                            updateProgress()
                            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                            statusListener?.onFailed(reason)
                        }
                    }
                }
                cursor.close()

                // Cleanup runs whether or not the row was found.
                ShareDataConfig.getDataMap().remove(downloadUrl)

                // Cleanup
                downloadId = -1L
                // This unregisters the receiver from inside its own onReceive and drops both
                // listeners.
                release()
            }
        }
    }

    private fun start(
        url: String,
        dst: File,
        title: String = "下载文件",
        description: String = "正在下载..."
    ) {
        // cancel calls release, so when a download is already active, listeners set before this
        // call are cleared.
        if (downloadId != -1L) cancel()

        // Register observers
        context.registerReceiver(
            completionReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )

        downloadUrl = url
        targetFile = dst

        // DownloadManager writes a fresh file, so a partial file at dst is removed before the
        // request is built.
        if (dst.exists()) dst.delete()
        val downloadedBytes = if (dst.exists()) dst.length() else 0L
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(dst))

        if (downloadedBytes > 0) request.addRequestHeader("Range", "bytes=$downloadedBytes-")

        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)

        // The returned id is what every later query, remove and broadcast match uses.
        downloadId = downloadManager.enqueue(request)
        // The map entry points to this helper until completion or cancel; another start with the
        // same URL overwrites it.
        ShareDataConfig.getDataMap()[url] = this

        statusListener?.onEnqueued(downloadId)
        // The first poll runs on the next main-loop pass, not after 100 ms.
        mainHandler.post(progressPoller)
    }

    fun download(url: String, fileName: String) {
        val dst = File(ShareDataConfig.getShareDataPath(), fileName)
        start(url, dst)
    }

    /**
     * Called every 100 ms by the poller, so onRunning or onPaused fires on each poll while the row
     * stays in that state.
     */
    private fun updateProgress() {
        if (downloadId == -1L) return

        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val bytesDownloaded = cursor.getInt(bytesDownloadedIndex)
            val bytesTotal = cursor.getInt(totalSizeIndex)
            val status = cursor.getInt(statusIndex)

            when (status) {
                DownloadManager.STATUS_RUNNING -> statusListener?.onRunning()
                DownloadManager.STATUS_PAUSED -> statusListener?.onPaused()
            }

            // DownloadManager reports the total as -1 until the size is known, so no progress is
            // sent before then.
            if (bytesTotal > 0) {
                // ceil rounds any partial percent up: 1,234 of 10,000 bytes gives 12.34, reported
                // as 13.
                val progress = ceil(100.0f * bytesDownloaded / bytesTotal).toInt()
                progressListener?.onProgress(progress, bytesDownloaded, bytesTotal)
            }
        }
        cursor.close()
    }

    /**
     * Does nothing when idle; otherwise remove drops the download from DownloadManager before
     * listeners are told.
     */
    fun cancel() {
        if (downloadId != -1L) {
            downloadManager.remove(downloadId)
            downloadId = -1L

            ShareDataConfig.getDataMap().remove(downloadUrl)

            // Cancelling reports onCancelled.
            statusListener?.onCancelled()
            release()
        }
    }

    @SuppressLint("LogNotTimber")
    fun unregisterReceivers() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second call; that case is only logged.
        try {
            mainHandler.removeCallbacks(progressPoller)
            context.unregisterReceiver(completionReceiver)
        } catch (ex: Exception) {
            Log.e("DownloadManagerHelper", "Error unregistering observers: ${ex.message}")
        }
    }

    /**
     * Stops polling, unregisters the receiver, then drops both listeners; a caller must set them
     * again before the next download.
     */
    fun release() {
        unregisterReceivers()
        progressListener = null
        statusListener = null
    }

    /**
     * The poller reschedules itself on each run; only removeCallbacks in unregisterReceivers stops
     * the loop.
     */
    private inner class ProgressPoller : Runnable {
        override fun run() {
            updateProgress()
            // Reschedule every 100ms
            mainHandler.postDelayed(this, 100)
        }
    }
}
