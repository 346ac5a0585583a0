package entrance

/**
 * Tells the registered posting entrances how a post ended, by the post's id (null for a new post).
 */
object EntrancePlugin {
    interface Listener {
        fun onPostSucceeded(id: String?)
        fun onPostFailed(id: String?)
    }

    private val listeners = mutableListOf<Listener>()

    @JvmStatic
    fun register(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun onPostSucceeded(id: String?) {
        listeners.toList().forEach { it.onPostSucceeded(id) }
    }

    @JvmStatic
    fun onPostFailed(id: String?) {
        listeners.toList().forEach { it.onPostFailed(id) }
    }
}
