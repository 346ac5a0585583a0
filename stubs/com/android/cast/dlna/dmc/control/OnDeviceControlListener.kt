// Stand-in for the DLNA-Cast library (com.android.cast.dlna), which no registry serves: only the members this app
// calls. There is no UPnP control point here, so a search finds no renderer.
package com.android.cast.dlna.dmc.control

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.TransportState

interface OnDeviceControlListener {
    fun onConnected(device: Device<*, *, *>) {}

    fun onDisconnected(device: Device<*, *, *>) {}

    fun onAvTransportStateChanged(state: TransportState) {}
}
