/*
 * Runs when a question is skipped: it reports a "skip" analytics event built from the view model's
 * question info, then shows a retention dialog if the context is a BaseActivity. The dialog's
 * composable pauses the view model's timer while it is in composition and resumes it when it
 * leaves, so pausing and resuming stay paired with the dialog's lifetime. The view model and
 * skipDelegate state pass unchanged from the action into the dialog and then into the card
 * content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.screenScale

/** 跳过时上报埋点，并弹出留存弹窗。 */
internal class RetentionPopupAction(
    private val viewModel: ReadQuestionViewModel,
    private val context: Context,
    private val skipDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        with(AnalysisApi) {
            // The ladder ID, knowledge point ID and process name are each read from questionInfo()
            // and sent as strings with toString().
            trackItem(
                "",
                "skip",
                "ladderID", viewModel.questionInfo().ladderId.toString(),
                "knowledgePointID", viewModel.questionInfo().knowledgePointId.toString(),
                "processName", viewModel.questionInfo().processName.toString()
            )
        }
        // The dialog is shown through the activity's supportFragmentManager, so any other kind of
        // context only sends the event and shows no popup.
        if (context is BaseActivity) {
            val handle = ComposeKernelDialog { dialog ->
                RetentionPopupContent(dialog, viewModel, skipDelegate)
            }

            // Lifecycle tracking is attached to the dialog before show() is called.
            AnalysisApi.trackLifecycle(handle, "retentionPop-up")
            handle.show(context.supportFragmentManager, null)
        }
    }
}

/** 留存弹窗内容。 */
@Composable
private fun RetentionPopupContent(
    dialog: ComposeKernelDialog,
    viewModel: ReadQuestionViewModel,
    skipDelegate: MutableState<Boolean>
) {
    // The key null never changes, so the effect runs once when the content enters composition. Its
    // onDispose then runs once when the content leaves, so each pauseTimer() is matched by exactly
    // one resumeTimer().
    DisposableEffect(null) {
        viewModel.pauseTimer()
        onDispose {
            viewModel.resumeTimer()
        }
    }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The card is 336 by 128, scaled by screenScale(), and centered in a full-size
        // ConstraintLayout. Its reference is created inline because no other element is
        // constrained to it.
        Card(
            modifier = Modifier
                .size((336 * screenScale()).dp, (128 * screenScale()).dp)
                .constrainAs(createRef()) {
                    centerTo(parent)
                },
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            RetentionPopupCardContent(dialog, viewModel, skipDelegate)
        }
    }
}
