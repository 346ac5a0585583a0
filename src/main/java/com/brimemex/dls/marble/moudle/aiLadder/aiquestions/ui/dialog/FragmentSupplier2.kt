/*
 * Wraps a fixed Fragment as a no-argument function returning it each call.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.fragment.app.Fragment

class FragmentSupplier2(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
