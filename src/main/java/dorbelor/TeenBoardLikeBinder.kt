/*
 * Binds the likes a user received, showing each sender's name, avatar and time. Tapping a row
 * opens the sender's achievement page, and taps on the like button are reported through
 * onLikeChanged.
 */
package dorbelor

import android.view.View
import app.certificate.LikeRecord
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderAchievementActivity
import sound.SoundManager

class TeenBoardLikeBinder : PreloadingRecyclerAdapter<LikeRecord>(R.layout.item_teen_board_like) {
    /**
     * Receives the row position, plus false when the tapped record had isLike false and true
     * otherwise.
     */
    var onLikeChanged: ((Int, Boolean) -> Unit)? = null
    override fun viewBindData(holder: RecyclerViewHolder, t: LikeRecord, position: Int) {
        holder.setText(R.id.tv_name, t.fromUsername)
        val avatarView = holder.getView<UserAvatarView>(R.id.iv_avatar)
        avatarView.bindAvatarFrames(t.fromUserAvatar, t.avatarFrames)
        holder.setOnClickListener {
            SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
            LadderAchievementActivity.launch(holder.context, t.ladderId ?: 0, t.fromUserId ?: 0)
        }
        holder.setText(R.id.tv_like_time, "${t.createTime} 收到TA的赞")
        // Only isLike true shows the liked icon; false and null both show the other icon.
        holder.setImageResource(R.id.iv_like, if (t.isLike == true) R.drawable.icon_teen_board_liked else R.drawable.icon_teen_board_like_back)
        holder.getView<View>(R.id.iv_like).setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            // Only an explicit false is set to true, before the callback runs; a true or null
            // record is left as it is and reported with true.
            if (t.isLike == false) {
                t.isLike = true
                onLikeChanged?.invoke(position, false)
            } else {
                onLikeChanged?.invoke(position, true)
            }
        })
    }
}
