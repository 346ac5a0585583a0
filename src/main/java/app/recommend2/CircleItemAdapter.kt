/*
 * Shows circle entries as cover-and-title cards in a preloading recycler list and reports
 * analytics for them. Every card uses a ModuleItemHolder. Binding stores key/value tracking params
 * on the holder, loads the cover and title, and sets a click handler. A click reports a click
 * event and opens the circle screen. When a card is attached, a show event is reported from the
 * params saved at bind time.
 */
package app.recommend2

import app.view.inflateView
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import java.util.LinkedHashMap

class CircleItemAdapter(val lifecycleOwner: LifecycleOwner, private val outHolder: AnalysisModInfo) :
    PreloadingRecyclerAdapter<CircleItem>(R.layout.history_item_circle_square) {
    /**
     * Converted once per adapter to 100dp in pixels, then used as both cover width and height.
     */
    private val imageSize = ResUtils.dpToPxInt(100f)

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The holder starts with an empty map; viewBindData fills its params later.
        return ModuleItemHolder(
            parent.inflateView(R.layout.history_item_circle_square),
            parent.context,
            "",
            LinkedHashMap()
        )
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: CircleItem?, position: Int) {
        if(item == null) return
        if(holder == null) return
        (holder as ModuleItemHolder).apply {
            // Alternating key/value pairs that onViewAttachedToWindow reads back; id 7 with a null
            // orManMade gives ["ID", "7", "orManMade", ""].
            params = arrayOf("ID", item.id.toString(), "orManMade", item.orManMade ?: "")
            setImageVisibleWithPlaceHolderAndSize(
                R.id.riv_cover,
                item.avatar,
                R.drawable.image_loading_small,
                imageSize,
                imageSize
            )
            setText(com.folioreader.R.id.tv_title, item.name)
            setOnClickListener {
                // Inside apply, `this` is the holder.
                lifecycleOwner.openCircle(item, this, outHolder)
            }
        }
    }

    private fun LifecycleOwner.openCircle(
        item: CircleItem,
        holder: RecyclerViewHolder,
        outHolder: AnalysisModInfo
    ) {
        AnalysisApi.clickHolderItem(
            this,
            outHolder,
            "itemCircle",
            "ID",
            "${item.id}",
            "orManMade",
            item.orManMade ?: "",
            "isJoin",
            "${if (item.isHasJoin) "1" else "0"}"
        )
        CircleMainActivity.start((holder as ModuleItemHolder).context, "${item.id}")
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The cast smart-casts holder, so a different holder type throws ClassCastException.
        holder as ModuleItemHolder
        // If the holder has no params, an empty array is spread and only the item key is reported.
        AnalysisApi.showHolderItem(
            lifecycleOwner,
            outHolder,
            "itemCircle",
            *holder.params ?: emptyArray()
        )
    }
}
