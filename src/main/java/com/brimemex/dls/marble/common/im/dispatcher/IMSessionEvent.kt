/*
 * A sealed event type with a single case that carries one IMSession.
 */
package com.brimemex.dls.marble.common.im.dispatcher

import com.brimemex.dls.marble.common.im.model.IMSession

sealed class IMSessionEvent {

    class ISessionEvent(val sessionEvent: IMSession) : IMSessionEvent()
}
