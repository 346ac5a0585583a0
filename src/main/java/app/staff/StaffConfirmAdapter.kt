/*
 * Binds a list of staff avatars only. Each Staff's avatar URL loads into the row's round image,
 * with the default avatar as placeholder. Rows show no name and handle no clicks.
 */
package app.staff

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import image3.ImageLoader

/**
 * 成员头像列表
 */
class StaffConfirmAdapter : PreloadingRecyclerAdapter<Staff>(R.layout.item_staff_confirm) {

    override fun viewBindData(holder: RecyclerViewHolder?, bean: Staff?, position: Int) {
        val riv = holder!!.getView<RoundImageView>(R.id.riv_avatar)
        ImageLoader.newRequest(
            riv.context
        )
            .placeholderRes(R.drawable.history_icon_mine_default_avatar)
            .url(bean!!.avatar)
            .into(riv)
            .load()
    }

}
