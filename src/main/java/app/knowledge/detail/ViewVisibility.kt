package app.knowledge.detail

import android.graphics.Rect
import android.view.View

/**
 * A single Rect is shared by every call and overwritten on each check, so checks must run on one
 * thread.
 */
private val visibleRect = lazy { Rect() }

fun getVisibleRect() = visibleRect.value

/**
 * visibilityPolicy is a fraction. At 0.5, a 200x100 view needs more than 100x50 px visible.
 */
fun View.isMostlyVisible(visibilityPolicy: Float): Boolean {

    // Check that the view is attached and has a visible area on screen
    val visible = parent != null && isAttachedToWindow && getGlobalVisibleRect(visibleRect.value)

    // Check if any part of the view is visible
    if (!visible) {
        return false
    } else {
        // Check if the visible part exceeds the given fraction of both the height and the width
        return visibleRect.value.height() > height * visibilityPolicy &&
                visibleRect.value.width() > width * visibilityPolicy
    }
}
