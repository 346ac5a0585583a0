/*
 * Binds UserAddress items into item_user_address_list rows, showing a contact line, two address
 * lines and a check icon. The icon shows as checked only for the row whose id matches selectedId,
 * and addressType picks which checked drawable is used. Tapping the row's edit view passes that
 * row's address to onItemClick.
 */
package alletor.adapter

import android.view.View
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.formatAddressContact

/**
 *
 * 地址列表实现类
 */
class UserAddressAdapter(
    private val addressType:Int,
    var selectedId:Long,
    var onItemClick:((UserAddress?) -> Unit)? = null
):PreloadingRecyclerAdapter<UserAddress>(R.layout.item_user_address_list) {

    /**
     * The adapter and view arguments are ignored; only the address reaches onItemClick, and
     * nothing happens while onItemClick is null.
     */
    private fun notifyClick(adapter: UserAddressAdapter, userAddress: UserAddress, view: View) {
        onItemClick?.invoke(userAddress)
    }

    override fun viewBindData(holder: RecyclerViewHolder?, userAddress: UserAddress?, position: Int) {
        // A null holder or null item skips all binding, so the row keeps whatever it showed
        // before.
        holder ?: return
        userAddress ?: return
        holder.setText(R.id.tv_name_phone,userAddress.formatAddressContact())
        holder.setText(R.id.tv_address_1,userAddress.addressText)
        holder.setText(R.id.tv_address_2,userAddress.detailAddress)

        // 选择框的图标
        val checkedResId = if (addressType == 18) {
            R.drawable.icon_address_checked
        } else {
            R.drawable.icon_address_checked_1
        }

       // A null id is never checked, even if selectedId matches nothing else; for example, with
       // selectedId 5 only the row with id 5 gets the checked icon and every other row gets
       // icon_address_unchecked.
       val  resId = if (userAddress.id != null && userAddress.id == selectedId) {
            checkedResId
        } else {
            R.drawable.icon_address_unchecked
        }
        holder.setImageResource(R.id.iv_checked,resId)
        // Only the iv_edit view is clickable here, not the whole row.
        holder.setOnClickListener(R.id.iv_edit) {
            notifyClick(this, userAddress!!, it)
        }

    }

}
