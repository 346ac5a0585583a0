/*
 * Shows a header row followed by one row per comment, each with author, avatar, trimmed time, like
 * count, linked text and a nested vertical list of the comment's images. Position 0 is the header
 * and binds nothing, and position n binds data[n - 1]. The nested list gets two handlers at
 * creation. The first opens a preview starting at the touched image, and the second forwards to
 * onItemLongClick with the image flag set. Text long presses pass the flag as false. Author taps
 * open the profile, while like and row taps go to the other nullable callbacks.
 */
package app.community3

import app.view.inflateView
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.share.menu.FontSizeItem
import app.touch.RecyclerItemTouchListener
import com.bratelor.dls.marble.baseui.recyclerview.DataViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

@StabilityInferred(parameters = 0)
class CommunityCommentAdapter2(mode: Int) : GroupItem<DataViewHolder<CommunityCommentBean>>() {
    /**
     * Assigning mode rebinds every row through notifyDataSetChanged.
     */
    var mode = mode
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One pool is shared by every nested image list this adapter creates, so image item views can
     * be reused across comment rows.
     */
    val recycledPool = RecyclerView.RecycledViewPool()

    var data: List<CommunityCommentBean>? = null
    var onLikeClick: ((CommunityCommentBean) -> Unit)? = null
    var onItemClick: ((itemType: Int, CommunityCommentBean?) -> Unit)? = null
    /**
     * The Boolean result is handed back to the image handler. The text path ignores it and always
     * reports true.
     */
    var onItemLongClick: ((isImageOperate:Boolean, View, Int, CommunityCommentBean) -> Boolean)? = null

    companion object {
        /**
         * Reads the bean from the holder rather than capturing one, because this handler is
         * attached once at creation and must follow later rebinds. view.context must be an
         * Activity or the cast throws.
         */
        private fun previewImages(dataViewHolder: DataViewHolder<CommunityCommentBean>, view: View, index: Int) {
            val images = dataViewHolder.data.imageList.map { it.url }

            BrowseImageBuilder.fromActivity(view.context as Activity)
                .setUrlList(images)
                .setFirstPosition(index)
                .show()
        }

        private fun openAuthorPortrait(dataViewHolder: DataViewHolder<CommunityCommentBean>, bean: CommunityCommentBean, it: View) {
            PersonV2Activity.launch(dataViewHolder.context, bean.userId)
        }

        private fun openAuthorName(dataViewHolder: DataViewHolder<CommunityCommentBean>, bean: CommunityCommentBean, it: View) {
            PersonV2Activity.launch(dataViewHolder.context, bean.userId)
        }

        private fun CommunityCommentAdapter2.dispatchLikeClick(bean: CommunityCommentBean, it: View) {
            onLikeClick?.invoke(bean)
        }

        private fun CommunityCommentAdapter2.dispatchItemClick(
            bean: CommunityCommentBean,
            it: View
        ) {
            // Rows are reported with the type from HotCommentType.itemType(), and the bean is
            // never null on this path.
            onItemClick?.invoke(HotCommentType.itemType(), bean)
        }

        private fun CommunityCommentAdapter2.dispatchItemLongClick(
            bean: CommunityCommentBean,
            it: View
        ): Boolean {
            onItemLongClick?.invoke(false, it, HotCommentType.itemType(), bean)
            return true
        }

        /**
         * Yields null when no long-press callback is set; otherwise it passes on whatever the
         * callback returns.
         */
        private fun CommunityCommentAdapter2.onImageTouch(userId: DataViewHolder<CommunityCommentBean>, view: View, index: Int): Boolean? {
            return onItemLongClick?.invoke(true, view, HotCommentType.itemType(), userId.data)
        }
    }

