/*
 * Loads the device's videos on the IO dispatcher through VideoMediaLoader, then switches to the
 * main dispatcher to publish them. Observers read the list through mediaList and whether any item
 * was found through state. pickMedia must be set before loadAllVideos for its option to apply.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.PickMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickMediaViewModel : BaseViewModel() {

    val mediaRepository = VideoMediaLoader()

    var pickMedia: PickMedia? = null
    //加载的视频列表数据
    var mediaList = MutableLiveData<List<MediaBean>>()
    //是否加载到视频
    var state = MutableLiveData<Boolean>()


    fun loadAllVideos() {
        launch(Dispatchers.IO) {
            val list: MutableList<MediaBean> = mediaRepository.queryAllVideos()
            launch(Dispatchers.Main) {
                pickMedia?.let {
                    if (it.isTakeVideo) {
                        // When pickMedia asks for video taking, an extra MediaBean(true) entry
                        // goes at index 0. The list is then never empty, so state becomes true
                        // even when no videos exist.
                        list.add(0, MediaBean(true))
                    }
                }
                //空类型
                if (list.isEmpty()) {
                    // On an empty result only state changes, and mediaList keeps whatever it held
                    // before.
                    state.value = false
                } else {
                    state.value = true
                    mediaList.value = list
                }
            }
        }
    }

    fun findMediaByUri(contentUri: Uri): MediaBean? {
        return mediaRepository.queryVideoByUri(contentUri)
    }
}
