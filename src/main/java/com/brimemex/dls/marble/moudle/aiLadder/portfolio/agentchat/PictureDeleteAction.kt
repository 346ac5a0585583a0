/*
 * Records a "pictureDelete" event, then resets the view model's inputText to an empty string.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class PictureDeleteAction( private val model:AIAgentChatViewModel):()->Unit {
    override fun invoke() {
        AnalysisApi.trackItem(String(),"pictureDelete")
        model.inputText.value=String()
    }
}
