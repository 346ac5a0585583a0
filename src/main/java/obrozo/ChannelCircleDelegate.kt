/*
 * Renders a ChannelCircle row in a delegated RecyclerView list with the circle's title and a
 * look-up label, and opens that circle when the row is clicked. On click it first logs an
 * analytics event tied to the lifecycleOwner given at construction, then starts the circle route
 * from the hosting activity.
 */
package obrozo

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import circle.ChannelCircle
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.router.routes.CircleRoute
import app.util.ResUtils

class ChannelCircleDelegate(
    private val lifecycleOwner: LifecycleOwner
) : AdapterDelegate<List<Any?>>() {
    companion object {

        private fun onCircleClick(delegate: ChannelCircleDelegate, circle: ChannelCircle, view: View) {
            // Requires the row's context to be a ContextThemeWrapper wrapping a BaseActivity; any
            // other context makes these casts throw.
            val activity = (view.context as ContextThemeWrapper).baseContext as BaseActivity
            // The event carries the circle id as a string under the key circleid, the same id the
            // route receives.
            AnalysisApi.clickModItem(delegate.lifecycleOwner, "", "quanzi_click", "circleid", circle.circleId.toString())
            CircleRoute(circle.circleId.toString())
                .start(activity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(parent, R.layout.item_float_entrance)
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is ChannelCircle
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val circle = items[position] as ChannelCircle
        val viewHolder = holder as RecyclerViewHolder

        viewHolder.setImageResource(com.folioreader.R.id.iv_icon, R.drawable.icon_float_entrance_circle)
        viewHolder.setText(com.folioreader.R.id.tv_title, circle.circleTitle)
        // The sub-title view is hidden on every bind, leaving only the title and the action label.
        viewHolder.setVisibility(R.id.tv_sub_title, View.GONE)
        viewHolder.setText(R.id.tv_operation, ResUtils.getString(R.string.look_up_circle))

        viewHolder.setOnClickListener { onCircleClick(this, circle, it) }
    }
}
