package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.net

import android.util.Log

/**
 * The player's event report: an action (such as "change_resolution" or "player_point") with the
 * time it took and the file it concerns. Reports are written to the log.
 */
class LogUploader private constructor() {

    fun uploadLogs(action: String, usedTime: Long, fileId: Int) {
        Log.i(TAG, "action=$action usedTime=$usedTime fileId=$fileId")
    }

    companion object {
        private const val TAG = "LogUploader"
        private val shared by lazy { LogUploader() }

        @JvmStatic
        fun getInstance(): LogUploader = shared
    }
}
