package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries one string between a screen and its fragments, for example the tag a finished step
 * reports back to its activity.
 */
class StringViewModel : ViewModel() {
    val liveData = MutableLiveData<String>()
}
