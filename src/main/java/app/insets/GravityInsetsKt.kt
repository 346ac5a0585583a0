/*
 * Routes one side's system window insets to this view, chosen from a gravity value.
 * Gravity.getAbsoluteGravity resolves START and END to LEFT or RIGHT using the view's layout
 * direction.
 */
package app.insets

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View

@SuppressLint("RtlHardcoded")
fun View.applyGravity(gravity: Int) {
    // Only a gravity equal to exactly one side installs a listener: combined values such as TOP or
    // LEFT leave the view's existing listener unchanged.
    when(Gravity.getAbsoluteGravity(gravity, layoutDirection)) {
        Gravity.LEFT ->
            setOnApplyWindowInsetsListener(SystemInsetsListener(SystemInsetsListener.LEFT))
        Gravity.TOP ->
            setOnApplyWindowInsetsListener(SystemInsetsListener(SystemInsetsListener.TOP))
        Gravity.RIGHT ->
            setOnApplyWindowInsetsListener(SystemInsetsListener(SystemInsetsListener.RIGHT))
        Gravity.BOTTOM ->
            setOnApplyWindowInsetsListener(SystemInsetsListener(SystemInsetsListener.BOTTOM))
    }
}
