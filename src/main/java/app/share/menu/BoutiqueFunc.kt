/*
 * Provides a share-panel action that marks or unmarks a post as featured on the server and shows
 * the result in the panel. The mutable state string holds the featured flag: any non-empty value
 * means featured, and null or empty means not. Both click paths pick the remove or save call from
 * that state and run it through CoroutineCall. On success they store the server's returned value
 * as the new state, notify the callback, then redraw the icon and title from the same state-based
 * getters.
 */
package app.share.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import community.post.CommunityBlockPresenter
import shareitem.ActionItem
import share.SharePanel

// 帖子精华
class BoutiqueFunc(
    private val type: Int,
    val circleId: String?,
    val id: String,
    var state: String?,
    val callback: BoutiqueCallback,
    val lifecycleOwner: LifecycleOwner
) : ActionItem() {
    /**
     * Receives the new state after each successful request, so the owner can keep its own copy of
     * the post in step.
     */
    interface BoutiqueCallback {
        fun onStateChanged(state: String?)
    }

    override fun getIconRes(): Int {
        // A non-empty state means the post is already featured, so the cancel icon is offered;
        // null or empty gives the plain icon.
        return if (!state.isNullOrEmpty()) {
            R.drawable.icon_post_boutique_cancel
        } else {
            R.drawable.icon_post_boutique
        }
    }

    override fun getBubbleIconRes(): Int {
        return if (!state.isNullOrEmpty()) {
            R.drawable.icon_post_boutique_cancel_bubble
        } else {
            R.drawable.icon_post_boutique_bubble
        }
    }

    override fun getTitle(): String {
        return if (!state.isNullOrEmpty()) {
            ResUtils.getString(R.string.post_boutique_cancel)
        } else {
            ResUtils.getString(R.string.post_boutique_setup)
        }
    }

    override fun getFuncType(): Int {
        return 1
    }

    /**
     * Shared by both click paths to build the save and remove calls.
     */
    var repo = CommunityBlockPresenter()
    override fun onClick(icon: ImageView?, title: TextView?, sharePanel: SharePanel?) {
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "sharepanel",
            "detailPageFeatured",
            "id",
            id,
            "type",
            type.toString(),
            "circleID",
            circleId
        )
        // The request is chosen from the state before the click. State is replaced only in the
        // success block, so a failed call changes nothing but shows the toast.
        val call = if (!state.isNullOrEmpty()) repo.removePostBoutique(id) else repo.savePostBoutique(id)
        CoroutineCall.async(
            call,
            onNetError = {
                AHToastUtils.showPlainToast(it.message)
            }) {
            // 精华状态取接口返回值
            state = it
            // The getters below read the state just stored, so the icon and title follow the
            // server's answer.
            callback.onStateChanged(state)
            icon?.setImageResource(getIconRes())
            title?.text = getTitle()
        }

    }

    override fun onClickView(view: View?, sharePanel: SharePanel?) {
        // Variant for an item shown as a single view rather than icon plus title. It sends the
        // same request but logs no analytics event.
        val call = if (!state.isNullOrEmpty()) repo.removePostBoutique(id) else repo.savePostBoutique(id)
        CoroutineCall.async(
            call,
            onNetError = {
                AHToastUtils.showPlainToast(it.message)
            }) {
            state = it
            callback.onStateChanged(state)
            (view as? TextView)?.run {
                text = getTitle()
                val drawable = ResUtils.getDrawable(getBubbleIconRes())
                // setCompoundDrawables needs explicit bounds, so the icon is sized to a 15dp
                // square rounded to pixels, e.g. 30 px at density 2.
                drawable.setBounds(
                    0,
                    0,
                    ResUtils.roundDpToPx(15f),
                    ResUtils.roundDpToPx(15f)
                )
                setCompoundDrawables(drawable, null, null, null)
            }
        }

    }
}
