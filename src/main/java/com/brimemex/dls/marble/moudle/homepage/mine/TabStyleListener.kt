/*
 * Restyles the text view with id text inside each tab's custom view. Selected tabs turn bold with
 * color_212937, unselected ones plain with color_737a88, both at 15sp, and reselecting changes
 * nothing.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R

private class TabStyleListener : XTabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: XTabLayout.TabItem?) {
        var txtTab: TextView? = null
        // A null tab, a missing custom view or a missing text view leaves txtTab null, so every
        // styling call below is skipped.
        var customView: View? = tab?.getCustomView()
        if (customView != null) {
            txtTab = customView.findViewById(R.id.text)
        }
        txtTab?.setTextColor(ResUtils.getColor(R.color.color_212937))
        txtTab?.textSize = 15f
        txtTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }


    override fun onTabUnselected(tab: XTabLayout.TabItem?) {
        var txtTab: TextView? = null
        var customView: View? = tab?.getCustomView()
        if (customView != null) {
            txtTab = customView.findViewById(R.id.text)
        }
        // Only color and weight differ from the selected state.
        txtTab?.textSize = 15f
        txtTab?.setTextColor(ResUtils.getColor(R.color.color_737a88))
        txtTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun onTabReselected(tab: XTabLayout.TabItem?) {

    }
}
