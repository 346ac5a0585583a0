package callback

import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean

/**
 * What the media preview asks of the picker that hosts it.
 */
interface PickMediaCallBack {
    /** Closes the preview and goes back to the grid. */
    fun dismissPreview()

    /** The previewed media was confirmed: upload it. */
    fun startUpload(mediaBean: MediaBean)
}
