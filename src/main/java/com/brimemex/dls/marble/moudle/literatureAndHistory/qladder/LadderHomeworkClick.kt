/*
 * Click handler that reports the readAndWrite item with the ladder id, then starts
 * WsLadderHomeworkActivity for that ladder.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsLadderHomeworkActivity

class LadderHomeworkClick(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : () -> Unit {
    fun launchHomework() {
        AnalysisApi.trackItem("", "readAndWrite", "ladderID", viewModel.ladderId.toString())
        // Every launch from here passes true as the third argument.
        WsLadderHomeworkActivity.actionStart(activity, viewModel.ladderId, true)
    }

    override fun invoke() {
        launchHomework()
    }
}
