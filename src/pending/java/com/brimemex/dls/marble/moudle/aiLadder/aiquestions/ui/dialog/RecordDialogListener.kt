/*
 * Serves as the voice dialog fragment's callback: it builds the fragment through the factory and
 * fills it with a full-size Compose view that hosts the record content. The composable gets the
 * arguments, the unresolved view-model lazies, the fragment as its callback, the view itself, the
 * activity and a submit handler, plus a flow that turns true once the fragment's lifecycle reaches
 * DESTROYED. The companion offers a shared teardown that stops recording, releases the
 * speech-to-text view model and dismisses the fragment, in that order.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragmentFactory
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import kotlinx.coroutines.flow.map

class RecordDialogListener(
    private val fragment: VoiceDialogFragment,
    private val activity: BaseActivity,
    private val args: RecordDialogArgs,
    private val sttViewModel: Lazy<SttViewModel>,
    private val audioUploadViewModel: Lazy<AudioUploadViewModel>,
    private val onSubmit: (UserVoiceResponse) -> Unit
) : VoiceDialogFragment.Callback {

    override fun createFragment(fragmentManager: FragmentManager): Fragment {
        return VoiceDialogFragmentFactory.create(this, fragmentManager)
    }

    override fun createView(): View {
        return ComposeView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Derived from the dialog fragment's own lifecycle state
            val lifecycleStateFlow = fragment.lifecycle.currentStateFlow
            // Emits false for live states such as RESUMED and true once DESTROYED is reached, so
            // the content can react to the dialog going away.
            val dismissSignal = lifecycleStateFlow.map { state ->
                state == Lifecycle.State.DESTROYED
            }
            setContent {
                ComposeRecordContent(
                    args = args,
                    dismissSignal = dismissSignal,
                    sttViewModel = sttViewModel,
                    callback = fragment,
                    audioUploadViewModel = audioUploadViewModel,
                    humanSpeedLayout = this@apply,
                    activity = activity,
                    onSubmit = onSubmit
                )
            }
        }
    }

    companion object {
        fun onDismissRequested(
            fragment: VoiceDialogFragment,
            sttViewModel: Lazy<SttViewModel>
        ) {
            stopRecordingAndDismiss(fragment, sttViewModel)
        }

        fun stopRecordingAndDismiss(
            fragment: VoiceDialogFragment,
            sttViewModel: Lazy<SttViewModel>
        ) {
            // Stopping comes before release and both run before dismissal;
            // dismissAllowingStateLoss still dismisses after the host has saved its state.
            getSttViewModel(sttViewModel).stopRecording()
            getSttViewModel(sttViewModel).release()
            fragment.dismissAllowingStateLoss()
        }
    }
}
