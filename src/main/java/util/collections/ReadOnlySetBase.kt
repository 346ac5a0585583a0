/*
 * Joins Set with ReadOnlyCollectionBase and declares no members of its own.
 */
package util.collections

interface ReadOnlySetBase<out E> : Set<E>,
    ReadOnlyCollectionBase<E> {



}
