package com.brimemex.dls.marble.moudle.imagepicker.media.task

import android.content.Intent

/**
 * Progress and outcome of a MediaTask: compression progress first, then upload progress, then
 * the result (the intent carries the uploaded media back to the caller).
 */
interface MediaTaskCallback {
    fun start()

    /** Compression progress, 0 to 100. */
    fun onProgress(value: Int)

    /** Upload progress, 0 to 100. */
    fun onUploadProgress(value: Int)

    fun onFinished(isSuccess: Boolean, intent: Intent, message: String)
}
