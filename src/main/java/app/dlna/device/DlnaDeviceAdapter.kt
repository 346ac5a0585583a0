/*
 * Binds each cast Device into a list row: the device's friendly name goes into the name view, and
 * taps on the connect view pass that device to the optional clickListener. The connect view's
 * label and text color change depending on whether the row's device is DLNACastManager's last
 * connected device.
 */
package app.dlna.device

import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.android.cast.dlna.dmc.DLNACastManager
import com.brimemex.dls.marble.R
import org.fourthline.cling.model.meta.Device

class DlnaDeviceAdapter(private val clickListener: ((Device<*, *, *>) -> Unit)? = null) : PreloadingRecyclerAdapter<Device<*, *, *>>(R.layout.item_dlna_device) {
    override fun viewBindData(holder: RecyclerViewHolder?, data: Device<*, *, *>?, position: Int) {
        if (holder == null || data == null) return
        holder.setText(R.id.tv_device_name, data.details?.friendlyName)
        // The listener is set again on every bind, so the closure always holds the device now
        // bound to this holder; a null clickListener makes taps do nothing.
        holder.setOnClickListener(R.id.tv_connect) { clickListener?.invoke(data) }
        val tv = holder.getView<TextView>(R.id.tv_connect)
        // This check runs only while a row is being bound, so the connected styling updates only
        // when the adapter rebinds.
        if (data == DLNACastManager.getLastConnectedDevice()) {
            holder.setText(R.id.tv_connect, "已连接")
            tv.setTextColor(ResUtils.getColor(R.color.white))
        } else {
            holder.setText(R.id.tv_connect, "连接")
            tv.setTextColor(ResUtils.getColor(R.color.color_2f81d1))
        }
    }
}
