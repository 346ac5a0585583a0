/*
 * Common shape for keys, which expose their string form as value.
 */
package app.keys

interface ValueProvider {
    val value: String
}
