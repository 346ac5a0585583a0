/*
 * Footer for a pull-up-to-continue-reading gesture. `createView` inflates the layout and keeps its
 * text view. `showPullHint` and `showReleaseHint` then swap the label and the trailing arrow. Any
 * hint call made before `createView` returns early because `footerText` is still null.
 * `onReleased` and `hide` leave the view unchanged.
 */
package app.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.R

class LoadMoreFooter : LoadMoreView {

    private var footerText: TextView? = null

    override fun showReleaseHint() {
        val tv = footerText ?: return
        tv.text = ResUtils.getString(R.string.loadMore_release_continueRead)
        val icon = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up)
        // `setCompoundDrawables` uses the drawable's own bounds. Without setting them, the icon
        // has empty bounds and does not appear.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        tv.setCompoundDrawables(null, null, icon, null)
    }

    override fun showPullHint() {
        val tv = footerText ?: return
        tv.text = ResUtils.getString(R.string.loadMore_pullUp_continueRead)
        val icon = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down)
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        tv.setCompoundDrawables(null, null, icon, null)
    }

    override fun onReleased() {

    }

    override fun hide() {
    }

    override fun createView(viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_translation_webview_joiner, viewGroup, false)
        // The only reference the hint methods use, so they depend on this call having run.
        footerText = view.findViewById(R.id.tv_text)
        return view
    }
}
