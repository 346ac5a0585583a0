/*
 * Header for a pull-down-to-load-previous gesture. It mirrors the load-more footer, inflating the
 * same layout and text id. The arrows are reversed: the pull hint shows the up icon and the
 * release hint shows the down icon. Hint calls do nothing until `createView` has stored
 * `headerText`.
 */
package app.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.R

class PreLoadHeader : PreLoadView {

    private var headerText: TextView? = null

    override fun showReleaseHint() {
        val tv = headerText ?: return
        tv.text = ResUtils.getString(R.string.loadPre_release)
        // Bounds must be set explicitly because `setCompoundDrawables` does not size the drawable
        // itself.
        val icon = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down)
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        tv.setCompoundDrawables(null, null, icon, null)
    }

    override fun showPullHint() {
        val tv = headerText ?: return
        tv.text = ResUtils.getString(R.string.loadPre_pullDown)
        val icon = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up)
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
        headerText = view.findViewById(R.id.tv_text)
        return view
    }
}
