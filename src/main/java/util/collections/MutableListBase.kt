/*
 * Narrows each collection mutator to return MutableListBase and adds index-based ones. The read
 * side comes from ListSource, so subList yields a ListSource.
 */
package util.collections

interface MutableListBase<E> : ListSource<E>, MutableCollectionBase<E> {

    override fun add(element:E): MutableListBase<E>

    fun add(index: Int, element: E): MutableListBase<E>

    fun addAll(index: Int, elements: Collection<E>): MutableListBase<E>

    override fun addAll(elements: Collection<E>): MutableListBase<E>

    override fun builder():MutableListBase.Builder<E>

    override fun clear():MutableListBase<E>

    fun removeAt(index: Int): MutableListBase<E>

    /**
     * Unlike MutableList.set, this returns the list, not the replaced element.
     */
    fun set(index: Int, element: E): MutableListBase<E>

    override fun removeAll(predicate: (E) -> Boolean): MutableListBase<E>

    override fun remove(element: E): MutableListBase<E>

    override fun removeAll(elements: Collection<E>): MutableListBase<E>

    override fun retainAll(elements: Collection<E>): MutableListBase<E>


    /**
     * Builder is both a MutableList and a collection builder, so build() yields the list type.
     */
    interface Builder<E> : MutableList<E>, MutableCollectionBase.Builder<E> {

        override fun build(): MutableListBase<E>

    }

}
