/*
 * Binds one comment row. It loads the avatar, fills in the name, like count, relative time and
 * content, and shows the delete label only when the item is flagged for it. Content starts
 * collapsed to five lines until the extend tap marks the item as extended and the row is rebound.
 * A long press tints the content background and opens a bubble menu with a single copy entry;
 * dismissing the menu clears the tint. Delete and like taps go, with the bound position and item,
 * to the CommentClickListener passed to the constructor.
 */
package app.feed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.popup3.BubblePopup
import time.TimeUtils2
import app.util.BarUtils
import app.util.ClipboardUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import image3.ImageLoader
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

@StabilityInferred(parameters = 0)
class CommentAdapter : ItemDelegate<CommentBean> {


    /**
     * Base width in pixels for the long-press popup; each long press adds 30% of the screen's long
     * side to it.
     */
    private var popupWidth = 0

    /**
     * Receives delete and like taps; set once in the constructor.
     */
    private val clickListener: CommentClickListener

    interface CommentClickListener {
        fun onDelete(position: Int, `object`: CommentBean)
        fun onLike(position: Int, `object`: CommentBean)
    }

    constructor(popupWidth: Int, clickListener: CommentClickListener) {
        this.popupWidth = popupWidth
        this.clickListener = clickListener
    }


    override fun getLayoutRes(): Int {
        return R.layout.indext_comment_item_layout
    }

    @SuppressLint("CheckResult")
    override fun onBindItem(
        itemAdapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        `object`: CommentBean,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The avatar is requested cropped to a 28dp square, converted to pixels, with a default
        // profile drawable as the placeholder.
        ImageLoader.newRequest(holder.context)
            .placeholder(R.drawable.default_other_user_profile)
            .load(
                ImageLoader.buildCropUrl(
                    `object`.avatar,
                    ResUtils.dpToPx(28f).toInt(),
                    ResUtils.dpToPx(28f).toInt(), true
                )
            )
            .into(holder.getView(R.id.riv_commentlist_item_pic) as ImageView)
            .start()

        // A null or empty relative-time string falls back to the localized "just now" text.
        var timeStr =TimeUtils2.formatRelativeString(`object`.time)
        if (timeStr.isNullOrEmpty()) {
            timeStr = ResUtils.getString(com.folioreader.R.string.justNow)
        }
        // A positive numLike is shown as digits, for example 12 shows "12"; zero or less shows the
        // index_zan_text string instead.
        holder.setText(R.id.txt_commentlist_item_username, `object`.username)
            .setText(
                R.id.txt_commentlist_item_numLike,
                if (`object`.numLike > 0) Integer.toString(`object`.numLike) else ResUtils.getString(
                    R.string.index_zan_text
                )
            )
            .setText(R.id.txt_commentlist_item_time, timeStr)
        val spanTextView =
            holder.itemView.findViewById<SpanBehindTextLayout>(R.id.sbtl_commentlist_item_content)
        // Marks the item as extended and rebinds this position, so the next bind lifts the
        // content's line limit.
        holder.setOnClickListener(
            R.id.txt_commentlist_item_extend,
            View.OnClickListener {
                `object`.setHasExtended(true)
                itemAdapter.notifyItemChanged(position)
            })
        val likeCountTv = holder.getView<TextView>(R.id.txt_commentlist_item_numLike)
        // The icon follows isLike and is drawn to the left of the count text.
        val likeIconRes =
            if (`object`.isLike) ResUtils.getDrawable(R.drawable.icon_liked_small) else ResUtils.getDrawable(
                R.drawable.icon_like_small
            )
        likeCountTv.setCompoundDrawablesWithIntrinsicBounds(likeIconRes, null, null, null)
        // 999 lines when extended, 5 otherwise; nothing in this adapter clears the extended flag.
        spanTextView.setMaxLine(if (`object`.hasExtended()) 999 else 5)
        spanTextView.text = `object`.content
        // GONE hides the delete label and also removes its space from the layout.
        holder.setVisibility(
            R.id.tv_del,
            if (`object`.isDelete) View.VISIBLE else View.GONE
        )
        val contentBackground = holder.getView<FrameLayout>(R.id.fl_commentlist_item_contentBackground)

        // 长按
        spanTextView.setOnLongClickListener { v: View ->
            contentBackground.setBackgroundResource(R.drawable.background_roundcorners_5dp_ff353849)
            // The menu holds only the copy entry, so its strings double as the action keys.
            val menuItems: MutableList<String> = ArrayList()
            menuItems.add(ResUtils.getString(com.folioreader.R.string.copy))
            val popupMenu = BubblePopup(spanTextView.context, spanTextView)
            // Width is popupWidth plus 30% of the long side, capped at the long side. With a
            // 2000px long side, popupWidth 300 gives 900, and popupWidth 1600 gives 2200, capped
            // to 2000.
            popupMenu.width = (popupWidth + (BarUtils.getScreenLongSide() * 0.3).toInt()).coerceAtMost(BarUtils.getScreenLongSide())
            popupMenu
                .withItems(menuItems)
                .withListener { position: Int, item: String? ->
                    if (ResUtils.getString(com.folioreader.R.string.copy) == item) {
                        ClipboardUtils.setClipboardText(spanTextView.text as String)
                        popupMenu.dismiss()
                    }
                }
                .withOnDismissListener {
                    // Runs on every dismiss, so the tint set at the start of the long press is
                    // always undone.
                    contentBackground.background = ColorDrawable(Color.TRANSPARENT)
                }
                .show()
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        holder.setOnClickListener(
            R.id.tv_del,
            View.OnClickListener {
                // The position is the one captured at bind time.
                clickListener.onDelete(position, `object`)
            })
        holder.setOnClickListener(
            R.id.txt_commentlist_item_numLike,
            View.OnClickListener {
                clickListener.onLike(position, `object`)
            })
    }
}
