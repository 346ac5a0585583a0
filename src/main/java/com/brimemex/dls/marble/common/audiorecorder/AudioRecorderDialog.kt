/*
 * Full-screen dialog that asks for the microphone permission, records once the permission is
 * granted and returns the uploaded AudioInfo to resultListener. Its AudioRecorder is scoped to
 * this fragment. DialogRecorderCallback turns the recorder's events into UI changes, the result
 * callback and dismissal. The stop button ends the recording for upload, while dismissing or
 * pausing the dialog cancels an unfinished recording.
 */
package com.brimemex.dls.marble.common.audiorecorder

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.permission.PermissionFail
import com.brimemex.dls.marble.other.upload.bean.AudioInfo

class AudioRecorderDialog(
    internal val resultListener: (AudioInfo) -> Unit
) : FullScreenDialogFragment() {

    val audioRecorder by lazy {
        AudioRecorder.createForFragment(this)
    }

    private val insetsController by lazy {
        createInsetsController()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_recorder
    }

    override fun initView() {
        val lottieView = rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
        val stopButton = rootView.findViewById<ImageView>(R.id.iv_stop)
        val countDown = rootView.findViewById<TextView>(R.id.txt_countdown)

        // The listener is bound before the permission request, so the callbacks from
        // startRecording have somewhere to go.
        audioRecorder.bindListener(DialogRecorderCallback(lottieView, countDown, this@AudioRecorderDialog))
        stopButton.setOnClickListener(ThrottleClickListener(this::onStopClicked))

        requestRecordPermission()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Discards a recording that was never stopped. After a normal stop or a failed start, this
        // call returns at once.
        audioRecorder.cancelRecording()
        super.onDismiss(dialog)
    }

    private fun createInsetsController(): WindowInsetsControllerCompat {
        val activity = requireActivity()
        val window = activity.window
        val decorView = window.decorView

        return WindowCompat.getInsetsController(window, decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun onStopClicked(view: View?) {
        audioRecorder.stopRecording()
    }

    private fun requestRecordPermission() {
        val activity = requireActivity() as BaseActivity
        activity.requestPermission(
            { permissions -> onPermissionResult(activity, permissions) },
            Manifest.permission.RECORD_AUDIO
        )
    }

    private fun onPermissionResult(activity: BaseActivity, permissions: MutableList<PermissionFail>?) {
        when {
            // A null result asks for the permission again, an empty list means it was granted, and
            // a non-empty list holds the failures.
            permissions == null -> requestRecordPermission()
            permissions.isEmpty() -> {
                // The permission answer can arrive after the dialog has been removed, so recording
                // starts only while the dialog is still added.
                if (isAdded) {
                    audioRecorder.startRecording()
                }
            }
            else -> {
                // 关闭页面
                dismiss()

                // Only RECORD_AUDIO was requested, so the first failure is for that permission.
                val fail = permissions[0]

                // 权限被永久拒绝时跳转到设置页
                if (fail.isNeverAsk) {
                    activity.startToSettings()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen dismisses the dialog, and onDismiss then cancels any recording in
        // progress.
        dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, resultListener: (AudioInfo) -> Unit) {
            AudioRecorderDialog(resultListener).show(fragmentManager, "AudioRecorderDialog")
        }
    }
}
