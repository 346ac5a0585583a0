/*
 * A sealed event type with one case that wraps a single MXMessage.
 */
package com.brimemex.dls.marble.common.im.dispatcher

import com.sdk.mxsdk.bean.MXMessage

sealed class IMessageEvent {

    class IMessage(val mxMessage: MXMessage) : IMessageEvent()
}
