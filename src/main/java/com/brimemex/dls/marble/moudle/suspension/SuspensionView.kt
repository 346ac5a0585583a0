/*
 * Base for frame-layout views whose subclasses must supply creation and destruction callbacks plus
 * an integer priority. The class itself only ties its state to window attachment: isActive reports
 * whether the view is attached, and refreshWindowId acts only while it is.
 */
package com.brimemex.dls.marble.moudle.suspension

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 1)
abstract class SuspensionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun onViewCreated()

    abstract fun onViewDistroyed()

    abstract fun priority(): Int

    fun refreshWindowId() {
        if (isAttachedToWindow) {
            // Reads the window id while attached; the value itself is not used.
            windowId
        }
    }

    /**
     * Becomes true on attach and false on detach with no call on this class, so check it at the
     * moment of use.
     */
    val isActive: Boolean
        get() = isAttachedToWindow
}
