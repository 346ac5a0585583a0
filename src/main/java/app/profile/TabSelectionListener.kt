/*
 * Restyles a tab's label when selection changes, working on the TextView with id text inside the
 * tab's custom view. A selected tab gets dark bold text on the grey rounded background, and an
 * unselected tab gets the opposite look. If the custom view or the label is missing, nothing
 * happens.
 */
package app.profile

import app.util.ResUtils
import android.graphics.Typeface
import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.lihang.R.id as ViewIds
import com.brimemex.dls.marble.R

class TabSelectionListener : XTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: XTabLayout.TabItem?) {
        val view = tab?.customView?.findViewById<TextView>(ViewIds.text)
        view?.setTextColor(ResUtils.getColor(R.color.color_212937))
        view?.setBackgroundResource(R.drawable.shape_roundrect_20dp_f2f4f5)
        view?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    /**
     * The tab left gets the unselected look: grey, normal-weight text on the white padded
     * background.
     */
    override fun onTabUnselected(tab: XTabLayout.TabItem?) {
        val view = tab?.customView?.findViewById<TextView>(ViewIds.text)
        view?.setTextColor(ResUtils.getColor(R.color.color_737a88))
        view?.setBackgroundResource(R.drawable.shape_roundrect_20dp_white_padding)
        view?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    /**
     * Reselecting a tab leaves its styling unchanged.
     */
    override fun onTabReselected(tab: XTabLayout.TabItem?) {
    }
}
