/*
 * Data class key whose equality and hash come from value alone.
 */
package app.keys

data class StringKey(override val value: String) : ValueProvider {

    override fun toString(): String = value
}
