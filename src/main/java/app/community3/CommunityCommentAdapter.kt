/*
 * A grouped list section that shows a header row followed by one row per comment. Row 0 uses the
 * hot-comment header layout, and each later row binds data[position - 1]. Comment rows show the
 * avatar, author, trimmed time, like count and linked text. They also contain a nested image list
 * whose adapter and touch listener are set up once, at creation. Clicks and long clicks go back to
 * the owner through the nullable callback properties, and all image lists in this section share
 * one recycled-view pool.
 */
package app.community3

import app.view.inflateView
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.listener.RecyclerItemClickListener
import app.share.menu.FontSizeItem
import com.bratelor.dls.marble.baseui.recyclerview.DataViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

@StabilityInferred(parameters = 0)
class CommunityCommentAdapter(hotCount: Int) : GroupItem<DataViewHolder<CommunityCommentBean>>() {


    /**
     * Assigning a new value refreshes the whole group.
     */
    var hotCount = hotCount
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * When this is null or empty the section has no rows at all, not even the header.
     */
    var data: List<CommunityCommentBean>? = null
    var onCommentClick: ((CommunityCommentBean) -> Unit)? = null
    var onItemClickWithPosition: ((Int, CommunityCommentBean) -> Unit)? = null
    /**
     * The Boolean is true for a long press on a comment image and false for a long press on the
     * text.
     */
    var onItemLongClick: ((Boolean, View, Int, CommunityCommentBean) -> Boolean)? = null

    override fun onBindViewHolder(holder: DataViewHolder<CommunityCommentBean>, position: Int) {
        // The header row has no comment bound to it.
        if (position == 0) return
        // Rows are shifted by the header: position 1 maps to data[0].
        val comment = data!![position - 1]
        holder.data = comment
        val portraitView = holder.getView(R.id.img_author) as UserPortraitView
        portraitView.loadAvatars(comment.avatar, comment.avatarFrame, comment.grade == 1)
        holder.setOnClickListener(R.id.img_author) { v ->
            PersonV2Activity.launch(holder.context, comment.userId)
        }
        holder.setOnClickListener(R.id.tv_author) {
            PersonV2Activity.launch(holder.context, comment.userId)
        }
        holder.setText(R.id.tv_author, comment.username)
        // Drops the last three characters of the time string; a string shorter than three
        // characters makes substring throw.
        val time = comment.time.substring(0, comment.time.length - 3)
        holder.setText(R.id.tv_create_time, time)
        holder.setText(R.id.tv_num_like, comment.numLike.toString())

        val linkContent = holder.getView(R.id.tv_content) as LinkTextView
        // Comments without inner links get plain text with no link spans.
        val linkItems: List<LinkItem> = comment.innerLinks?.map {
            it.toLinkItem()
        } ?: emptyList()
        // The 15sp base size follows the user's font-size setting.
        linkContent.textSize = FontSizeItem.scaleByFontSize(15f)
        linkContent.setContentWithLinks(
            null,
            comment.content,
            linkItems
        )

        val like = holder.getView(R.id.tv_num_like) as TextView
        if (comment.isLike) {
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_liked_small, 0, 0, 0)
        } else {
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_like_small, 0, 0, 0)
        }
        // Only the callback is notified; the icon and count change on a later rebind.
        like.setOnClickListener {
            onCommentClick?.invoke(comment)
        }
        // The reply background, nested replies and reply count are hidden on every row of this
        // section.
        holder.setVisibility(R.id.v_reply_bg, View.GONE)
        holder.setVisibility(R.id.recycler_view_comment, View.GONE)
        holder.setVisibility(R.id.tv_comment_num, View.GONE)
        holder.setOnClickListener { v ->
            onItemClickWithPosition?.invoke(CommonCommentType.COMMENT, comment)
        }
        holder.setOnLongClickListener(R.id.tv_content) {
            onItemLongClick?.invoke(false, it, CommonCommentType.COMMENT, comment)
            // The long press is consumed whatever the callback returns.
            true
        }
        // Hides the divider on the final row, e.g. with 3 comments, itemCount is 4 and row 3 has
        // no line.
        if (position == itemCount - 1) {
            holder.setVisibility(com.folioreader.R.id.line, View.GONE)
        } else {
            holder.setVisibility(com.folioreader.R.id.line, View.VISIBLE)
        }

        val imgRecyclerView = holder.getView(R.id.recycler_img) as RecyclerView
        // The image adapter comes from onCreateViewHolder and is reused; only its data is swapped.
        val adapter = imgRecyclerView.adapter as PostCommentAdapter.CommentPicAdapter
        adapter.data = comment.imageList
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DataViewHolder<CommunityCommentBean> {
        // Type 1 is a comment row; any other type gets the header layout.
        return when (type) {
            1 -> {
                val itemView = parent.inflateView(R.layout.item_community_comment)
                val holder: DataViewHolder<CommunityCommentBean> =
                    DataViewHolder(itemView, parent.context)
                val imgRecyclerView = holder.getView(R.id.recycler_img) as RecyclerView
                imgRecyclerView.layoutManager = LinearLayoutManager(parent.context)
                imgRecyclerView.adapter = PostCommentAdapter.CommentPicAdapter()
                // All comment rows draw image views from one pool, so scrolling reuses them
                // instead of inflating new ones.
                imgRecyclerView.setRecycledViewPool(sharedPicPool)
                imgRecyclerView.addOnItemTouchListener(
                    RecyclerItemClickListener(
                        imgRecyclerView,
                        { v, position ->
                            val listClick = (v.context as Activity).let {
                                BrowseImageBuilder.fromActivity(it)
                            }
                            // holder.data is read at tap time, so the tap uses whichever comment
                            // is bound to the row at that moment.
                            val picList = (holder.data as CommunityCommentBean).imageList.map {
                                it.url
                            }
                            // The browser opens with all of the comment's image URLs, starting at
                            // the tapped index.
                            listClick.setUrlList(picList).setFirstPosition(position).show()
                        },
                        { v, _ ->
                            onItemLongClick?.invoke(
                                true,
                                v,
                                CommonCommentType.COMMENT,
                                holder.data
                            )
                        })
                )
                holder
            }
            else -> {
                val itemView =
                    parent.inflateView(R.layout.layout_community_hot_comment_top)
                val holder: DataViewHolder<CommunityCommentBean> =
                    DataViewHolder(itemView, parent.context)
                holder
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a comment.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // For example, 2 comments give 3 rows (header plus 2), while an empty list gives 0.
        return if (data != null) {
            (if (data!!.size > 0) data!!.size + 1 else 0)
        } else {
            0
        }
    }

    /**
     * There is one pool per adapter instance, created at construction before any holder can use
     * it.
     */
    val sharedPicPool = RecyclerView.RecycledViewPool()

}
