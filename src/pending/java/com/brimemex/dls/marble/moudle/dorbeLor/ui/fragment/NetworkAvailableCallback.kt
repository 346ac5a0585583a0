/*
 * Each time onNetworkAvailable fires, the callback asks the view model to play the stored URL, and
 * retainWhenClear answers false.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import network.NetworkListener

class NetworkAvailableCallback(private val viewModel: AudioPlayViewModel, private val url: String) : NetworkListener {
    override fun onNetworkAvailable() {
        viewModel.playAudio(url)
    }

    override fun retainWhenClear(): Boolean {
        return false
    }
}
