/*
 * Compound view that shows a feed card's author (avatar and name) next to like, comment and share
 * controls, and implements CommentBarView. The icons and counts share one click listener that
 * forwards to the CommentBarListener given to setListener, so taps before that call do nothing.
 * bindCard fills in the author and decides whether tapping it opens a profile. setLiked,
 * setCommentNum and setLikeNum update the counters, and the visibility setters hide controls with
 * GONE. Several CommentBarView methods have empty bodies.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HomeVideoSocialBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.social.widget.CommentBarView
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import app.util.NumberFormatter
import app.util.ResUtils

class SocialBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CommentBarView {

    val bind: HomeVideoSocialBinding

    private var listener: CommentBarView.CommentBarListener? = null

    /**
     * This is declared before init so it is already built when init registers it. The listener
     * field is read at click time, and a null listener returns without acting. A count and its
     * icon call the same callback; share has only its icon.
     */
    val clickListener = OnClickListener { v ->
        val listener: CommentBarView.CommentBarListener = listener ?: return@OnClickListener
        when (v.id) {
            R.id.img_comment -> listener.onComment()
            R.id.tv_commentNum -> listener.onComment()
            R.id.img_like -> listener.onLike()
            R.id.tv_likeNum -> listener.onLike()
            R.id.img_share -> listener.onShare()
        }
    }

    init {
        // Inflating with this as the parent adds the layout's views directly into this
        // ConstraintLayout.
        bind = HomeVideoSocialBinding.inflate(LayoutInflater.from(context), this)

        bind.imgComment.setOnClickListener(clickListener)

        bind.imgLike.setOnClickListener(clickListener)

        bind.imgShare.setOnClickListener(clickListener)

        bind.tvLikeNum.setOnClickListener(clickListener)

        bind.tvCommentNum.setOnClickListener(clickListener)

    }

    override fun setLiked(liked: Boolean) {
        // The icon, its tint and the count text switch together between the liked and unliked pair
        // of colors.
        bind.imgLike.setImageResource(if (liked) R.drawable.icon_liked else R.drawable.icon_like)
        bind.imgLike.setImageTintList(ColorStateList.valueOf(if (liked) 0xffff7963.toInt() else 0xff6d6d6d.toInt()))
        bind.tvLikeNum.setTextColor(if (liked) 0xffff7963.toInt() else 0xff6d6d6d.toInt())
    }

    override fun setCollected(collected: Boolean) {
    }

    fun clearContent() {
        // Only the author avatar and name are cleared; counts and click listeners stay as they
        // were set.
        bind.imgAuthor.setImageDrawable(null)
        bind.tvAuthor.setText(null)
    }

    fun bindCard(card: HomeVideoFragment.FeedCard, clickable: Boolean) {
        ImageLoader.newRequest(context).url(card.authorAvatar)
            .placeholderRes(R.drawable.default_other_user_profile).setCache(false, true)
            .roundCorners().into(bind.imgAuthor).load()
        bind.tvAuthor.text = card.authorName

        // Profile links are set only when clickable is true and card.timestamp is non-null,
        // because openUserProfile takes a non-null Long. A null sourceTag becomes an empty string,
        // which leads to the toast.
        if (clickable && card.timestamp != null) {
            bind.imgAuthor.setOnClickListener {
                openUserProfile(card.timestamp, card.sourceTag ?: "")
            }

            bind.tvAuthor.setOnClickListener {
                openUserProfile(card.timestamp, card.sourceTag ?: "")
            }
        } else {
            // setOnClickListener marks a view clickable and passing null does not undo that, so
            // isClickable is reset explicitly.
            bind.imgAuthor.setOnClickListener(null)
            bind.imgAuthor.isClickable = false
            bind.tvAuthor.setOnClickListener(null)
            bind.tvAuthor.isClickable = false
        }
    }

    fun openUserProfile(userId: Long, state: String) {
        // Only the exact state "ACTIVE" opens PersonV2Activity, with the id passed as text. Any
        // other state, including the empty string, shows the prohibition toast.
        if ("ACTIVE" == state) {
            PersonV2Activity.launch(context, userId.toString())
        } else {
            AHToastUtils.showFormattedResToast(R.string.user_prohibition_nick)
        }
    }

    override fun setCommentNum(num: Long) {
        // A count of zero or below shows the label text instead of a number. Positive values go
        // through NumberFormatter.formatCount.
        if (num <= 0) {
            bind.tvCommentNum.text = ResUtils.getString(R.string.index_comment_text)
        } else {
            bind.tvCommentNum.text = NumberFormatter.formatCount(num)
        }
    }

    override fun setLikeNum(num: Long) {
        if (num <= 0) {
            bind.tvLikeNum.text = ResUtils.getString(R.string.like)
        } else {
            bind.tvLikeNum.text = NumberFormatter.formatCount(num)
        }
    }

    override fun setListener(listener: CommentBarView.CommentBarListener) {
        this.listener = listener
    }

    override fun setShareEnable(enable: Boolean) {
        // A disabled view does not run its click listener, so onShare stops firing while sharing
        // is disabled.
        bind.imgShare.isEnabled = enable
    }

    fun setShowAllSocialBtn(show: Boolean) {
        // GONE is used rather than INVISIBLE, so hidden controls take up no space in the layout.
        val v = if (show) View.VISIBLE else View.GONE
        bind.imgLike.visibility = v
        bind.tvLikeNum.visibility = v
        bind.imgComment.visibility = v
        bind.tvCommentNum.visibility = v
        bind.imgShare.visibility = v
    }

    override fun setShowCollect(show: Boolean) {
    }

    override fun setShowShare(show: Boolean) {
        bind.imgShare.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setComment(text: CharSequence) {
    }
}
