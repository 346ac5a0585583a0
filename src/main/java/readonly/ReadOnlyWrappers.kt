package readonly

import util.collections.ReadOnlyCollectionBase
import util.collections.ReadOnlySetBase

/** A read-only view of [delegate]: no mutators are reachable through it. */
class ReadOnlySetWrapper<out E>(private val delegate: Set<E>) : ReadOnlySetBase<E>, Set<E> by delegate {
    override fun equals(other: Any?): Boolean = delegate == other
    override fun hashCode(): Int = delegate.hashCode()
    override fun toString(): String = delegate.toString()
}

/** A read-only view of [delegate]. */
class ReadOnlyCollectionWrapper<out E>(private val delegate: Collection<E>) : ReadOnlyCollectionBase<E>, Collection<E> by delegate {
    override fun toString(): String = delegate.toString()
}
