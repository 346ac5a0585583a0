/*
 * Fetches the channel circle entries for one channel through ObroZoViewModel.loadSettings and
 * publishes the result in entries.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm

import androidx.lifecycle.MutableLiveData
import circle.ChannelCircle
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel

class ObroZoViewModel2 : BaseViewModel() {
  val repository = ObroZoViewModel()

  val entries = MutableLiveData<List<ChannelCircle>>()

  private fun onRequestError(it: NetworkException) {
    // A failed request posts null, so observers must treat null as the error case, distinct from
    // an empty list.
    entries.value = null
  }

  private fun onRequestSuccess(it: List<ChannelCircle>) {
    entries.value = it
  }

  fun loadEntries(channelId: Int) {
    CoroutineCall.async(
      repository.loadSettings(channelId).bindTo(this).onError {
        onRequestError(it)
      }
    ) {
      onRequestSuccess(it)
    }
  }
}
