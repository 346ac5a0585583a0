package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

/**
 * Result of PlayInfoProtocol.sendRequest, on the main thread.
 */
interface ProtocolCallback {
    fun onSuccess(protocol: PlayInfoProtocol, param: ProtocolParam)

    fun onError(code: Int, message: String)
}
