/*
 * Binds circles into list rows and reports which circles are on screen. Each bound row loads the
 * circle's avatar, shows its name, member and content counts, and opens the circle page when
 * clicked. Binding also stores the circle id in the holder's analysis parameters. Two places read
 * that stored id back to report exposure: a row attaching to the window, and every scroll event
 * for each exposed child. The scroll listener is added when the adapter attaches to a RecyclerView
 * and removed when it detaches.
 */
package app.circle.list

import app.view.inflateView
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import circle.PersonCircle
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.isExposed
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import image3.ImageLoader

class PersonCircleAdapter(val owner: LifecycleOwner) : PreloadingRecyclerAdapter<PersonCircle>(R.layout.item_person_circle) {

    var onItemClickListener: ((position: Int, circle: PersonCircle) -> Unit)? = null

    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerViewHolder {
        val view =
            parent.inflateView(R.layout.item_person_circle)
        // viewBindData casts every holder to AnalysisModInfo, so holders created here must
        // implement that type; the empty string and empty map are passed through unchanged.
        return ModuleItemHolder(
            view,
            parent.context,
            "",
            hashMapOf(),
        )
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: PersonCircle?,
        position: Int,
    ) {
        // Both holder and item are force-unwrapped, so a null for either throws here.
        val roundImageView = holder!!.getView<RoundImageView>(R.id.riv_cover)
        ImageLoader.newRequest(roundImageView.context)
            .url(item!!.avatar)
            .placeholderRes(R.drawable.image_loading_small)
            .into(roundImageView).load()

        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_member, item.memberCount.toString())
        holder.setText(R.id.tv_post, item.contentCount.toString())

        // The click opens the circle page first and only then notifies onItemClickListener,
        // passing the position captured when this row was bound.
        holder.setOnClickListener {
            holder.context.let {
                CircleMainActivity.start(it, item.id.toString())
                onItemClickListener?.invoke(position, item)

            }
        }

        // 埋点
        holder as AnalysisModInfo
        // The exposure reports in onViewAttachedToWindow and the scroll listener read this id
        // back; if no id has been stored yet, the lookup gives null and the report string becomes
        // "null".
        holder.modParams["circleid"] = item.id
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 埋点
        val modInfo = holder as? AnalysisModInfo ?: return
        if (holder.itemView.isExposed()) {
            AnalysisApi.showItem(
                owner,
                "personalCircle",
                "circleid",
                "${modInfo.modParams["circleid"]}",
            )
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Walks only the children currently laid out, so a row that stays exposed is reported
            // again on each scroll callback.
            for (item in recyclerView.children) {
                val childViewHolder = recyclerView.getChildViewHolder(item)
                val modInfo = childViewHolder as? AnalysisModInfo ?: continue
                if ( childViewHolder.itemView.isExposed()) {
                    AnalysisApi.showItem(
                        owner,
                        "personalCircle",
                        "circleid",
                        "${modInfo.modParams["circleid"]}",
                    )
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(scrollListener)

    }

    /**
     * Removing the listener on detach stops the adapter from getting scroll events from a
     * RecyclerView it no longer serves.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
