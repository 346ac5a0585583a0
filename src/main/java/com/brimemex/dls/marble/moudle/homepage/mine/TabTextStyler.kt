/*
 * Restyles a tab's label whenever the tab gains or loses selection, giving the selected tab a
 * distinct look.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.graphics.Typeface
import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R

//作为“标签切换事件监听”，放在 TabLayout 上使用
internal class TabTextStyler : XTabLayout.OnTabSelectedListener {
    /**
     * Only affects tabs whose custom view has a TextView with id text; other tabs are silently
     * skipped.
     */
    override fun onTabSelected(tab: XTabLayout.TabItem?) {
        tab?.customView?.findViewById<TextView>(R.id.text)?.apply {
            setTextColor(ResUtils.getColor(R.color.color_212937))
            setTextSize(13f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Size stays 13, so only color and weight change on switching.
     */
    override fun onTabUnselected(tab: XTabLayout.TabItem?) {
        tab?.customView?.findViewById<TextView>(R.id.text)?.apply {
            setTextSize(13f)
            setTextColor(ResUtils.getColor(R.color.color_737a88))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Reselecting keeps the current style.
     */
    override fun onTabReselected(tab: XTabLayout.TabItem?) {
    }
}
