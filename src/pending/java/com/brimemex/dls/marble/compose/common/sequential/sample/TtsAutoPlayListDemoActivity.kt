/*
 * Shows five voice player buttons in a centered column, one for each entry of texts, and drives
 * them in order. Each button gets its own remembered Boolean? state. The same state objects,
 * paired with their texts, go to a SequentialProcessor built on the activity's SpeechController.
 * The processor is created and started when the column enters composition, and released when it
 * leaves.
 */
package com.brimemex.dls.marble.compose.common.sequential.sample

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.speech.SpeechController
import com.brimemex.dls.marble.compose.common.sequential.processor.SequentialProcessor
import com.brimemex.dls.marble.compose.support.VoicePlayerView
import com.brimemex.dls.marble.moudle.question.QuestionViewModel

class TtsAutoPlayListDemoActivity : BaseComposeActivity<QuestionViewModel>() {

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TtsAutoPlayListDemoActivity::class.java))
        }
    }

    /**
     * The code below reads this by fixed index 0 to 4, so it must keep at least five entries or
     * composition throws IndexOutOfBoundsException.
     */
    private val texts = listOf(
        "这是文本1",
        "这是文本2",
        "这是文本3",
        "这是文本4",
        "这是文本5"
    )

    /**
     * Because viewModels() supplies it, one instance lives in this activity's ViewModelStore and
     * is reused across recompositions.
     */
    private val speechController: SpeechController by viewModels()

    @Composable
    override fun ContentRoot(viewModel: QuestionViewModel) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Starts as null rather than false. This one object is both the button's state and the
            // value paired with texts[0] for the processor, so both see the same state.
            val finishedFlag0 = remember { mutableStateOf<Boolean?>(null) }
            VoicePlayerView(
                Modifier
                    .padding(5.dp)
                    .size(32.dp), texts[0], state = finishedFlag0
            )
            val finishedFlag1 = remember { mutableStateOf<Boolean?>(null) }
            VoicePlayerView(
                Modifier
                    .padding(5.dp)
                    .size(32.dp), texts[1], state = finishedFlag1
            )
            val finishedFlag2 = remember { mutableStateOf<Boolean?>(null) }
            VoicePlayerView(
                Modifier
                    .padding(5.dp)
                    .size(32.dp), texts[2], state = finishedFlag2
            )
            val finishedFlag3 = remember { mutableStateOf<Boolean?>(null) }
            VoicePlayerView(
                Modifier
                    .padding(5.dp)
                    .size(32.dp), texts[3], state = finishedFlag3
            )
            val finishedFlag4 = remember { mutableStateOf<Boolean?>(null) }
            VoicePlayerView(
                Modifier
                    .padding(5.dp)
                    .size(32.dp), texts[4], state = finishedFlag4
            )

            // 启动一次：维护期间不重启
            DisposableEffect(null) {
                // The key is the constant null, so this runs once per entry into composition and
                // recomposition never rebuilds the processor. onDispose then releases it.
                val processor = SequentialProcessor(speechController).apply {
                    setAutoPlay(true)
                    addItems(
                        texts[0] to finishedFlag0,
                        texts[1] to finishedFlag1,
                        texts[2] to finishedFlag2,
                        texts[3] to finishedFlag3,
                        texts[4] to finishedFlag4
                    )
                    start()
                }
                onDispose { processor.release() }
            }
        }
    }

    override fun createViewModel(): QuestionViewModel {
        return QuestionViewModel()
    }

    /**
     * Left empty because the content uses nothing from the view model.
     */
    override fun onViewModelReady(viewModel: QuestionViewModel) {
    }
}
