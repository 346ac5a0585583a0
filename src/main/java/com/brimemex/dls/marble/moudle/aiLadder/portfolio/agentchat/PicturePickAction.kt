/*
 * Opens the image browser over the chat activity for the value currently held in the view model's
 * inputText.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import app.browseimage.BrowseImageBuilder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class PicturePickAction(private val activity:AIAgentChatActivity,
                                 private val model:AIAgentChatViewModel):()->Unit {
    override fun invoke() {
        // The event is recorded before the browser opens.
        AnalysisApi.trackItem(String(),"picture")

        // The browser shows model.inputText.value as its URLs, with the enter and exit transitions
        // turned off.
        BrowseImageBuilder.fromActivity(activity)
            .setUrls(model.inputText.value)
            .setNeedTransformIn(false)
            .setNeedTransformOut(false)
            .show()
    }
}
