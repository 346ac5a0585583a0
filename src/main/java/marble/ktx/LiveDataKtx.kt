@file:JvmName("LiveDataKtx")

package marble.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes [liveData] for as long as [owner] lives. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) =
    liveData.observe(owner, Observer { onChanged(it) })
