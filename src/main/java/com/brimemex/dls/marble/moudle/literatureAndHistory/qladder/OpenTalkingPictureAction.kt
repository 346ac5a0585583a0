/*
 * Click handler that opens the talking-picture link from the current navigation progress. It first
 * logs a click with the ladder id and the grade read from that link's query, then opens the link,
 * then calls dismissNewPicWriting on the view model.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.State
import app.question2.NavigateProgress
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getIntParam
import com.brimemex.dls.marble.common.extensions.handleLink

class OpenTalkingPictureAction(
    private val boxScope: BoxScope,
    private val viewModel: QLadderViewModel,
    private val state: MutableStateHolder
) :
    () -> Unit {

    private fun openTalkingPicture() {
        // Any exception thrown inside is caught and discarded, so a failure ends the click
        // silently after whatever steps had already run.
        runCatching {
            val progress = state.value
            val talkingPictureLinkUrl = progress?.talkingPictureLinkUrl
            val parse = talkingPictureLinkUrl?.let { Uri.parse(it) }
            val grade = parse?.getIntParam("grade")
            // The action continues only when a URL exists and getIntParam returns a non-null grade
            // for it. Otherwise nothing is tracked, opened or dismissed.
            if (grade != null && talkingPictureLinkUrl != null) {

                AnalysisApi.clickItemOnPageMap(
                    "preschoolLadder",
                    "",
                    "writingPractise",
                    hashMapOf(
                        "ladderlD" to viewModel.ladderId.toString(),
                        "grade" to grade.toString()
                    )
                )
                talkingPictureLinkUrl.handleLink()
                // This runs after handleLink, so it is skipped if opening the link throws.
                viewModel.dismissNewPicWriting()
            }
        }
    }

    override fun invoke() {
        openTalkingPicture()
    }

}

/**
 * A read-only State holding the current NavigateProgress, the same shape of state the other
 * actions read.
 */
private typealias MutableStateHolder = State<NavigateProgress?>
