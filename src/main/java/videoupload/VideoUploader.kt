package videoupload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.video.upload.Signature

/**
 * Fetches the VOD upload signature a video upload needs. [pageStatus] turns -1 when the signature
 * could not be fetched; [reset] clears both before the next upload.
 */
class VideoUploader {
    val pageStatus = MutableLiveData<Int>()
    private val signature = MutableLiveData<Signature>()

    fun reset() {
        pageStatus.value = 0
        signature.value = null
    }

    /** Asks the server for a new signature; it arrives in the returned live data. */
    fun signatureLiveData(): LiveData<Signature> {
        RetrofitManager.getInstance().getService(MarbleApiService.VodSignatureApi::class.java)
            .getSignature()
            .async(
                onException = { pageStatus.value = -1 },
                onSuccess = { signature.value = it }
            )
        return signature
    }
}
