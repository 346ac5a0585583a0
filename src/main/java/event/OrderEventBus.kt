package event

import com.brimemex.dls.marble.common.base.LiveEventBus

/**
 * Tells the order screens that an order changed (for example "cancel").
 */
class OrderEventBus private constructor() {

    val events: LiveEventBus<String> = LiveEventBus.with(KEY)

    fun sendEvent(event: String) {
        events.setValueInternal(event)
    }

    object Holder {
        private val instance = OrderEventBus()

        @JvmStatic
        fun get(): OrderEventBus = instance
    }

    companion object {
        const val KEY = "order_event"
    }
}
