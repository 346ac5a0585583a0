/*
 * Wraps an access-ordered LinkedHashMap, so reads and writes move an entry to the most recently
 * used end. Nothing here evicts, so entries leave only through remove. The copy constructor
 * replays another cache's entries in its iteration order, which keeps their relative recency.
 */
package app.floatbits

class LruCache2<K : Any, V : Any> constructor(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    // Access-ordered map, so iteration goes from least to most recently used
    @JvmField
    val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    constructor(original: LruCache2<out K, V>) : this() {
        for (entry in original.entries()) {
            put(entry.key, entry.value)
        }
    }

    /**
     * With access order, a hit also moves the key to the most recently used end.
     */
    operator fun get(key: K): V? {
        return map[key]
    }

    fun entries(): MutableSet<MutableMap.MutableEntry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }
}
