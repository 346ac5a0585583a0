/*
 * Defines three integer gravity constants: start is 0, end is 1 and center is 3.
 */
package ui.defaults

class TagDefaults {
    companion object {
        const val GRAVITY_START: Int = 0
        const val GRAVITY_END: Int = 1
        const val GRAVITY_CENTER: Int = 3

    }

}
