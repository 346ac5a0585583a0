/*
 * Defines a closed family of failures, with one case that carries a text message.
 */
package app.failure

sealed class Failure {

    class MessageFailure(private val message: String): Failure() {
        fun getMessage(): String {
            return message
        }
    }
}
