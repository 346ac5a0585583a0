/*
 * A sealed event type whose one case names a user by the whom string.
 */
package com.brimemex.dls.marble.common.im.dispatcher

sealed class IMUserEvent {

    class RemoveIMUserUnreadOrNew(val whom: String) : IMUserEvent()
}
