/*
 * Provides a share-panel action that pins or unpins a post on the server and updates the panel to
 * match. The integer state is 1 when pinned, and any other value counts as not pinned. Both click
 * paths choose the remove or save call from state and run it through CoroutineCall. Only on
 * success do they flip state locally, report it to the callback and redraw the icon and title from
 * the state-based getters.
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

// 帖子置顶
class PostTopFunc(
    private val type: Int,
    val circleId: String?,
    val id: String,
    var state: Int,
    val callback: PostTopCallback,
    val lifecycleOwner: LifecycleOwner
) : ActionItem() {
    interface PostTopCallback {
        fun onStateChanged(state: Int)
    }

    override fun getIconRes(): Int {
        // Only exactly 1 counts as pinned, so a state of 2 shows the plain pin icon and sends a
        // save request.
        return if (state == 1) {
            R.drawable.icon_post_top_cancel
        } else {
            R.drawable.icon_post_top
        }
    }

    override fun getBubbleIconRes(): Int {
        return if (state == 1) {
            R.drawable.icon_post_top_cancel_bubble
        } else {
            R.drawable.icon_post_top_bubble
        }
    }

    override fun getTitle(): String {
        return if (state == 1) {
            ResUtils.getString(R.string.post_top_cancel)
        } else {
            ResUtils.getString(R.string.post_top_setup)
        }
    }

    override fun getFuncType(): Int {
        return 1
    }

    var repo = CommunityBlockPresenter()
    override fun onClick(icon: ImageView?, title: TextView?, sharePanel: SharePanel?) {
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "sharepanel",
            "detailPageSetTop",
            "id",
            id,
            "type",
            type.toString(),
            "circleID",
            circleId
        )
        // 1 sends remove; any other value sends save.
        val call = if (state == 1) repo.removePostTop(id) else repo.savePostTop(id)
        CoroutineCall.async(
            call,
            onNetError = {
                AHToastUtils.showPlainToast(it.message)
            }) {
            // 成功后切换置顶状态
            state = if (state == 1) 0 else 1
            // Unlike the featured action, the new state is computed locally rather than taken from
            // the response. A state of 2 therefore becomes 1 after a successful save.
            callback.onStateChanged(state)
            icon?.setImageResource(getIconRes())
            title?.text = getTitle()
        }
    }

    /**
     * Single-view variant with the same request and flip but no analytics event. When the view is
     * a TextView, its bubble icon is drawn 15dp square to the left of the text.
     */
    override fun onClickView(view: View?, sharePanel: SharePanel?) {
        val call = if (state == 1) repo.removePostTop(id) else repo.savePostTop(id)
        CoroutineCall.async(
            call,
            onNetError = {
                AHToastUtils.showPlainToast(it.message)
            }) {
            state = if (state == 1) 0 else 1
            callback.onStateChanged(state)
            (view as? TextView)?.run {
                text = getTitle()
                val drawable = ResUtils.getDrawable(getBubbleIconRes())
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
