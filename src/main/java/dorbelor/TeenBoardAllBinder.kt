/*
 * Binds ranking rows showing each user's name, star, point, day and like counts, a rank badge and
 * the avatar with its frames. The signed-in user's row gets a highlighted background, and tapping
 * any row opens that user's achievement page.
 */
package dorbelor

import android.view.View
import app.certificate.RankUser
import app.core.UserSession
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderAchievementActivity
import sound.SoundManager

class TeenBoardAllBinder : PreloadingRecyclerAdapter<RankUser>(R.layout.item_teen_board_all) {
    override fun viewBindData(holder: RecyclerViewHolder, t: RankUser, position: Int) {
        holder.setText(R.id.tv_name, t.username)
        holder.setText(R.id.tv_star_num, t.starNum.toString())
        holder.setText(R.id.tv_point_num, t.learnedPointNum.toString())
        holder.setText(R.id.tv_day_num, t.learnedDayNum.toString())
        holder.setText(R.id.tv_like_num, t.likeNum.toString())
        // Ranks 1 to 3 show a medal image in place of the number; every other rank, including 0 or
        // a negative value, shows as text.
        if (t.rank in 1..3) {
            holder.setVisible(R.id.iv_index, true)
            holder.setVisible(R.id.tv_index, false)
            holder.setImageResource(R.id.iv_index, when (t.rank) {
                1 -> R.drawable.icon_teen_board_pos_1
                2 -> R.drawable.icon_teen_board_pos_2
                else -> R.drawable.icon_teen_board_pos_3
            })
        } else {
            holder.setVisible(R.id.iv_index, false)
            holder.setVisible(R.id.tv_index, true)
            holder.setText(R.id.tv_index, t.rank.toString())
        }
        val avatarView = holder.getView<UserAvatarView>(R.id.iv_avatar)
        avatarView.bindAvatarFrames(t.userAvatar, t.avatarFrames)
        holder.setOnClickListener {
            // The click sound plays only if a "dorbeLor" sound config exists.
            SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            AnalysisApi.trackItem("rankingListModule", "useAvatar")
            // A missing ladder id or user id is passed as 0.
            LadderAchievementActivity.launch(holder.context, t.ladderId ?: 0, t.userId ?: 0)
        }
        // Compares the row's userId as a string with the session's userId. A null row id becomes
        // "null", and missing session user info never matches, so such rows get the plain
        // background.
        holder.getView<View>(R.id.v_bg).setBackgroundResource(if (t.userId.toString() == UserSession.getInstance().getUserInfo()?.userId) R.drawable.gradient_21b9ff_b0e4ff_r28 else R.drawable.bg_r28_b0e4ff)
    }
}
