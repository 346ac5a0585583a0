/*
 * Builds a PickMedia configuration through chained setters and opens PickMediaActivity with it.
 * The result comes back either through a request code or through a callback.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media

import android.content.Context
import android.content.Intent
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.PickMedia

class PickMediaLauncher {

    companion object {

        @JvmStatic
        fun newInstance(): PickMediaLauncher {
            return PickMediaLauncher()
        }

        /**
         * Reads the bean stored under the "MediaBean" key of a result intent; a null intent gives
         * null.
         */
        fun parseMediaBean(data: Intent?): MediaBean? {
            if (data == null) return null
            return data.getSerializableExtra("MediaBean") as MediaBean
        }
    }

    /**
     * Each launcher keeps its own configuration; the setters change it in place and return the
     * same launcher for chaining.
     */
    private var pickMedia: PickMedia = PickMedia()

    //--------------------------以下为配置项-----------------------------------
    fun compress(isComppress: Boolean): PickMediaLauncher {
        this.pickMedia.isCompress = isComppress
        return this
    }

    fun useTxUploadType(): PickMediaLauncher {
        this.pickMedia.uploadType = "TX_UPLOAD_TYPE"
        return this
    }

    fun upload(isUpload: Boolean): PickMediaLauncher {
        this.pickMedia.isUpload = isUpload
        return this
    }

    //--------------------------以上为配置项----------------------------------

    //--------------------------以下为拉起选择------------------------------
    fun startForResult(activity: Context, requestCode: Int) {
        // No callback is passed, so the result arrives only through onActivityResult of the
        // caller.
        PickMediaActivity.start(activity, requestCode, pickMedia)
    }

    fun start(activity: Context, callback: ((MediaBean) -> Unit)? = null) {
        // Request code 0 is used, so the media is meant to come back through the callback.
        PickMediaActivity.start(activity, 0, pickMedia, callback)
    }
    //--------------------------以上为拉起选择------------------------------

}
