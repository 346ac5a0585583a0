package com.brimemex.dls.marble.moudle.video.upload

/** The upload signature the server issues for sending a video to the cloud store. */
class Signature {
    var signature: String? = null
}
