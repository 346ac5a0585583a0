/*
 * Binds a selectable staff list with a radio icon on each row. Selection is kept both in each
 * Staff's isSelected flag and in selectedStaff. A tap toggles the row unless the member already
 * holds a blocking role. When the limit is reached, a tap on an unselected row shows a toast
 * picked by roleType instead. After a toggle, onSelectionChange receives the new state, the
 * position and the Staff, and the row is redrawn.
 */
package app.staff

import android.widget.ImageView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import image3.ImageLoader

/**
 * 成员选择列表，限制最大可选数量
 */
class StaffSelectAdapter : PreloadingRecyclerAdapter<Staff>(R.layout.item_staff) {

    // 已选择的成员
    private val selectedStaff = mutableListOf<Staff>()

    // 选择变化
    var onSelectionChange: ((Boolean, Int, Staff) -> Unit)? = null

    // 最大可选数量
    var maxSelection: Int = 5

    // 角色类型 0 管理员，其他为屏蔽员
    var roleType = 0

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

            val radio = holder.getView<ImageView>(R.id.iv_radio)
            if (bean.isSelected) {
                radio.setImageResource(R.drawable.history_icon_staff_radio_selected)
            } else {
                radio.setImageResource(R.drawable.history_icon_staff_radio_unselected)
            }
            // This check runs after the selected state, so the disabled icon overrides both the
            // selected and the unselected icon.
            if (isUnselectable(bean)) {
                radio.setImageResource(R.drawable.history_icon_staff_radio_disabled)
            }
            holder.itemView.setOnClickListener {
                if (isUnselectable(bean)) {
                    return@setOnClickListener
                }
                // The limit blocks only new picks. With maxSelection 5 and 5 already chosen,
                // tapping a selected row still deselects it.
                if (selectedStaff.size == maxSelection && !bean.isSelected) {
                    if (roleType == 0) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_add_admin_tip))
                    } else {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_add_block_tip))
                    }
                    return@setOnClickListener
                }
                // The flag and selectedStaff change together, so the size used by the limit check
                // matches the icons shown.
                bean.isSelected = !bean.isSelected
                if (bean.isSelected) {
                    selectedStaff.add(bean)
                } else {
                    selectedStaff.remove(bean)
                }
                onSelectionChange?.invoke(bean.isSelected, position, bean)
                notifyItemChanged(position)
            }
    }

    // 已是管理员、屏蔽员或主持人的成员不可选择
    private fun isUnselectable(bean: Staff): Boolean {
        // Compares exact role strings. Any other role, or a null userRole, counts as selectable.
        return (bean.userRole == "ADMINISTRATOR" || bean.userRole == "BLOCK" || bean.userRole == "COMPERE")
    }

}
