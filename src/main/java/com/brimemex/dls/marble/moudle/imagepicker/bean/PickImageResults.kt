package com.brimemex.dls.marble.moudle.imagepicker.bean

import android.content.Intent

/** Reads the photos a picker result carries under "photo_list". */
object PickImageResults {
    @JvmStatic
    fun getPhotos(data: Intent?): List<PhotoInfo> {
        @Suppress("UNCHECKED_CAST")
        return data?.getSerializableExtra("photo_list") as? List<PhotoInfo> ?: emptyList()
    }
}
