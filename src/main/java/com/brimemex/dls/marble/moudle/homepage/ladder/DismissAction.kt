/*
 * Turns dismissal of the given plan dialog into a callback that takes no arguments.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder


class DismissAction(private val dialog: AdvancedPlanDialog):() -> Unit{

    override fun invoke() {
        dismissAction()
    }

    private fun dismissAction(){
        dialog.dismiss()
    }

}
