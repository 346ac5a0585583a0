// Stand-in for the DLNA-Cast library (com.android.cast.dlna), which no registry serves: only the members this app
// calls. There is no UPnP control point here, so a search finds no renderer.
package com.android.cast.dlna.dmc

import android.content.Context
import com.android.cast.dlna.dmc.control.DeviceControl
import com.android.cast.dlna.dmc.control.OnDeviceControlListener
import com.android.cast.dlna.dmc.control.ServiceActionCallback
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.PositionInfo

object DLNACastManager {
    private const val NO_CONTROL_POINT = "no UPnP control point"

    private val registryListeners = mutableListOf<OnDeviceRegistryListener>()
    private var lastConnectedDevice: Device<*, *, *>? = null

    fun bindCastService(context: Context) {}

    fun unbindCastService(context: Context) {}

    fun registerDeviceListener(listener: OnDeviceRegistryListener) {
        if (listener !in registryListeners) registryListeners.add(listener)
    }

    fun unregisterListener(listener: OnDeviceRegistryListener) {
        registryListeners.remove(listener)
    }

    /** Searches the network for renderers; without a control point none is found, so no listener is told of one. */
    fun search() {}

    fun getLastConnectedDevice(): Device<*, *, *>? = lastConnectedDevice

    fun setLastConnectedDevice(device: Device<*, *, *>?) {
        lastConnectedDevice = device
    }

    /** A control for the device; every action fails, as no control point can reach it. */
    fun connectDevice(device: Device<*, *, *>, listener: OnDeviceControlListener?): DeviceControl =
        object : DeviceControl {
            override fun setAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>?) {
                callback?.onFailure(NO_CONTROL_POINT)
            }

            override fun play(callback: ServiceActionCallback<Unit>?) {
                callback?.onFailure(NO_CONTROL_POINT)
            }

            override fun pause(callback: ServiceActionCallback<Unit>?) {
                callback?.onFailure(NO_CONTROL_POINT)
            }

            override fun stop(callback: ServiceActionCallback<Unit>?) {
                callback?.onFailure(NO_CONTROL_POINT)
            }

            override fun seek(millSeconds: Long, callback: ServiceActionCallback<Unit>?) {
                callback?.onFailure(NO_CONTROL_POINT)
            }

            override fun getPositionInfo(callback: ServiceActionCallback<PositionInfo>) {
                callback.onFailure(NO_CONTROL_POINT)
            }
        }

    fun disconnectDevice(device: Device<*, *, *>) {
        if (lastConnectedDevice == device) lastConnectedDevice = null
    }
}
