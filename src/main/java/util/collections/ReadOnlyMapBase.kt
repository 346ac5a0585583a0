/*
 * A read-only Map whose keys, values and entries use the read-only types.
 */
package util.collections

interface ReadOnlyMapBase<K, out V> : Map<K, V> {

    override val keys: ReadOnlySetBase<K>

    override val values: ReadOnlyCollectionBase<V>

    override val entries: ReadOnlySetBase<Map.Entry<K, V>>

}
