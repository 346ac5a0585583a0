package entrance

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.medal2.MedalViewModel
import app.widget2.ViewDragger
import com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.ObroZoLayout
import com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.ObroZoPanel
import com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm.ObroZoViewModel2

/**
 * The floating entrance of a channel page: a draggable icon over the page's content that opens the
 * channel's panel (its answer and its circles). [channelId] names the channel; the data is
 * observed with [lifecycleOwner], the page or the fragment that shows the entrance.
 */
class EntranceViewBuilder @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val channelId: Int,
    private val lifecycleOwner: LifecycleOwner = activity
) {
    private var entranceView: View? = null
    private var dragger: ViewDragger? = null
    private var panel: ObroZoPanel? = null
    private var hidden = false

    private val circleModel by lazy { ViewModelProvider(activity)[ObroZoViewModel2::class.java] }
    private val answerModel by lazy { ViewModelProvider(activity)[MedalViewModel::class.java] }

    /**
     * Puts the entrance on the page once and starts loading the panel's data.
     */
    fun build(): EntranceViewBuilder {
        if (entranceView != null) return this
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        val view = ObroZoLayout.createView(activity)
        view.setOnClickListener { openPanel() }
        content.addView(view)
        dragger = ViewDragger(view).enableDrag {
            dragger?.let { ObroZoLayout.updatePosition(view, it.dragLimit) }
        }
        entranceView = view
        view.visibility = if (hidden) View.GONE else View.VISIBLE
        circleModel.entries.observe(lifecycleOwner) { panel?.setCircles(it) }
        answerModel.channelAnswer.observe(lifecycleOwner) { panel?.setAnswer(it) }
        refresh()
        return this
    }

    private fun openPanel() {
        val p = panel ?: ObroZoPanel(activity, lifecycleOwner, channelId) { refresh() }.also { panel = it }
        p.clearLoadedFlags()
        p.setCircles(circleModel.entries.value, circleModel.entries.value != null)
        p.setAnswer(answerModel.channelAnswer.value)
        p.dialog.show()
        refresh()
    }

    /**
     * Loads the channel's circles and answer again; an open panel shows them when they come.
     */
    fun refresh() {
        circleModel.loadEntries(channelId)
        answerModel.loadChannelAnswer(channelId)
    }

    fun reload() {
        show()
        refresh()
    }

    fun update() {
        refresh()
    }

    fun show() {
        hidden = false
        entranceView?.visibility = View.VISIBLE
    }

    fun hide() {
        hidden = true
        entranceView?.visibility = View.GONE
    }

    fun pause() {
        panel?.dialog?.dismiss()
    }

    /**
     * Builds the entrance when the page has not yet; [reload] also loads its data again.
     */
    @JvmOverloads
    fun resume(reload: Boolean = false) {
        if (entranceView == null) {
            build()
        } else if (reload) {
            refresh()
        }
    }

    fun onResume() {
        resume()
    }
}
