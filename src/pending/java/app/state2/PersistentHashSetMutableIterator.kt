/*
 * Walks a builder in insertion order and can remove the element last returned by next. On each
 * next it compares the map's modCount with the value recorded at creation or at the last remove,
 * and throws ConcurrentModificationException when they differ.
 */
package app.state2

import java.util.ConcurrentModificationException

internal class PersistentHashSetMutableIterator<E>(
    private val builder: PersistentHashSetBuilder<E>
) : PersistentHashSetIterator<E>(builder.getFirstElement(), builder.getMap()), MutableIterator<E> {

    private var nextElement: E? = null

    private var canRemove = false

    private var expectedModCount = builder.getMap().modCount

    private fun checkForComodification() =
        if (builder.getMap().modCount != expectedModCount)
            throw ConcurrentModificationException()
        else Unit

    private fun checkCanRemove() =
        if (!canRemove)
            throw IllegalStateException()
        else Unit

    override fun next(): E {
        checkForComodification()
        val next = super.next()
        nextElement = next
        canRemove = true
        return next
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove() {
        // Allowed once per next. After removing, the recorded modCount is refreshed and the
        // inherited index is stepped back by one.
        checkCanRemove()
        builder.remove(nextElement as E)
        nextElement = null
        canRemove = false
        expectedModCount = builder.getMap().modCount
        setIndex(index() - 1)
    }
}
