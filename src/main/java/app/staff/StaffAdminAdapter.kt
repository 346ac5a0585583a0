/*
 * Binds a list of staff members, one name per row. A row with a null or empty userId shows an
 * add-entry icon and hides its delete button; every other row loads the member's avatar. Taps on
 * the row and on the delete icon pass that row's Staff to onItemClick and onDeleteClick.
 * staffCount reports how many rows are real members rather than the add entry.
 */
package app.staff

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import image3.ImageLoader

/**
 * 管理成员列表，userId 为空的末项显示为添加入口
 */
class StaffAdminAdapter : PreloadingRecyclerAdapter<Staff>(R.layout.item_staff_admin) {

    /**
     * 获取真实 staff count
     */
    val staffCount: Int
        get() = if (data.isNotEmpty()) {
            // Only the last item is checked for an empty userId. With 4 items whose last is the
            // add entry, the count is 3.
            if (data[data.size - 1].userId.isNullOrEmpty()) {
                data.size - 1
            } else {
                data.size
            }
        } else {
            data.size
        }

    var onDeleteClick: ((Staff) -> Unit)? = null

    var onItemClick: ((Staff) -> Unit)? = null

    override fun viewBindData(holder: RecyclerViewHolder?, bean: Staff?, position: Int) {
        holder!!.getView<TextView>(R.id.tv_name).text = bean!!.username
        val delete = holder.getView<ImageView>(R.id.iv_delete)
        delete.setOnClickListener {
            onDeleteClick?.invoke(bean)
        }
        val riv = holder.getView<RoundImageView>(R.id.riv_avatar)
        if (bean.userId.isNullOrEmpty()) {
            // Visibility is set in both branches because a recycled row may still carry the other
            // state.
            delete.visibility = View.GONE
            riv.setImageResource(R.drawable.history_icon_staff_admin_add)
        } else {
            delete.visibility = View.VISIBLE
            // Member avatars load from the avatar URL, with the default avatar as placeholder
            // until the image arrives.
            ImageLoader.newRequest(
                riv.context
            )
                .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                .url(bean.avatar)
                .into(riv)
                .load()
        }
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(bean)
        }
    }
}
