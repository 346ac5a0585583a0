/*
 * Binds one user row of a fans or follow list: avatar, name, two counters, a grade badge and an
 * action button. viewBindData fills the views and hands the button's look to bindActionButton.
 * That method picks the background, text colour and label from relationType and, for type 0, from
 * the adapter-wide followsMe and following flags. Button taps go to onFollowClick, and row taps
 * open PersonV2Activity with the user's id.
 */
package follow.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import app.follow.model.FanUser

class FollowFansAdapter : PreloadingRecyclerAdapter<FanUser>(R.layout.item_follow_fans) {
    /**
     * Shared by every row and read only in the relationType 0 branch; rows already bound keep
     * their label until they are bound again.
     */
    var followsMe = false
    var following = false
    /**
     * Gets the row's item and the position it was bound at; while this is null, button taps do
     * nothing.
     */
    var onFollowClick: ((FanUser, Int) -> Unit)? = null
    override fun viewBindData(holder: RecyclerViewHolder?, data: FanUser?, position: Int) {
        // holder and data are force-unwrapped, so a null from the base adapter throws here.
        val rivAvatar = holder!!.getView(R.id.riv_avatar) as RoundImageView
        ImageLoader.newRequest(rivAvatar.context)
            .url(data!!.avatar)
            .roundCorners()
            .into(rivAvatar)
            .placeholderRes(R.drawable.default_user_head)
            .load()

        holder.setText(R.id.tv_name, data.name)
        holder.setText(R.id.tv_praise, data.likesNum.toString())
        holder.setText(R.id.tv_post, data.contentNum.toString())

        val ivGradeV = holder.getView(R.id.iv_grade_v) as ImageView
        // Only grade 0 hides the badge; any other value shows it.
        if (data.grade == 0) {
            ivGradeV.visibility = View.GONE
        } else {
            ivGradeV.visibility = View.VISIBLE
        }
        val tvAction = holder.getView(R.id.tv_action) as TextView
        // A relation type of -1 hides the action button
        bindActionButton(tvAction, data.relationType) { relationType ->
            if (relationType == -1) {
                tvAction.visibility = View.GONE
            } else {
                tvAction.visibility = View.VISIBLE
            }
        }

        tvAction.setOnClickListener {
            onFollowClick?.invoke(data, position)
        }

        holder.itemView.setOnClickListener {
            PersonV2Activity.actionStart(holder.itemView.context, data.id)
        }
    }

    /**
     * Values outside 0..3 match no branch, so the button keeps its previous background, colour and
     * text and only conversion runs; that is how -1 reaches the hide step.
     */
    fun bindActionButton(tv: TextView, relationType: Int, conversion: ((Int) -> Unit)? = null) {
        when (relationType) {
            // 未关注
            0 -> {
                tv.setBackgroundResource(R.drawable.history_bg_frame_f55c5c)
                // The ARGB literal is a Long; toInt keeps its bits as an opaque colour int.
                tv.setTextColor(0xFFF55C5C.toInt())
                // Trace: followsMe false with following true gives not_follow, both true give
                // back_follow, and following false gives follow either way.
                if (followsMe) {
                    if (following) {
                        tv.text = ResUtils.getString(R.string.back_follow)
                    } else {
                        tv.text = ResUtils.getString(R.string.follow)
                    }
                } else {
                    if (following) {
                        tv.text = ResUtils.getString(R.string.not_follow)
                    } else {
                        tv.text=ResUtils.getString(R.string.follow)
                    }
                }
            }
            // 单方关注
            1 -> {
                tv.setBackgroundResource(R.drawable.history_bg_frame_aaabb3)
                tv.setTextColor(ResUtils.getColor(R.color.color_777777))
                tv.text = ResUtils.getString(R.string.already_follow)
            }
            // 互相关注
            2 -> {
                tv.setBackgroundResource(R.drawable.history_bg_frame_aaabb3)
                tv.setTextColor(ResUtils.getColor(R.color.color_777777))
                tv.text = ResUtils.getString(R.string.each_follow)
            }
            // 被屏蔽
            3 -> {
                tv.setBackgroundResource(R.drawable.history_bg_frame_aaabb3)
                tv.setTextColor(ResUtils.getColor(R.color.color_777777))
                tv.text=ResUtils.getString(R.string.shielded_text)
            }
        }
        conversion?.invoke(relationType)
    }

}
