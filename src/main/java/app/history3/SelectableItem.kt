/*
 * Pairs a value with a mutable selection flag, unselected by default.
 */
package app.history3

class SelectableItem<T>(val value: T, var selected: Boolean = false)
