package failure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.im.lifecycle.Event

/**
 * App-wide failure notices, each delivered once (see EventObserver).
 */
object FailureEvents {
    private val events = MutableLiveData<Event<Unit>>()

    @JvmStatic
    fun failureEvents(): LiveData<Event<Unit>> = events
}
