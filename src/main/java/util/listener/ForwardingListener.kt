package util.listener

import callback.ValueConsumer

/**
 * A class that forwards events to a real listener implementation.
 *
 * This class enables to set the real listener at a later point in time.
 */
open class ForwardingListener<T> : ValueConsumer<T> {
    private var listener: ValueConsumer<T>? = null
    fun setListener(listener: ValueConsumer<T>) {
        this.listener = listener
    }

    override fun accept(t: T) {
        // Events that arrive before setListener are not queued. Each one throws instead.
        if (listener == null) throw NullPointerException("Listener is not set.")
        listener!!.accept(t)
    }
}
