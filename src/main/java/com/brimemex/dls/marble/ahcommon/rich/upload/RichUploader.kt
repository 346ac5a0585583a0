package com.brimemex.dls.marble.ahcommon.rich.upload

/**
 * Takes over the end of a rich-text post: once the media are uploaded it gets the title and the
 * serialized content to publish itself (onSuccess), or the upload error (onFailure).
 */
interface RichUploader {
    fun onSuccess(title: String?, detail: String?)

    fun onFailure(msg: String?)
}

// The same callback under the names other parts of the editor use.

typealias UploadListener = RichUploader

typealias UploadCallback = RichUploader

typealias RePostCallback = RichUploader
