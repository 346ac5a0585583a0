/*
 * Finishes a bottom panel switch: selects allPanels[panel] in the view model, unlocks the content
 * height, then clears isPanelSwitching.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.moudle.ugc.article.WebEditorBottomPanel
import logger.Logger2

suspend fun WebArticleEditorActivity.tabSwitchCoroutine(
    activity: WebArticleEditorActivity,
    allPanels: List<WebEditorBottomPanel>,
    panel: Int
) {
    Logger2.d("2", "PO==")
    // A panel index outside allPanels throws IndexOutOfBoundsException before isPanelSwitching is
    // reset.
    viewModel.selectBottomPanel(allPanels[panel])
    unlockContentHeightDelayed()
    isPanelSwitching = false
    Logger2.d("3", "PO==")
}
