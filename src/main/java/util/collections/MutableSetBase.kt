/*
 * Set counterpart: each MutableCollectionBase mutator is narrowed to return MutableSetBase, so
 * chained calls keep the set type. Builder, a MutableSet, builds one, and no index-based methods
 * exist.
 */
package util.collections

interface MutableSetBase<E> : ReadOnlySetBase<E>, MutableCollectionBase<E> {

    override fun add(element: E): MutableSetBase<E>

    override fun addAll(elements: Collection<E>): MutableSetBase<E>

    override fun builder(): Builder<E>

    override fun clear(): MutableSetBase<E>

    override fun remove(element: E): MutableSetBase<E>

    override fun removeAll(elements: Collection<E>): MutableSetBase<E>

    override fun retainAll(elements: Collection<E>): MutableSetBase<E>

    override fun removeAll(predicate: (E) -> Boolean): MutableSetBase<E>


    interface Builder<E> : MutableSet<E>, MutableCollectionBase.Builder<E> {

        override fun build(): MutableSetBase<E>

    }

}
