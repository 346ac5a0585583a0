package com.brimemex.dls.marble.other.upload.bean

/**
 * An uploaded audio file as the upload service returns it: where it is stored and its length in
 * seconds. Read from the response's data object by fastjson.
 */
class AudioInfo {
    var fileUrl: String = ""
    var duration: Int = 0
}
