/*
 * Builds the content of the voice-generation dialog as a composable function object. Compose state
 * holds the creation response, and LaunchedEffect blocks keyed on that response drive polling and
 * a success notifier. The UI's record-again, retry and dismiss actions go to companion helpers.
 * uploadMusic uploads the recorded file unless a URL is passed in, asks the record-dialog view
 * model to create a voice, and writes the result into the shared state, which re-keys the effects.
 * When the result is null or a request fails with any error other than code 617, a confirm dialog
 * offers a retry that reuses any URL already obtained.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.generate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.RecordDialogArgs
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.showRecordDialogWithPermission
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoDialogHelper
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoDialogModel
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import app.util5.ResourceHelper
import tracking.RequestTracker
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 声音生成内容
 * 负责：
 *  UI描述
 *  具体内容功能的实现
 */
internal class ComposableContent(
    private val recordDialogViewModelDelegate: Lazy<RecordDialogViewModel>,
    /**
     * 生成结果回调
     */
    private val onResultCallback: (UserVoiceResponse) -> Unit,
    /**
     * 弹窗的 Fragment
     */
    private val dialogFragment: VoiceDialogFragment,
    /**
     * 本地录制的音频文件路径
     */
    private val localPath: File,
    /**
     * 弹窗的 Activity
     */
    private val activity: BaseActivity,
    /**
     * 弹窗参数
     */
    private val dialogArgs: RecordDialogArgs,

    private val audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>,

    ) : @Composable () -> Unit {


    @Composable
    override fun invoke() {
        createView()
    }

// ================================================
// ----------------- UI 描述 -----------------------
// ================================================

    @Composable
    private fun createView() {

        // Null until a creation response arrives. The same MutableState is handed to the poller,
        // and through retry to uploadMusic, so any write from either side recomposes this view and
        // restarts the keyed effects below.
        val generateResultStatus = remember { mutableStateOf<UserVoiceResponse?>(null) }
        //轮询间隔，默认5秒
        val pollInterval = remember { mutableIntStateOf(5000) }

        //轮询状态
        val pollVoiceStatus = remember(recordDialogViewModelDelegate) {
            // Remembered per view-model delegate, so recompositions reuse one poller bound to the
            // same state holders.
            PollVoiceStatus(
                generateResultStatus = generateResultStatus,
                pollInterval = pollInterval,
                recordDialogViewModelDelegate = recordDialogViewModelDelegate
            )
        }
        // Keyed on the response object itself, so every new value assigned cancels the running
        // poll coroutine and launches a fresh one.
        LaunchedEffect(generateResultStatus.value) {
            pollVoiceStatus(this)
        }

        //声音创建成功时调用
        val voiceCreatedListener =
            remember(generateResultStatus.value, onResultCallback, dialogFragment) {
                // Rebuilt when the response, callback or fragment changes, so the listener always
                // captures the latest response.
                NotifyVoiceCreated(
                    generateResultResponse = generateResultStatus.value,
                    onResultCallback = onResultCallback,
                    dialogFragment = dialogFragment
                )
            }
        // Keyed only on voiceStatus, so a new response carrying the same status does not rerun the
        // listener.
        LaunchedEffect(generateResultStatus.value?.voiceStatus) {
            voiceCreatedListener(this)
        }

        // Each action lambda forwards the constructor fields to a companion helper, keeping the
        // helpers free of instance state.
        GenerateVoiceContent(
            localPath,
            generateResultStatus.value,
            showAgain = { showRecordDialogAgain(dialogFragment, activity, dialogArgs = dialogArgs, onResultCallback) },
            retry = {
                retryUploadMusic(
                    dialogFragment,
                    generateResultStatus = generateResultStatus,
                    localPath,
                    audioUploadViewModelDelegate,
                    recordDialogViewModelDelegate,
                )
            },
            dismiss = {
                dismissDialog(dialogFragment)
            },
        )
    }

// ================================================
// ------------------ 内容功能的实现 ----------------
// ================================================

    private companion object {

        /**
         * The current dialog is dismissed first, then the dialog is opened again with the same
         * arguments and result callback.
         */
        private fun showRecordDialogAgain(dialogFragment: VoiceDialogFragment, activity: BaseActivity, dialogArgs: RecordDialogArgs, onResultCallback: (UserVoiceResponse) -> Unit) {
            //关闭当前弹窗
            dialogFragment.dismissAllowingStateLoss()
            //再次显示弹窗
            showRecordDialogWithPermission(activity, dialogArgs, onResultCallback)
        }


        private fun retryUploadMusic(
            dialogFragment: VoiceDialogFragment,
            generateResultStatus: MutableState<UserVoiceResponse?>,
            localPath: File,
            audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>,
            recordDialogViewModelDelegate: Lazy<RecordDialogViewModel>,
        ) {
            // Passing wavUrl = null forces a fresh upload of localPath before the voice is
            // created.
            uploadMusic(
                dialogFragment,
                generateResultStatus,
                localPath,
                audioUploadViewModelDelegate,
                recordDialogViewModelDelegate,
                wavUrl = null
            )
        }


        private fun dismissDialog(dialogFragment: VoiceDialogFragment) {
            dialogFragment.dismissAllowingStateLoss()
        }


        /**
         * 上传用户录制的音乐
         */
        fun uploadMusic(dialogFragment: VoiceDialogFragment, generateResultStatus: MutableState<UserVoiceResponse?>, localPath: File, audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>, recordDialogViewModelDelegate: Lazy<RecordDialogViewModel>, wavUrl: String?) {
            // Launched in the fragment's lifecycleScope, so the work is cancelled when the
            // fragment is destroyed.
            dialogFragment.lifecycleScope.launch {
                // Paired with RequestTracker.end in the finally block, which runs on every exit
                // path of the try, including the early returns.
                RequestTracker.begin()
                //1.上传文件，拿到文件链接
                //如果没有上传文件，则此处就有可能为null
                val wavUrls = wavUrl.takeIf { it.isNullOrEmpty() == false } ?: runCatching { audioUploadViewModelDelegate.value.uploadFile(localPath)?.fileUrl }.getOrNull()

                try {
                    var response: UserVoiceResponse? = null
                    // Without a URL, creation is skipped and response stays null, which leads to
                    // the retry dialog below.
                    if (wavUrls != null) {
                        //2.创建音色
                        response = recordDialogViewModelDelegate.value.createVoice(wavUrls)
                    }

                    //上传结果
                    generateResultStatus.value = response
                    // Only a non-null response ends the flow here. A null one falls through to the
                    // retry dialog.
                    if (response != null) {
                        return@launch
                    }
                } catch (e: NetworkException) {
                    // Code 617 shows the server message, or a default text if it is empty. It then
                    // stores a response with voiceStatus 3 and returns without offering a retry.
                    if (e.responseCode == 617) {
                        if (!e.message.isNullOrEmpty()) {
                            AHToastUtils.e(e.message)
                        } else {
                            AHToastUtils.e("很抱歉，模型识别不到你的音色，请重录音色")
                        }
                        generateResultStatus.value = UserVoiceResponse(voiceStatus = 3)
                        return@launch
                    }
                    // Any other network error shows a generic toast and then falls through to the
                    // retry dialog.
                    AHToastUtils.e(ResourceHelper.getString(R.string.network_connect_error))
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Rethrown so coroutine cancellation is not swallowed and no retry dialog is
                    // shown after cancellation.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                } finally {
                    RequestTracker.end()
                }

                //上传失败或其他失败，弹窗告知用户，让用户选择要不要重试
                showRetryDialog(
                    dialogFragment, wavUrls, generateResultStatus, localPath, audioUploadViewModelDelegate, recordDialogViewModelDelegate
                )
            }
        }

        /**
         * Shown in the fragment's child manager. The left button does nothing, and the right
         * button calls uploadMusic with wavUrls, so a file that was already uploaded is not sent
         * again. A null wavUrls means the file is uploaded again.
         */
        private fun showRetryDialog(
            dialogFragment: VoiceDialogFragment, wavUrls: String?, generateResultStatus: MutableState<UserVoiceResponse?>, localPath: File, audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>, recordDialogViewModelDelegate: Lazy<RecordDialogViewModel>
        ) {
            VideoDialogHelper.show(
                dialogFragment.childFragmentManager, VideoDialogModel.ConfirmDialogConfig(
                    leftText = "取消",
                    onLeftBtnClick = {

                    },
                    onRightBtnClick = {
                        //重试上传
                        uploadMusic(
                            dialogFragment, generateResultStatus, localPath, audioUploadViewModelDelegate, recordDialogViewModelDelegate, wavUrl = wavUrls
                        )
                    })
            )
        }

    }

}
