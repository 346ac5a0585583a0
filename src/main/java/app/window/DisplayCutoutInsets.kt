/*
 * Exposes each of the four safe-inset distances of a DisplayCutout through its own getter,
 * returning the platform value unchanged; every call needs API 28, as the annotation requires.
 */
package app.window

import android.view.DisplayCutout
import androidx.annotation.RequiresApi

/**
 * 读取 DisplayCutout 的安全区内边距
 */
@RequiresApi(28)
object DisplayCutoutInsets {
    fun leftInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun topInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }

    fun rightInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    fun bottomInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }
}
