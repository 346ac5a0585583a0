/*
 * Wraps an integer input mode with two named constants, Touch (1) and Keyboard (2); toString
 * reports any other value as "Error".
 */
package app.input

@JvmInline
value class InputMode(val value: Int) {

    override fun toString(): String {
        return if (this == Touch) {
            "Touch"
        } else if (this == Keyboard) {
            "Keyboard"
        } else {
            "Error"
        }
    }

    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }
}
