/*
 * Wraps a map so that reads go to the delegate, while keys, values and entries are returned as
 * read-only wrappers. Equality, hash code and string form are the delegate's, so a wrapper equals
 * a plain map with the same entries.
 */
package readonly

import util.collections.ReadOnlyCollectionBase as ReadOnlyCollection
import util.collections.ReadOnlyMapBase
import util.collections.ReadOnlySetBase as ReadOnlySet

/**
 * 只读的Map包装，keys、values、entries也以只读集合返回
 */
class ReadOnlyMap<K, out V>(private val delegate: Map<K, V>)
    : ReadOnlyMapBase<K, V>, Map<K, V> by delegate {

    /**
     * The three view wrappers are created once, when the map is constructed.
     */
    override val keys: ReadOnlySet<K> = ReadOnlySetWrapper(delegate.keys)
    override val values: ReadOnlyCollection<V> = ReadOnlyCollectionWrapper(delegate.values)
    override val entries: ReadOnlySet<Map.Entry<K, V>> = ReadOnlySetWrapper(delegate.entries)

    override fun equals(other: Any?): Boolean = delegate.equals(other)

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
