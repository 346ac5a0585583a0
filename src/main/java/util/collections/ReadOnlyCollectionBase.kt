/*
 * Adds nothing to Collection; the other read-only types extend it.
 */
package util.collections

interface ReadOnlyCollectionBase<out E> : Collection<E>{





}
