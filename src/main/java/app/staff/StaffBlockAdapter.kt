/*
 * Binds blocked staff rows with a name and an avatar. Each avatar loads from the Staff avatar URL
 * with the default avatar as placeholder. Tapping the delete icon passes that row's Staff to
 * onDeleteClick, and nothing happens if no callback is set.
 */
package app.staff

import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import image3.ImageLoader

/**
 * 屏蔽成员列表，每项可删除
 */
class StaffBlockAdapter : PreloadingRecyclerAdapter<Staff>(R.layout.item_staff_block) {

    var onDeleteClick: ((Staff) -> Unit)? = null

    override fun viewBindData(holder: RecyclerViewHolder?, bean: Staff?, position: Int) {
        holder!!.setText(R.id.tv_name, bean!!.username)
        val riv = holder.getView<RoundImageView>(R.id.riv_avatar)
        ImageLoader.newRequest(
            riv.context
        )
            .placeholderRes(R.drawable.history_icon_mine_default_avatar)
            .url(bean.avatar)
            .into(riv)
            .load()

        val delete = holder.getView<ImageView>(R.id.iv_delete)
        // The listener is set again on each bind, so a recycled row acts on the Staff it currently
        // shows.
        delete.setOnClickListener {
            onDeleteClick?.invoke(bean)
        }
    }
}
