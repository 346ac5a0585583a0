/*
 * Binds a list of comment beans into rows showing author, avatar, trimmed time, like count and
 * icon, and body text with inline links. Rows at level 3 or more get a bold, tappable prefix
 * naming the user being replied to. Taps on the author open that user's profile. Like, row and
 * long-press events go to the nullable callbacks the host assigns, and a null callback makes the
 * event do nothing.
 */
package app.community3

import app.view.inflateView
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.share.menu.FontSizeItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

@StabilityInferred(parameters = 0)
class CommunityCommentDetailAdapter(mode: Int) : GroupItem<RecyclerViewHolder>() {
    /**
     * Assigning mode rebinds every row through notifyDataSetChanged.
     */
    var mode = mode
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list counts as zero rows, so the data!! in onBindViewHolder is not reached before a
     * list is assigned.
     */
    var data: List<CommunityCommentBean>? = null
    var onLikeClick: ((CommunityCommentBean) -> Unit)? = null
    var onItemClick: ((CommunityCommentBean) -> Unit)? = null
    var onItemLongClick: ((View, CommunityCommentBean) -> Unit)? = null

    companion object {
        private fun openAuthorName(helper: RecyclerViewHolder, bean: CommunityCommentBean, v: View) {
            PersonV2Activity.actionStart(helper.context, bean.userId)

        }

        private fun openAuthorPortrait(helper: RecyclerViewHolder, bean: CommunityCommentBean, v: View) {
            PersonV2Activity.actionStart(helper.context, bean.userId)
        }

        /**
         * The dispatch helpers are extensions so they can read this adapter's callbacks while
         * living in the companion.
         */
        private fun CommunityCommentDetailAdapter.dispatchLikeClick(bean: CommunityCommentBean, v: View) {
            onLikeClick?.invoke(bean)
        }

        private fun CommunityCommentDetailAdapter.dispatchItemClick(bean: CommunityCommentBean, v: View) {
            onItemClick?.invoke(bean)
        }

        /**
         * Returns true whether or not a callback is set, so the long press is consumed and the
         * row's click does not fire after it.
         */
        private fun CommunityCommentDetailAdapter.dispatchItemLongClick(bean: CommunityCommentBean, v: View): Boolean {
            onItemLongClick?.invoke(v, bean)
            return true
        }
    }

    override fun getItemCount() = data?.size ?: 0


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val bean = data!![position]
        holder.run {
            setText(R.id.tv_author, bean.username)
            // Drops the last three characters of time, so a 19-character value shows its first 16;
            // a value shorter than three characters makes substring throw.
            setText(R.id.tv_create_time, bean.time.substring(0, bean.time.length - 3))
            setText(R.id.tv_num_like, "${bean.numLike}")
            setOnClickListener(R.id.tv_author) { openAuthorName(this, bean, it) }
            setOnClickListener(R.id.img_author) { openAuthorPortrait(this, bean, it) }
            val headView =  getView(R.id.img_author) as UserPortraitView
            headView .loadAvatars(bean.avatar, bean.avatarFrame, bean.grade == 1)
            val tvContent = getView(R.id.tv_content) as LinkTextView
            // Size is reset on each bind so recycled rows follow the current font-size setting,
            // scaled from a 15 dip base.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
            if (bean.level < 3) {
                tvContent.setContentWithLinks(null, bean.content, bean.innerLinks?.map { it.toLinkItem() } ?: emptyList())
            } else {
                val textBuilder = SpannableStringBuilder()
                textBuilder.append(ResUtils.getString(R.string.reply) + " ")
                // star marks where the name begins, so the spans cover the name and colon but not
                // the reply label; a 5-character label plus its space gives star = 6.
                val star = textBuilder.length
                //reply
                textBuilder.append(bean.toUserName + "：")

                val replySpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PersonV2Activity.actionStart(context, bean.toUserId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // no default link styling; the appearance span sets the look
                    }
                }

                val spanC89008 = TextAppearanceSpan("", Typeface.BOLD, ResUtils.spToPx(16f).toInt(),
                    ColorStateList.valueOf(ResUtils.getColor(com.folioreader.R.color.text_9)), null)

                // Both spans end at the current length, just after the colon, and the exclusive
                // end keeps content appended later from being styled or clickable.
                textBuilder.setSpan(spanC89008, star, textBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                textBuilder.setSpan(replySpan, star, textBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvContent.setContentWithLinks(textBuilder, bean.content, bean.innerLinks?.map { it.toLinkItem() } ?: emptyList())
            }



            (getView(R.id.tv_num_like) as TextView).let {
                // Both icon branches are set on each bind because a recycled holder would
                // otherwise keep the previous row's icon.
                if (bean.isLike) it.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_liked_small, 0, 0, 0)
                else it.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_like_small, 0, 0, 0)
                it.setOnClickListener { dispatchLikeClick(bean, it) }
            }
            setOnClickListener { dispatchItemClick(bean, it) }
            setOnLongClickListener(R.id.tv_content) {
                dispatchItemLongClick(bean, it)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(R.layout.item_community_comment_detail)
        // The movement method is set once per created holder; without it the reply name's
        // ClickableSpan would never receive taps.
        val holder = RecyclerViewHolder(itemView, parent.context)
        (holder.getView(R.id.tv_content) as TextView).movementMethod = LinkMovementMethod.getInstance()
        return holder
    }


}
