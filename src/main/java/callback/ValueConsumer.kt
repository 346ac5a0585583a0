package callback

/**
 * Receives one value at a time (the listener type that ForwardingListener forwards to).
 */
fun interface ValueConsumer<T> {
    fun accept(t: T)
}
