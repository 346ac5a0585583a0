/*
 * Tab click handler bound to one fixed index: invoking it asks the view model to select that tab.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

/**
 * 切换TAB的action
 */
class TabClickAction(
    private val viewModel: QLadderPicWritingViewModel,
    private val index: Int
): () -> Unit {
    override fun invoke() {
        selectTab()
    }

    private fun selectTab() {
        viewModel.selectTab(index)
    }
}
