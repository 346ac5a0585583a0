/*
 * Map counterpart: put and both remove methods return the map instead of a previous value, and the
 * MutableMap Builder builds one.
 */
package util.collections

interface MutableMapBase<K, V> : ReadOnlyMapBase<K, V> {

    fun builder(): Builder<K, V>

    fun clear(): MutableMapBase<K, V>

    fun put(key: K, value: V): MutableMapBase<K, V>

    fun putAll(from: Map<out K, V>): MutableMapBase<K, V>

    fun remove(key: K): MutableMapBase<K, V>

    fun remove(key: K, value: V): MutableMapBase<K, V>



    interface Builder<K, V> : MutableMap<K, V> {

        fun build(): MutableMapBase<K, V>

    }

}
