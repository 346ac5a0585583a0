/*
 * Implements the LibraView.LibraListener callbacks for the demo screen, each with an empty body.
 */
package com.brimemex.dls.marble.common.view.libraView

class LibraDemoListener : LibraView.LibraListener {
    override fun onDragSettled() {
    }

    override fun onWeightLifted() {
    }

    override fun onConfirm(clistNum: Int, dlistNum: Int) {
    }
}
