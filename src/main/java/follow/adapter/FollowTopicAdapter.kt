/*
 * Binds one followed-topic row: cover image, name, two counters and a follow button whose style
 * depends on isHasFollowed. Button taps go to onItemClick with the item and the position it was
 * bound at. A tap on the rest of the row opens TopicMainActivity for the topic id.
 */
package follow.adapter

import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import image3.ImageLoader
import app.follow.model.FollowItem

class FollowTopicAdapter : PreloadingRecyclerAdapter<FollowItem>(R.layout.item_follow_topic) {
    var onItemClick: ((FollowItem, Int) -> Unit)? = null
    override fun viewBindData(holder: RecyclerViewHolder?, data: FollowItem?, position: Int) {
        val rivAvatar = holder!!.getView(R.id.riv_avatar) as RoundImageView
        ImageLoader.newRequest(rivAvatar.context)
            .url(data!!.cover)
            .placeholderRes(R.drawable.image_loading_small)
            .into(rivAvatar)
            .load()

        holder.setText(R.id.tv_name, data.name)
        // The counters map forumNum to tv_praise and viewNum to tv_post.
        holder.setText(R.id.tv_praise, data.forumNum.toString())
        holder.setText(R.id.tv_post, data.viewNum.toString())

        val tvAction = holder.getView(R.id.tv_action) as TextView
        tvAction.setOnClickListener {
            onItemClick?.invoke(data, position)
        }

        // Both branches set background, colour and text, so a recycled row never keeps the
        // previous topic's style; this adapter does not flip isHasFollowed on tap itself.
        if (data.isHasFollowed) {
            tvAction.setBackgroundResource(R.drawable.history_bg_frame_aaabb3)
            tvAction.setTextColor(ResUtils.getColor(R.color.color_777777))
            tvAction.text = ResUtils.getString(R.string.already_follow)
        } else {
            tvAction.setBackgroundResource(R.drawable.history_bg_frame_f55c5c)
            tvAction.setTextColor(0xFFF55C5C.toInt())
            tvAction.text = ResUtils.getString(R.string.follow)

        }
        holder.setOnClickListener {
            TopicMainActivity.launch(holder.context, data.id)
        }
    }

}
