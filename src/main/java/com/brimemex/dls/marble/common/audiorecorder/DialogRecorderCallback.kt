/*
 * Maps AudioRecorder events onto the recorder dialog: it plays and pauses the animation, shows a
 * countdown for the last ten seconds and shows a loading indicator while the recording state is
 * on. It shows a toast on error and dismisses the dialog after an error or a result.
 */
package com.brimemex.dls.marble.common.audiorecorder

import android.view.View
import android.widget.TextView
import app.loading.LoadingDialogManager
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.other.upload.bean.AudioInfo

class DialogRecorderCallback(
    private val lottieView: LottieAnimationView,
    private val tvCountDown: TextView,
    private val dialog: AudioRecorderDialog,
) : AudioRecorder.Listener {

    override fun onStarted() {
        lottieView.playAnimation()
    }

    override fun onStopped() {
        lottieView.pauseAnimation()
    }

    override fun onError(message: String) {
        AHToastUtils.showPlainToast(message)
        dialog.dismiss()
    }

    override fun onCountDown(seconds: Int) {
        // The countdown text appears only from 10 down: a value of 180 leaves it unchanged, and 10
        // shows "10s".
        val isAboutToEnd = seconds <= 10
        if (isAboutToEnd) {
            tvCountDown.visibility = View.VISIBLE
            tvCountDown.text = "${seconds}s"
        }
    }

    override fun onRecordingChanged(started: Boolean) {
        // Any change of state hides the countdown text.
        tvCountDown.visibility = View.GONE
        if (started) {
            LoadingDialogManager.show()
        } else {
            LoadingDialogManager.close()
        }
    }

    override fun onResult(audioInfo: AudioInfo) {
        dialog.resultListener.invoke(audioInfo)
        dialog.dismiss()
    }
}
