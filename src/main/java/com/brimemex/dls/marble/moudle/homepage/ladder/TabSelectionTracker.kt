/*
 * Sends one analytics event per XTabLayout tab selection; the reselect and unselect callbacks do
 * nothing.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class TabSelectionTracker : XTabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: XTabLayout.TabItem) {
    }

    override fun onTabSelected(tab: XTabLayout.TabItem) {
        // The tab name is read from txt_tab_name inside the tab's custom view. An empty string is
        // sent if that view or its text is missing.
        AnalysisApi.trackItem(
            "",
            "ladderTab",
            "tabName",
            tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.text?.toString().orEmpty()
        )
    }

    override fun onTabUnselected(tab: XTabLayout.TabItem) {
    }
}
