/*
 * Supplies ComposeDialogFragment with its content. Each createFragment call builds a new
 * WsLadderFragment, so no fragment instance is reused between calls.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ComposeDialogFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

internal class HistoryFragmentFactory:ComposeDialogFragment.FragmentFactory{
    override fun createFragment(childFragmentManager: FragmentManager): Fragment {
        return WsLadderFragment()
    }
}
