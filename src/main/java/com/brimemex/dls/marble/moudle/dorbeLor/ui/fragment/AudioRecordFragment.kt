/*
 * A screen that stays up while audio is recorded and always leaves through one stop path. A back
 * press, a tap on the root view, stop from onStop, or the expired timer all end up clicking
 * bind.btn. That button's listener cancels the timer and waits for the shared activity view model
 * to return the recording. It then posts the recording and calls openHome. countdownJob is the
 * shared state that decides whether onStop still has to stop anything.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import teen.fragment.BaseTeenFragment
import app.binding.AudioRecordFragmentBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.clickNoSound
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil
import app.util.ResUtils

class AudioRecordFragment : BaseTeenFragment<AudioRecordFragmentBinding>() {

    companion object {

        /**
         * 3 × 60 × 1000 = 180000 ms is the total time allowed before the recording stops itself.
         */
        const val MAX_RECORD_MILLIS = 3 * 60 * 1000L

        const val COUNTDOWN_MILLIS = 10000L
    }

    private val viewModel: LearningProcessViewModel by activityViewModels()

    private var countdownJob: Job? = null

    /**
     * Lazy, so initViews adds and onDestroy removes the same callback instance.
     */
    val backPressCallback: BackPressCallback by lazy { BackPressCallback(this) }

    class BackPressCallback(val fragment: AudioRecordFragment) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Sends back presses through the root's click handler, so the toast shows and
            // recording stops instead of the page being left.
            fragment.bind.root.performClick()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Needed because addCallback in initViews is called without a lifecycle owner, so the
        // callback is not removed on its own.
        backPressCallback.remove()
    }

    override fun onStop() {
        super.onStop()
        // The timer only stays active until the button is clicked, so stopping the screen after a
        // manual stop does not click twice.
        if (countdownJob?.isActive == true) {
            bind.btn.performClick()
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)

        bind.txtCountdown.visibility = View.GONE

        // Show a countdown for the last seconds of the allowed time, then stop the recording automatically.
        countdownJob = lifecycleScope.launch {
            var countdownLeftMillis = COUNTDOWN_MILLIS
            // Waits 180000 − 10000 = 170000 ms before the countdown becomes visible.
            delay(MAX_RECORD_MILLIS - COUNTDOWN_MILLIS)
            bind.txtCountdown.visibility = View.VISIBLE
            do {
                // Rounds up, so 9900 ms shows "10s" and the last tick at 100 ms shows "1s".
                bind.txtCountdown.text = "${ceil(countdownLeftMillis / 1000f).toInt()}s"
                delay(100L)
                countdownLeftMillis -= 100
            } while (countdownLeftMillis > 0)

            bind.btn.performClick()
        }

        bind.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AHToastUtils.showTypedToastAtPosition(
                AHToastUtils.ImageType.NONE,
                ResUtils.getString(R.string.audio_recording_toast),
                Gravity.BOTTOM,
                0,
                ResUtils.roundDpToPx(40f)
            )
            bind.btn.clickNoSound()
        })

        bind.btn.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // Cancelled first, so the timer cannot fire a second click and onStop sees it as
            // inactive.
            countdownJob?.cancel()
            bind.txtCountdown.visibility = View.GONE
            bind.lottie.cancelAnimation()

            lifecycleScope.launch {
                // If awaiting the recording throws, a failure toast is shown and the page still closes.
                runCatching {
                    val recordInfo = viewModel.awaitAudioRecording()
                    // A null or empty fileUrl counts as a failure, and nothing is posted to
                    // audioInfoLive.
                    if (!recordInfo.fileUrl.isNullOrEmpty()) {
                        viewModel.audioInfoLive.setValue(recordInfo)
                    } else {
                        AHToastUtils.showPlainToast("录音失败！")
                    }
                    openHome()
                }.onFailure {
                    // Cancellation is rethrown, so a closing lifecycle is not reported as a failed
                    // recording and does not call openHome.
                    if (it is CancellationException) throw it
                    AHToastUtils.showPlainToast("录音失败！")
                    openHome()
                }
            }
        })
    }
}
