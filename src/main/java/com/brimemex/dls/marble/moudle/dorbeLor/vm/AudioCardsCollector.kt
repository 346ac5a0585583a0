/*
 * Rebuilds the view model's audioCardStates list from each emitted audio-group response: partner
 * audios first, then, if there are any, a marker entry and the other audios.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.AudioGroups
import app.certificate.AudioTrack2
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class AudioCardsCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<NetBaseBean<AudioGroups>> {
    override suspend fun emit(value: NetBaseBean<AudioGroups>) = handleResponse(value)

    private suspend fun handleResponse(bean: NetBaseBean<AudioGroups>) {
        // A response with null data leaves the current list untouched.
        bean.data?.let { data ->
            viewModel.audioCardStates.run {
                clear()
                addAll(data.partnerAudios)
                // Example: 2 partner and 3 other audios give 6 entries in the order partner,
                // marker, other; with no other audios, no marker is added.
                data.otherAudios?.run {
                    if (isNotEmpty()) {
                        // Marker entry placed before the other audios
                        viewModel.audioCardStates.add(AudioTrack2().apply {
                            id = "\u5176\u5B83"
                        })
                        viewModel.audioCardStates.addAll(data.otherAudios)
                    }
                }
            }
        }
    }

}
