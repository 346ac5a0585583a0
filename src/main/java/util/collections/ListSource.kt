/*
 * Declares a read-only list type whose subList stays within the same type. SubListView serves an
 * index range of a base list, checks bounds through CollectionUtils, and maps every index onto the
 * base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package util.collections

import app.mivenia.CollectionUtils

interface ListSource<out E> : List<E>, ReadOnlyCollectionBase<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ListSource<E>

    // Read-only view of the range [startIndex, endIndex) of another list
    class SubListView<out E>(
        private val base: ListSource<E>,
        private val startIndex: Int,
        private val endIndex: Int
    ) :
        AbstractList<E>(),
        ListSource<E> {
        private var _size: Int = 0

        override val size: Int get() = _size

        init {
            CollectionUtils.checkRangeBounds(startIndex, endIndex, base.size)
            // The size is fixed here, while get still reads base directly.
            _size = endIndex - startIndex
        }

        override fun get(index: Int): E {
            CollectionUtils.checkIndex(index, size)
            return base[startIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ListSource<E> {
            CollectionUtils.checkRangeBounds(fromIndex, toIndex, this.size)
            // Offsets add to startIndex, so nested views read the base itself. For example, a view
            // over [2,8) with subList(1,3) covers [3,5) of base.
            return SubListView(base, startIndex + fromIndex, startIndex + toIndex)
        }

    }
}
