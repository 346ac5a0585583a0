/*
 * Supplies the child fragment for a ComposeDialogFragment: each call to createFragment returns a
 * new WsLadderFragment and does not use the fragment manager it is given.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ComposeDialogFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

internal class ChildFragmentFactory : ComposeDialogFragment.FragmentFactory {
    override fun createFragment(childFragmentManager: FragmentManager): Fragment =
        WsLadderFragment()
}
