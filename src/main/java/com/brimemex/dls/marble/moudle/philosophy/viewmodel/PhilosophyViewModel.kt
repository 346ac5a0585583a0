/*
 * Holds the philosophy screen's observable state: a refresh state code, image count and time, and
 * the timeline. The state takes one of the four STATE_ constants, and callers change it through
 * startRefresh() or setStateIfChanged(). The public properties return the mutable LiveData objects
 * themselves, so observers and writers share the same instances.
 */
package com.brimemex.dls.marble.moudle.philosophy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import model.PhilosophyTimeline
import repository.PhilosophyRepository

class PhilosophyViewModel : BaseViewModel() {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_REFRESHING = 1
        const val STATE_LOADED = 2
        const val STATE_FAILED = 3

        const val KEY_IMAGE_COUNT = "image_count"

        const val KEY_IMAGE_TIME = "image_time"
    }

    private val imageCountLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    private val stateLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    private val imageTimeLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    private val timelineLiveData: MutableLiveData<PhilosophyTimeline> =
        MutableLiveData<PhilosophyTimeline>()

    val timeline: MutableLiveData<PhilosophyTimeline>
        get() = timelineLiveData

    val imageCount: MutableLiveData<Int>
        get() = imageCountLiveData

    val state: MutableLiveData<Int>
        get() = stateLiveData

    val imageTime: MutableLiveData<Int>
        get() = imageTimeLiveData

    private val repository = PhilosophyRepository()

    /**
     * Sets the value unconditionally, so observers are notified even when the state is already
     * refreshing.
     */
    fun startRefresh(){
        stateLiveData.value = STATE_REFRESHING
    }

    /**
     * A null current value counts as a change, so the first call always sets the value; repeating
     * the same value sends observers nothing.
     */
    fun setStateIfChanged(value: Int) {
        if (stateLiveData.value.let { it == null || it != value }) {
            stateLiveData.value = value
        }
    }
}
