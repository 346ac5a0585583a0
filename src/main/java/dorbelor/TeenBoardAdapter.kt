/*
 * Shows ranking entries as rows with name, star, learned-point and like counts, a rank badge, the
 * rank change and a like button. viewBindData highlights the signed-in user's row, uses medal
 * icons for ranks 1 to 3 and a number otherwise, and opens the achievement screen on a row tap.
 * Like taps go to the listener set with setOnLikeChanged with the row position and the earlier
 * like state. The adapter itself only flips isLike from false to true and briefly shows a
 * like-change label.
 */
package dorbelor

import android.view.View
import android.widget.TextView
import app.certificate.RankEntry
import app.certificate.formatRankRise
import app.core.UserSession
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderAchievementActivity
import sound.SoundManager

class TeenBoardAdapter : PreloadingRecyclerAdapter<RankEntry>(R.layout.item_teen_board_up) {

    /**
     * Gets the tapped row's position and false when the entry was not liked before the tap, true
     * otherwise, including when isLike is null.
     */
    private var onLikeChanged: ((position: Int, Boolean) -> Unit)? = null

    fun setOnLikeChanged(listener: ((position: Int, Boolean) -> Unit)?) {
        onLikeChanged = listener
    }

    fun getOnLikeChanged() = onLikeChanged

    override fun viewBindData(holder: RecyclerViewHolder, item: RankEntry, position: Int) {
        holder.setText(R.id.tv_name, item.username)
        holder.setText(R.id.tv_star_num, item.starNum.toString())
        holder.setText(R.id.tv_point_num, item.learnedPointNum.toString())
        holder.setText(R.id.tv_like_num, item.likeNum.toString())
        // Compared as strings against the session user id; with no session user info the test is
        // false and the plain background is used.
        holder.getView<View>(R.id.v_bg).setBackgroundResource(
            if (item.userId.toString() == UserSession.getInstance().getUserInfo()?.userId) R.drawable.gradient_21b9ff_b0e4ff_r28
            else R.drawable.bg_r28_b0e4ff
        )

        // Inside this branch the rank is 1, 2 or 3, so the else of the when below stands for rank
        // 3.
        if (item.rank == 1 || item.rank == 2 || item.rank == 3) {
            holder.setVisible(R.id.iv_index, true)
            holder.setVisible(R.id.tv_index, false)
            holder.setImageResource(
                R.id.iv_index, when (item.rank) {
                    1 -> {
                        R.drawable.icon_teen_board_pos_1
                    }

                    2 -> {
                        R.drawable.icon_teen_board_pos_2
                    }

                    else -> {
                        R.drawable.icon_teen_board_pos_3
                    }
                }
            )
        } else {
            holder.setVisible(R.id.iv_index, false)
            holder.setVisible(R.id.tv_index, true)
            holder.setText(R.id.tv_index, item.rank.toString())
        }

        (holder.getView(R.id.iv_avatar) as UserAvatarView).bindAvatarFrames(
            item.userAvatar,
            item.avatarFrames
        )

        // Plain row tap; openAchievement plays the click sound and logs the event itself.
        holder.setOnClickListener {
            openAchievement(holder, item, it)
        }

        // A null rankRise counts as 0, which hides the label and runs neither branch below; for
        // example +2 shows red with an up arrow and -2 green with a down arrow.
        holder.setVisible(R.id.tv_index_change, item.rankRise ?: 0 != 0)
        if ((item.rankRise ?: 0) > 0) {
            holder.setText(R.id.tv_index_change, item.formatRankRise())
            holder.setTextColor(R.id.tv_index_change, R.color.color_e74b38)
            (holder.getView(R.id.tv_index_change) as TextView)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_up_teen_red, 0, 0, 0)
        } else if ((item.rankRise ?: 0) < 0) {
            holder.setText(R.id.tv_index_change, item.formatRankRise())
            holder.setTextColor(R.id.tv_index_change, R.color.color_00ba4a)
            (holder.getView(R.id.tv_index_change) as TextView)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_down_teen_green, 0, 0, 0)
        }

        holder.setVisible(R.id.iv_like, true)
        if (item.isLike == true) {
            holder.setImageResource(R.id.iv_like, R.drawable.icon_teen_board_liked)
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.icon_teen_board_like)
        }
        holder.getView<View>(R.id.iv_like).setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click
            ) {
                // Only an explicit false is liked locally: tv_like_change appears and is hidden
                // 1000 ms later through a post on this row's view. True and null leave isLike as
                // it is and leave the handling to the listener.
                if (item.isLike == false) {
                    item.isLike = true
                    onLikeChanged?.invoke(position, false)
                    holder.setVisible(R.id.tv_like_change, true)
                    holder.itemView.postDelayed({
                        hideLikeChange(holder)
                    }, 1000)
                } else {
                    onLikeChanged?.invoke(position, true)
                }
            }
        )
    }

    companion object {
        /**
         * Kept in the companion so it uses only the holder and item passed in, not adapter state.
         */
        private fun openAchievement(holder: RecyclerViewHolder, item: RankEntry, view: View) {
            // 点击声
            SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            AnalysisApi.trackItem(
                "rankingListModule",
                "useAvatar"
            )
            // A missing ladder or user id is passed as 0.
            LadderAchievementActivity.launch(
                holder.context,
                item.ladderId ?: 0L,
                item.userId ?: 0L
            )
        }

        private fun hideLikeChange(holder: RecyclerViewHolder) {
            holder.setVisible(R.id.tv_like_change, false)
        }
    }

}
