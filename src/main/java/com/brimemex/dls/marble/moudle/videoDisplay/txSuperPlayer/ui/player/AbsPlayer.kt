package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import time.TimeFormatter

/** The common part of the control layers: callback, shown state, auto-hide and view helpers. */
abstract class AbsPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Player {

    @JvmField
    protected var callback: Player.PlayerCallback? = null

    /** Whether the controls are shown. */
    @JvmField
    protected var isShowing = false

    /** Set once playback reaches its end; taps are ignored until it prepares again. */
    @JvmField
    protected var isPlayEnd = false

    /** Set while an overlay (the payment layer) holds the screen; taps are ignored until it prepares again. */
    @JvmField
    protected var isPendingHide = false

    /** Set when the controls are to be shown once playing starts. */
    @JvmField
    protected var showControlsOnPlay = false

    private val hideRunnable = Runnable { hide() }

    override fun setCallback(callback: Player.PlayerCallback?) {
        this.callback = callback
    }

    /** Hides the controls after a while. */
    protected fun scheduleAutoHide() {
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, AUTO_HIDE_DELAY)
    }

    protected fun cancelAutoHide() {
        removeCallbacks(hideRunnable)
    }

    protected fun toggleView(view: View, visible: Boolean) {
        view.visibility = if (visible) VISIBLE else GONE
    }

    protected fun toggleAnimation(view: LottieAnimationView, play: Boolean) {
        if (play) view.playAnimation() else view.cancelAnimation()
    }

    /** The activity this view is shown in, or null. */
    protected fun getActivityContext(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** A time in seconds as "mm:ss" (or "h:mm:ss"). */
    protected fun formatTime(seconds: Long): String = TimeFormatter.formatDuration(seconds.toInt())

    companion object {
        const val AUTO_HIDE_DELAY = 7000L
    }
}
