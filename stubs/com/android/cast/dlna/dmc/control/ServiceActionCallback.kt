// Stand-in for the DLNA-Cast library (com.android.cast.dlna), which no registry serves: only the members this app
// calls. There is no UPnP control point here, so a search finds no renderer.
package com.android.cast.dlna.dmc.control

interface ServiceActionCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(msg: String)
}