    override fun onBindViewHolder(holder: DataViewHolder<CommunityCommentBean>, position: Int) {
        // The header row has no bean, so binding stops here and the header is left as inflated.
        if (position == 0) {
            return
        }
        //解决首个item问题
        val bean = data!![position - 1]
        holder.setData(bean)
        holder.itemView.run {
            val imgAuthor =holder.getView(R.id.img_author) as UserPortraitView
            imgAuthor .loadAvatars(bean.avatar,bean.avatarFrame, bean.grade == 1)

            holder.setOnClickListener(R.id.img_author) { openAuthorPortrait(holder, bean, it) }
            holder.setOnClickListener(R.id.tv_author) { openAuthorName(holder, bean, it) }
            holder.setText(R.id.tv_author, bean.username)
            holder.setText(R.id.tv_create_time, bean.time.substring(0, bean.time.length - 3))
            holder.setText(R.id.tv_num_like, "${bean.numLike}")

            val tvContent = holder.getView(R.id.tv_content) as LinkTextView
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
            tvContent.setContentWithLinks(null, bean.content, bean.innerLinks?.map { it.toLinkItem() } ?: emptyList())

            (holder.getView(R.id.tv_num_like) as TextView).let {
                if (bean.isLike) it.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_liked_small, 0, 0, 0)
                else it.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_like_small, 0, 0, 0)
                it.setOnClickListener { dispatchLikeClick(bean, it) }
            }

            // These parts are hidden on every bind, so no row of this adapter shows reply or
            // comment-count views, even after recycling.
            holder.setVisibility(R.id.v_reply_bg, View.GONE)
            holder.setVisibility(R.id.recycler_view_comment, View.GONE)
            holder.setVisibility(R.id.tv_comment_num, View.GONE)

            holder.setOnClickListener { dispatchItemClick(bean, it) }
            holder.setOnLongClickListener(R.id.tv_content) { dispatchItemLongClick(bean, it) }

            // With three comments itemCount is 4, so only position 3 hides its divider line.
            if (position == itemCount - 1) {
                holder.setVisibility(com.folioreader.R.id.line, View.GONE)
            } else {
                holder.setVisibility(com.folioreader.R.id.line, View.VISIBLE)
            }

            val rv = holder.getView(R.id.recycler_img) as RecyclerView
            // The cast holds because every viewType 1 holder got a CommentPicAdapter in
            // onCreateViewHolder, and only positions from 1 on, which are all type 1, reach here.
            val adapter = rv.adapter as CommunityPostCommentAdapter.CommentPicAdapter
            adapter.setData(bean.imageList)
            adapter.notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder<CommunityCommentBean> {
        // Any view type other than 1 builds the header layout.
        return if (viewType == 1) {
            val itemView = parent.inflateView(R.layout.item_community_comment)
            val dataViewHolder = DataViewHolder<CommunityCommentBean>(itemView, parent.context)
            // The boutique mark is shown once at creation, since binding never changes it.
            dataViewHolder.setVisibility(R.id.img_boutique, View.VISIBLE)
            val rv = dataViewHolder.getView(R.id.recycler_img) as RecyclerView
            rv.layoutManager = LinearLayoutManager(parent.context)
            rv.adapter = CommunityPostCommentAdapter.CommentPicAdapter()
            rv.setRecycledViewPool(recycledPool)
            rv.addOnItemTouchListener(RecyclerItemTouchListener(rv,
                { view, index -> previewImages(dataViewHolder, view, index) },
                { view, index -> onImageTouch(dataViewHolder, view, index) })
            )
            return dataViewHolder
        } else {
            val itemView = parent.inflateView(R.layout.layout_community_boutique_comment_top)
            return DataViewHolder<CommunityCommentBean>(itemView, parent.context)
        }
    }


    /**
     * The header slot is added only when there are comments, so an empty or null list shows no
     * rows at all rather than a lone header; 3 comments give 4 rows.
     */
    override fun getItemCount() = (data?.size ?: 0).run { if (this > 0) this + 1 else this }

    override fun getItemViewType(position: Int): Int {
        // Pairs with onCreateViewHolder: type 0 yields the header layout and type 1 a comment row
        // with its image list.
        return if (position == 0) 0 else 1
    }



}
