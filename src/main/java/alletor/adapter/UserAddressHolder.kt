/*
 * Shows the user's delivery address, or an empty placeholder when there is none. A tap on the
 * whole row goes to onSelected with the bound address, which may be null.
 */
package alletor.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemUserAddressBinding

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.formatAddressContact

/**
 * 用户地址信息
 */
class UserAddressHolder(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_user_address) {

    /**
     * Settable only from inside this class, and a bind without a callback keeps the one stored
     * earlier.
     */
    var onSelected: ((UserAddress?) -> Unit)? = null
        private set

    fun bindAddress(
        themeType: Int, address: UserAddress?,
        clickable: Boolean = true, callback: ((UserAddress?) -> Unit)? = null
    ) {
        if (callback != null) {
            this.onSelected = callback
        }

        ItemUserAddressBinding.bind(view).run {
            ivArrow.setImageResource(if (themeType == 18) R.drawable.icon_teen_arrow_right else R.drawable.icon_ws_arrow_right)

            if (address == null) {
                groupAddress.visibility = View.GONE
                groupEmpty.visibility = View.VISIBLE

            } else {
                groupAddress.visibility = View.VISIBLE
                groupEmpty.visibility = View.GONE

                tvNamePhone.text = address.formatAddressContact()
                tvAddress1.text = address.addressText
                tvAddress2.text = address.detailAddress
            }
            // The arrow appears only for a real address on a clickable row. The root listener
            // differs: it fires for a null address too, as long as clickable is true.
            ivArrow.visibility = if (address != null && clickable) View.VISIBLE else View.GONE

            root.setOnClickListener {
                if (clickable) {
                    onSelected?.invoke(address)
                }
            }
        }
    }
}
