/*
 * Mutable counterpart of PersistentHashSet that edits a persistent map builder and the two chain
 * ends in place, using the same previous/next links. build turns the current state into a set and
 * stores it as root. When nothing changed it returns the existing root, so repeated builds share
 * one instance.
 */
package app.state2

import app.mivenia.SingletonHolder
import mivenia.assertCondition
import collections.ImmutableSet

class PersistentHashSetBuilder<E> internal constructor(
    root: PersistentHashSet<E>
) : AbstractMutableSet<E>(), ImmutableSet.Builder<E> {

    internal var root = root
        private set

    private var firstElement: Any? = root.getFirstElement()

    private var lastElement: Any? = root.getLastElement()

    /**
     * Seeded from root's map; its modCount is what the mutable iterator checks against.
     */
    private val map = root.getMap().builder()

    override val size get() = map.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): Boolean =
        if (map.containsKey(element))
            false
        else if (isEmpty()) {
            firstElement = element
            lastElement = element
            map[element] = OptionalPair()
            true
        } else {
            // A non-empty builder means lastElement is a real element, so its entry exists and the
            // cast and !! hold.
            val lastElementOptionalPair = map[lastElement as E]!!
            map[lastElement as E] = lastElementOptionalPair.withSecond(element)
            map[element] = OptionalPair(lastElement)
            lastElement = element
            true
        }

    override fun clear() {
        map.clear()
        // Restores the sentinel that the empty set uses.
        firstElement = SingletonHolder
        lastElement = firstElement
    }

    override fun contains(element: E) = map.containsKey(element)

    internal fun getFirstElement() = firstElement

    internal fun getMap() = map

    internal fun setFirstElement(value: Any?) {
        firstElement = value
    }

    override fun iterator(): MutableIterator<E> = PersistentHashSetMutableIterator(this)

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): Boolean {
        // map.remove returns the removed pair, or null when the element was absent. An element
        // with no predecessor was first, so its successor becomes first; one with no successor
        // passes last to its predecessor.
        val optionalPair = map.remove(element) ?: return false
        if (optionalPair.hasFirst()) {
            val currentOptionalPair = map[optionalPair.getFirst() as E]!!
            map[optionalPair.getFirst() as E] = currentOptionalPair.withSecond(optionalPair.getSecond())
        } else {
            firstElement = optionalPair.getSecond()
        }
        if (optionalPair.hasSecond()) {
            val currentOptionalPair = map[optionalPair.getSecond() as E]!!
            map[optionalPair.getSecond() as E] = currentOptionalPair.withFirst(optionalPair.getFirst())
        } else {
            lastElement = optionalPair.getFirst()
        }
        return true
    }

    override fun build(): ImmutableSet<E> {
        val map = this.map.build()
        // An identical map means no edit took effect, so the ends must still match root's.
        if (map === root.getMap()) {
            assertCondition(firstElement === root.getFirstElement())
            assertCondition(lastElement === root.getLastElement())
            return root
        } else {
            return PersistentHashSet(firstElement, lastElement, map).also { root = it }
        }
    }
}
