/*
 * An immutable set that iterates in insertion order. For each element, a persistent hash map
 * stores an OptionalPair that links it to the previous and the next element. firstElement and
 * lastElement mark the ends of this chain, and both hold the SingletonHolder sentinel when the set
 * is empty. A single add or remove returns a new set after rewriting at most three map entries.
 * Bulk operations and filter copy the set into a PersistentHashSetBuilder, apply the change there
 * and build the result.
 */
package app.state2

import app.mivenia.SingletonHolder
import persistentmap.PersistentHashMap
import collections.ImmutableSet

class PersistentHashSet<E> internal constructor(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentHashMap<E, OptionalPair>
) : AbstractSet<E>(), ImmutableSet<E> {

    internal fun getFirstElement() = firstElement

    internal fun getLastElement() = lastElement

    internal fun getMap() = map

    /**
     * Size and membership come only from the map; the chain ends are not consulted.
     */
    override val size get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(firstElement, map)

    /**
     * A duplicate returns this same instance. Adding c to a,b points b's pair forward to c and
     * stores c with b as its predecessor, which makes c the last element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): ImmutableSet<E> =
        if (map.containsKey(element))
            this
        else if (isEmpty())
            PersistentHashSet(element, element, map.put(element, OptionalPair()))
        else
            // `lastElement` cast is succeed because that `last` element is in the set
            PersistentHashSet(
                firstElement,
                element,
                map.put(
                    key = lastElement as E,
                    value = (map[lastElement as E]!!).withSecond(element)
                ).put(
                    key = element,
                    value = OptionalPair(first = lastElement)
                )
            )

    override fun addAll(elements: Collection<E>): ImmutableSet<E> = with(builder()) {
        addAll(elements)
        this@with.build()
    }

    override fun builder(): ImmutableSet.Builder<E> = PersistentHashSetBuilder(this)

    override fun clear(): ImmutableSet<E> = empty()

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): ImmutableSet<E> {
        val optionalPair = map[element] ?: return this
        // Unlinks the element: its predecessor takes its successor as next, and its successor
        // takes its predecessor as previous. Removing b from a,b,c links a and c directly and
        // leaves both ends as they were. Removing an end element moves firstElement or lastElement
        // to its neighbour.
        var mutMap = map.remove(element)
        if (optionalPair.hasFirst()) {
            val currentOptionalPair = mutMap[optionalPair.getFirst() as E]!!
            mutMap = mutMap.put(
                key = optionalPair.getFirst() as E,
                value = currentOptionalPair.withSecond(optionalPair.getSecond())
            )
        }
        if (optionalPair.hasSecond()) {
            val currentOptionalPair = mutMap[optionalPair.getSecond() as E]!!
            mutMap = mutMap.put(
                key = optionalPair.getSecond() as E,
                value = currentOptionalPair.withFirst(optionalPair.getFirst())
            )
        }
        val mutFirstElement = when {
            !optionalPair.hasFirst() -> optionalPair.getSecond()
            else -> firstElement
        }
        val mutLastElement = when {
            !optionalPair.hasSecond() -> optionalPair.getFirst()
            else -> lastElement
        }
        return PersistentHashSet(mutFirstElement, mutLastElement, mutMap)
    }

    override fun removeAll(elements: Collection<E>): ImmutableSet<E> = with(builder()) {
        removeAll(elements)
        this@with.build()
    }

    override fun retainAll(elements: Collection<E>): ImmutableSet<E> = with(builder()) {
        retainAll(elements)
        this@with.build()
    }

    override fun filter(predicate: (E) -> Boolean): ImmutableSet<E> =
        with(builder()) {
            retainAll(predicate)
            this@with.build()
        }

    companion object {

        /**
         * Shared empty instance; empty() casts it to any element type, which holds because it
         * contains nothing.
         */
        private val EMPTY =
            PersistentHashSet(SingletonHolder, SingletonHolder, PersistentHashMap.empty<Any, OptionalPair>())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): ImmutableSet<E> = EMPTY as ImmutableSet<E>
    }
}
