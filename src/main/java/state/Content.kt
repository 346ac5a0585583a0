/*
 * Content variants, where TypedValue2 carries an index and a type string.
 */
package state

sealed class Content {
    class TypedValue2(val index:Int, val type:String): Content()
}
