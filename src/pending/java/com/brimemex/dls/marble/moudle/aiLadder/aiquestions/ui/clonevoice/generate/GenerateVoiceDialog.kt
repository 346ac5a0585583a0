/*
 * Shows a full-screen dark overlay where the user reviews a just-recorded audio file and submits
 * it to have a voice generated. generateVoiceDialog opens a VoiceDialogFragment whose view factory
 * builds a ComposeView. That view collects RecordDialogViewModel.userVoiceStatus and passes each
 * value to GenerateVoiceLayout, which picks the message text and which buttons are enabled from
 * it. Submitting hands the file, arguments and listener to generateVoice together with an
 * AudioUploadViewModel. Both view models are scoped to the dialog fragment.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.generate

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.VoiceItem
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.RecordDialogArgs
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.Button
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.DisabledButton
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import java.io.File

/**
 * Stateless layout driven only by response. Null means nothing has been submitted yet; any
 * non-null value locks the confirm button.
 */
@Composable
private fun GenerateVoiceLayout(
    file: File,
    response: UserVoiceResponse?,
    regenerate: () -> Unit,
    submit: () -> Unit,
    close: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
    ) {
        // closeRef is the only constrained reference. The column fills the parent, and the close
        // icon is pinned over its top-end corner.
        val (closeRef) = createRefs()
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the message and player all the height left after the button row,
            // which keeps the buttons at the bottom.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(0.7f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Recomputed only when a different response arrives. Branch order matters: status
                // 1 is tested before isWaitAvailable, so a response that satisfies both shows the
                // "created" message.
                val text = remember(response) {
                    when {
                        response == null -> "声音录制完成，点击「确定」生成音色"
                        response.voiceStatus == 1 -> "音色已创建，开始克隆吧"
                        response.isWaitAvailable() -> "音色审核中，请稍后.."
                        else -> "音色生成失败"
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(bottom = (screenScale * 32).dp),
                    color = Color.White,
                    fontSize = scaledSp(15)
                )

                // A throwaway UserVoiceResponse wraps the local file path, so the recording can be
                // played back before anything is uploaded.
                VoiceItem(
                    voiceResponse = UserVoiceResponse(name = "我的录音",
                        audioUrl = file.absolutePath)
                )
            }

            Row(
                Modifier
                    .padding(bottom = (40 * screenScale).dp)
            ) {
                val buttonPadding =
                    PaddingValues(vertical = (10 * screenScale).dp, horizontal = (60 * screenScale).dp)
                // Re-record is enabled exactly when the message shows the first or the failure
                // text. For example, a null response enables it, while status 1 or a waiting
                // response disables it.
                if (response == null || (response.voiceStatus != 1 && !response.isWaitAvailable())) {
                    Button(
                        text = "重录",
                        contentPadding = buttonPadding,
                        onClick = { regenerate() }
                    )
                } else {
                    DisabledButton(
                        content = "重录",
                        textColor = Color(0x80FFFFFF),
                        contentPadding = buttonPadding,
                    )
                }
                // Confirm works only before any response exists, so the screen never lets the user
                // trigger generateVoice a second time.
                if (response == null) {
                    Button(
                        text = "确定",
                        colors = listOf(
                            Color(0xFF61EAB8),
                            Color(0xFF38D95F)
                        ),
                        textColor = Color.White,
                        contentPadding = buttonPadding,
                        onClick = { submit() }
                    )
                } else {
                    DisabledButton(
                        content = "确定",
                        textColor = Color(0x80FFFFFF),
                        contentPadding = buttonPadding,
                    )
                }
            }
        }

        // Declared after the column so it draws on top and receives touches. Because clickable
        // comes before padding, the whole padded box is tappable: a 32 icon plus 32 padding per
        // side, scaled, which makes 96 square.
        Image(
            painter = painterResource(com.brimemex.dls.marble.R.drawable.icon_close_circle),
            contentDescription = "关闭",
            modifier = Modifier
                .clickable(onClick = { close() })
                .constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding((32 * screenScale).dp)
                .size((32 * screenScale).dp)
        )
    }
}

/**
 * Renders the initial state: a null response with an empty file path.
 */
@Preview(heightDp = 475, widthDp = 680)
@Composable
private fun PreviewContent() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        GenerateVoiceLayout(file = File(""),
            response = null,
            regenerate = {},
            submit = {},
            close = {})
    }
}

/**
 * Extension on BaseActivity so the dialog can use the activity's supportFragmentManager, and so
 * the activity can serve as the Context for the ComposeView and generateVoice.
 */
fun BaseActivity.generateVoiceDialog(
    localPath: File,
    recordParam: RecordDialogArgs,
    listener: (UserVoiceResponse) -> Unit,
) {
    // Both delegates are lazy. They are first read inside the compose content and the submit
    // lambda, which run only after the fragment has been shown.
    VoiceDialogFragment().also { dialog ->
        val uploadViewModel by dialog.viewModels<AudioUploadViewModel>()
        val generateViewModel by dialog.viewModels<RecordDialogViewModel>()
        dialog.show(supportFragmentManager, "GenerateVoiceDialog", object : VoiceDialogFragment.ViewFactory {
            override fun createView(): View = ComposeView(this@generateVoiceDialog).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setContent {
                    // Every new status emission recomposes the layout, which switches the text and
                    // the button states.
                    val userVoiceStatus = generateViewModel.userVoiceStatus.collectAsState().value
                    GenerateVoiceLayout(
                        file = localPath,
                        response = userVoiceStatus,
                        regenerate = { dialog.dismiss() },
                        submit = {
                            generateViewModel.generateVoice(
                                this@generateVoiceDialog,
                                uploadViewModel,
                                localPath,
                                recordParam,
                                listener
                            )
                        },
                        close = { dialog.dismiss() },
                    )
                }
            }
        })
    }
}
