/*
 * Dismisses land's current dialog, if there is one, then clears the reference to it.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

class DismissDialogAction(
    private val land: PointAdapterLand
) : Function0<Unit> {
    override fun invoke() {
        land.dialog?.dismiss()
        land.dialog = null
    }
}
