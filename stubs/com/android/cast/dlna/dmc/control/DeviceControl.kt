// Stand-in for the DLNA-Cast library (com.android.cast.dlna), which no registry serves: only the members this app
// calls. There is no UPnP control point here, so a search finds no renderer.
package com.android.cast.dlna.dmc.control

import org.fourthline.cling.support.model.PositionInfo

interface DeviceControl {
    fun setAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>? = null)

    fun play(callback: ServiceActionCallback<Unit>? = null)

    fun pause(callback: ServiceActionCallback<Unit>? = null)

    fun stop(callback: ServiceActionCallback<Unit>? = null)

    fun seek(millSeconds: Long, callback: ServiceActionCallback<Unit>? = null)

    fun getPositionInfo(callback: ServiceActionCallback<PositionInfo>)
}
