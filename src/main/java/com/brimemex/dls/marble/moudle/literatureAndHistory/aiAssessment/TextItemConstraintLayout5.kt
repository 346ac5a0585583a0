/*
 * Lays out one text item of the AI test inside a ConstraintLayout given as scope: a yellow rounded
 * row holding a TTS button and the item text, with the teacher avatar pinned over the row's top
 * end. On each composition it resets the scope, creates fresh references and records
 * helpersHashCode beforehand, then calls onHelpersChanged through a SideEffect if the hash
 * changed. While item.hasAutoPlayFinished is false, it also starts automatic speech of the item
 * keyed on its itemId. The file-level suppressions let it use ConstraintLayoutScope members that
 * are not public API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class TextItemConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: AiTestItem,
    private val activity: AiTestActivity,
    private val viewModel: AiTestViewModel
) {
    @Composable
    fun Content() {
        contentTracker.value = Unit
        // The hash is read before reset so that, at the end, any change made by this composition
        // can be detected.
        val previousHelpersHashCode = scope.helpersHashCode
        // Discards the previous pass's references and helpers so createRef starts over on every
        // composition.
        scope.reset()
        val cl = scope.createRef()
        Row(
            modifier = with(scope) {
                Modifier
                    .constrainAs(cl) {
                        // A bias of 0 places the row at the top of the parent's vertical span
                        // instead of the middle.
                        centerVerticallyTo(parent, 0.0f)
                        // The negative margin pulls the row's start past the parent's start, by 46
                        // dp at scale 1. If the target is gone, the margin drops to 0.
                        start.linkTo(parent.start, margin = (-46).dp * getScreenScale(), goneMargin = 0.0f.dp)
                    }
            }
                .background(
                    Color(255, 254, 193, 255),
                    shape = RoundedCornerShape((17 * getScreenScale()).dp)
                )
                .padding(start = (12 * getScreenScale()).dp, top = (16 * getScreenScale()).dp, end = (16 * getScreenScale()).dp, bottom = (16 * getScreenScale()).dp)
        ) {
            // Remembered state shared by the button and the auto-play path, so both see the same
            // active manager. The speak callback sets it back to null.
            val ttsManagerState = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
            // The button and the Text fall back to an empty string when item.text is null.
            WsTtsButton(
                modifier = Modifier.size((20 * getScreenScale()).dp),
                text = item.text ?: "",
                voice = DorbeLorViewModel.voiceZhimiaoEmo,
                ttsManagerState = ttsManagerState,
            )
            Text(
                text = item.text ?: "",
                modifier = Modifier.padding(start = (6 * getScreenScale()).dp).fillMaxWidth(),
                color = Color(31, 30, 23, 255),
                fontSize = scaledSp(12),
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(15)
            )
            // Auto-play happens only until the callback sets this flag. Compositions after that
            // skip the block entirely.
            if (!item.hasAutoPlayFinished) {
                // Fails fast with an IllegalStateException if no ViewModelStoreOwner is available
                // in the composition.
                val ttsViewModel: DorbeLorViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                    viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                )
                // The voice is set before launching so the automatic speech uses the same voice as
                // the button.
                ttsViewModel.voice = DorbeLorViewModel.voiceZhimiaoEmo
                // Keyed on itemId, so the coroutine restarts only for a different item and is
                // cancelled when this block leaves composition.
                LaunchedEffect(item.itemId) {
                    TtsSpeakCoroutine(ttsManagerState, ttsViewModel, item, activity, viewModel)
                }
            }
        }
        val teacherAvatar = item.teacherAvatar
        val iv = scope.createRef()
        AsyncImage(
            model = teacherAvatar,
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .size((40 * getScreenScale()).dp)
                    .constrainAs(iv) {
                        // The negative margin moves the avatar's bottom below the row's top, so it
                        // overlaps the row by 7 dp at scale 1.
                        bottom.linkTo(cl.top, margin = (-7).dp * getScreenScale(), goneMargin = 0.0f.dp)
                        // The negative margin pushes the avatar's end 16 scaled units past the
                        // row's end, so it sticks out to the right.
                        end.linkTo(cl.end, margin = (-16).dp * getScreenScale(), goneMargin = 0.0f.dp)
                    }
            }
                .border(
                    width = (getScreenScale() * 1.5).dp,
                    color = Color(255, 255, 255, 255),
                    shape = RoundedCornerShape(50)
                ),
            contentScale = ContentScale.Crop
        )
        // Let the ConstraintLayout re-measure when helpers changed during this composition
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs after the composition is applied, so the owner re-measures only with
            // the new helpers in place.
            SideEffect(onHelpersChanged)
        }
    }
}
