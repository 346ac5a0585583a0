/*
 * Function object that closes the given activity's panel.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

class ClosePanelFunction(
    private val activity: KnowledgeStairsActivity
) : () -> Unit {
    override fun invoke() = activity.closePanel()
}
