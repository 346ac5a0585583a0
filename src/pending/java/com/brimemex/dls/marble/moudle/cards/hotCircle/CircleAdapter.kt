/*
 * RecyclerView adapter for hot-circle cards, each showing an avatar, member and post counts, a
 * name, and a join button that follows the item's isHasJoin flag. Binding stores tracking
 * key-value pairs on the holder, and the attach and click analytics calls read them back through
 * trackArgs. Tapping join while logged in calls the circle API, then flips the flag and redraws
 * the row. A CircleJoinEvent on the default EventBus updates matching rows the same way. The
 * adapter is on the bus only while it is attached to a RecyclerView and its lifecycle owner has
 * not been destroyed.
 */
package com.brimemex.dls.marble.moudle.cards.hotCircle

import app.util.ResUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import host.ListHost
import com.brimemex.dls.marble.common.im.extensions.inflate
import holder.SquareViewHolder
import adapter.BaseListAdapter
import adapter.BaseViewHolder
import logger.Logger as LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import format.NumberFormatter
import network.request
import app.api2.MarbleApiService.CircleApi
import event.CircleEvents.CircleJoinEvent
import app.core.UserSession

class CircleAdapter(val lifecycleOwner: LifecycleOwner, private val outHolder: ListHost) : BaseListAdapter<CircleItem>(R.layout.history_item_square_community_hot_circle) {

    /**
     * Converted from dp to pixels once at construction and passed to every loadImage call.
     */
    private val imageWidth: Int = ResUtils.dp2px(210f)
    private val imageHeight: Int = ResUtils.dp2px(122f)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val root = parent.inflate(R.layout.history_item_square_community_hot_circle)
        return SquareViewHolder(root, parent.context, "", mutableMapOf())
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as SquareViewHolder).run {
            // This runs each time a row re-enters the window, so one row can report several show
            // events. A null trackArgs is spread as an empty array, so no extra arguments are
            // sent.
            AnalysisApi.showHolderItem(lifecycleOwner, outHolder, "itemCircle", *(trackArgs()
                ?: arrayOf()))
        }
    }

    override fun bindItem(holder: BaseViewHolder?, item: CircleItem?, position: Int) {
        holder ?: return
        item ?: return
        (holder as SquareViewHolder).run {
            // The pairs alternate key then value. Later analytics calls read them at report time,
            // so they reflect the latest bind.
            setTrackParams(
                "ID",
                item.id.toString(),
                "orManMade",
                item.orManMade ?: "",
                "isJoin",
                if (item.isHasJoin) "1" else "0"
            )
            val urlAvatar = item.avatar
            loadImage(R.id.img_avatar, urlAvatar, R.drawable.image_loading, imageWidth, imageHeight)

            setText(R.id.tv_members_posts, String.format(ResUtils.getString(R.string.square_circle_members_posts), NumberFormatter.format(item.memberCount), NumberFormatter.format(item.contentCount)))
            setText(R.id.tv_name, item.name)

            val textJoin = getView<TextView>(R.id.tv_join)
            if (item.isHasJoin) {
                textJoin.text = ResUtils.getString(R.string.already_join)
                textJoin.setTextColor(ResUtils.getColor(R.color.text_color_hint))
            } else {
                textJoin.text = ResUtils.getString(R.string.square_join_circle)
                textJoin.setTextColor(ResUtils.getColor(R.color.text_color_important))
            }
            // The listener is replaced on every bind, so it always captures the current item. For
            // an already joined circle, the tap opens the circle page instead of joining again.
            textJoin.setOnClickListener {
                AnalysisApi.clickItem(lifecycleOwner, outHolder, "join", *(trackArgs()
                    ?: arrayOf()))
                if (UserSession.getInstance().isLoggedIn) {
                    if (item.isHasJoin) {
                        CircleMainActivity.open(context, item.id.toString())
                    } else {
                        CircleApi().joinCircle(item.id.toString(), 1).request(onError = {
                            LogUtils.e(it.message)
                        }) {
                            // The item is changed in place. Its position is then looked up with
                            // indexOf rather than taken from the bind position, because the list
                            // may have shifted while the request was running. A missing item or
                            // null list gives -1, and no row is redrawn.
                            item.isHasJoin = true
                            val index = currentItems()?.indexOf(item) ?: -1
                            if (index >= 0) notifyItemChanged(index)
                        }
                    }
                } else {
                    AuthActivity.start(context)
                }
            }

            setOnItemClickListener {
                AnalysisApi.clickItem(lifecycleOwner, outHolder, "itemCircle", *(trackArgs()
                    ?: arrayOf()))
                CircleMainActivity.open(context, item.id.toString())
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The destroy observer covers the case where the owner is destroyed before any detach call
        // arrives.
        EventBus.getDefault().register(this)
        // Make sure the adapter stops receiving events once its owner is destroyed
        lifecycleOwner.lifecycle.addObserver(destroyObserver)
    }

    /**
     * Property initializers run at construction, so this exists before any attach callback uses
     * it.
     */
    private val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            EventBus.getDefault().unregister(this@CircleAdapter)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        EventBus.getDefault().unregister(this)
        // Removed so that a later destroy does not unregister again after the detach.
        lifecycleOwner.lifecycle.removeObserver(destroyObserver)
    }

    /**
     * ThreadMode.MAIN keeps notifyItemChanged on the main thread. Only rows whose state differs
     * are redrawn. For example, an event with circleId "42" and isJoin true flips a row whose id
     * is 42 and isHasJoin is false. A repeated event with the same values changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun refreshJoin(event: CircleJoinEvent) {
        currentItems()?.forEachIndexed { index, item ->
            if (item.id.toString() == event.circleId() && item.isHasJoin != event.isJoin) {
                item.isHasJoin = event.isJoin
                notifyItemChanged(index)
            }
        }
    }
}
