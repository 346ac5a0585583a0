/*
 * Masks system window insets down to the sides selected by bit flags, then hands the reduced
 * insets to the view's own inset handling.
 */
package app.insets

import android.view.View
import android.view.WindowInsets

/**
 * The sides flags can be combined, for example TOP or BOTTOM gives 10.
 */
class SystemInsetsListener(val sides: Int) : View.OnApplyWindowInsetsListener {
    companion object {
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 4
        const val BOTTOM = 8
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Each side is kept only if its bit is set: with sides = 10, left is 10 and 1 = 0, so left
        // and right become 0 while top and bottom keep their values.
        val maskedInsets = insets.replaceSystemWindowInsets(
            if ((sides and LEFT) > 0) insets.systemWindowInsetLeft else 0,
            if ((sides and TOP) > 0) insets.systemWindowInsetTop else 0,
            if ((sides and RIGHT) > 0) insets.systemWindowInsetRight else 0,
            if ((sides and BOTTOM) > 0) insets.systemWindowInsetBottom else 0
        )
        return v.onApplyWindowInsets(maskedInsets)
    }
}
