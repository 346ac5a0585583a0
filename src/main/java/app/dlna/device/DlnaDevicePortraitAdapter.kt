/*
 * Binds each cast Device into a portrait list row. The row shows the device's friendly name, and
 * taps on the connect view pass that device to the optional clickListener. When the row's device
 * is DLNACastManager's last connected device, the connect view changes its label and background
 * drawable instead of its text color.
 */
package app.dlna.device

import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.android.cast.dlna.dmc.DLNACastManager
import com.brimemex.dls.marble.R
import org.fourthline.cling.model.meta.Device

class DlnaDevicePortraitAdapter(private val clickListener: ((Device<*, *, *>) -> Unit)? = null) : PreloadingRecyclerAdapter<Device<*, *, *>>(R.layout.item_dlna_device_portrait) {
    override fun viewBindData(holder: RecyclerViewHolder?, data: Device<*, *, *>?, position: Int) {
        if (holder == null || data == null) return
        holder.setText(R.id.tv_device_name, data.details?.friendlyName)
        // Set again on every bind so the closure always holds this holder's current device; a null
        // clickListener makes taps do nothing.
        holder.setOnClickListener(R.id.tv_connect) { clickListener?.invoke(data) }
        val tv = holder.getView<TextView>(R.id.tv_connect)
        // Evaluated only at bind time, so the connected state is redrawn only when the adapter
        // rebinds.
        if (data == DLNACastManager.getLastConnectedDevice()) {
            holder.setText(R.id.tv_connect, "已连接")
            tv.setBackgroundResource(R.drawable.bg_r11_d7ecff)
        } else {
            holder.setText(R.id.tv_connect, "连接")
            tv.setBackgroundResource(R.drawable.bg_r11_2891f1)
        }
    }
}
