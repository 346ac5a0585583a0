/*
 * Declares a collection whose mutators return a collection of this type instead of a Boolean, so
 * calls chain. Builder is a plain MutableCollection that produces one through build().
 */
package util.collections

interface MutableCollectionBase<E> : ReadOnlyCollectionBase<E> {

    fun add(element: E): MutableCollectionBase<E>

    fun addAll(elements: Collection<E>): MutableCollectionBase<E>

    fun builder(): Builder<E>

    fun clear(): MutableCollectionBase<E>

    fun remove(element: E): MutableCollectionBase<E>

    fun removeAll(elements: Collection<E>): MutableCollectionBase<E>

    fun retainAll(elements: Collection<E>): MutableCollectionBase<E>

    fun removeAll(predicate: (E) -> Boolean): MutableCollectionBase<E>



    interface Builder<E> : MutableCollection<E> {

        fun build(): MutableCollectionBase<E>

    }

}
