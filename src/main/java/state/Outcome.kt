/*
 * Outcome variants, where the Failure case carries a message string.
 */
package state

sealed class Outcome {
    class Failure(val message: String) : Outcome()
}
