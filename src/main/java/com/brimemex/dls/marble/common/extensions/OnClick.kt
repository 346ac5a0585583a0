/*
 * Extension functions that attach click handling to views. They can launch suspend handlers in a
 * lifecycle scope, wrap listeners in ThrottleClickListener so clicks within its interval are
 * dropped, share one action across several views, route clicks through InterceptClickListener, or
 * wrap them in the tracking listeners. In each variant that takes a nullable listener, null clears
 * the listener instead. Every throttled view gets its own ThrottleClickListener, so views that
 * share an action are throttled independently.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.brimemex.dls.marble.R
import kotlinx.coroutines.launch
import sound.SoundManager

/**
 * Not throttled: every click launches a new coroutine, so handler runs can overlap, and each one
 * is cancelled together with scope.
 */
fun View.onClick(scope: LifecycleCoroutineScope, handler: suspend (view: View) -> Unit) {
    setOnClickListener {
        scope.launch {
            handler.invoke(it)
        }
    }
}

/**
 * Same as onClick, but clicks arriving within the default throttle interval after an accepted
 * click are dropped before any coroutine is launched.
 */
fun View.onFastClick(scope: LifecycleCoroutineScope, handler: suspend (view: View) -> Unit) {
    setOnClickListener(ThrottleClickListener(View.OnClickListener {
        scope.launch {
            handler.invoke(it)
        }
    }))
}

fun playClickSound() {
    // The sound plays only when SoundManager returns a config for this key; otherwise nothing
    // happens.
    SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
}

/**
 * This view and the optional second view run the same action with separate throttles, so one click
 * on each within a second still runs the action twice.
 */
fun <T : View, E : View> T.setOnClickAction(view: E?, action: () -> Unit) {
    setOnClickListener(ThrottleClickListener { _ ->
        // NOTE: 这里的action不会拿到view
        action.invoke()
    })

    view?.setOnClickListener(ThrottleClickListener { _ ->
        action.invoke()
    })
}

/**
 * Null entries among the other views are skipped.
 */
fun <T : View> T.setOnClickActionForViews(action: () -> Unit, vararg otherSameActionViews: View?) {
    setOnClickListener(ThrottleClickListener { _ ->
        // NOTE: 这里的action不会拿到view
        action.invoke()
    })

    otherSameActionViews.forEach {
        it?.setOnClickListener(ThrottleClickListener {
            action.invoke()
        })
    }
}

/**
 * The throttle wraps the interceptor, so a dropped click never reaches isNeedIntercept. With the
 * defaults, every accepted click goes to originalAction.
 */
fun <T : View> T.setOnClickIntercept(
    isNeedIntercept: () -> Boolean = AlwaysFalseSupplier,
    interceptAction: () -> Unit = EmptyActionSupplier,
    originalAction: (view: View) -> Unit,
    interceptMoreAction: () -> Unit = EmptyMoreActionSupplier
) {
    val intercept = InterceptClickListener(
        isNeedIntercept = isNeedIntercept,
        interceptAction = interceptAction,
        originalAction = originalAction,
        interceptMoreAction = interceptMoreAction,
    )

    setOnClickListener(
        ThrottleClickListener(
            intercept
        )
    )
}

fun <T : View, E : View> T.setOnClickListenerForViews(
    listener: View.OnClickListener?,
    vararg otherSameListenerViews: E?
) {
    // A null listener clears this view and every non-null view in the list rather than leaving old
    // listeners in place.
    if (listener != null) {
        setOnClickListener(ThrottleClickListener(listener))
    } else {
        setOnClickListener(null)
    }

    otherSameListenerViews.forEach {
        if (listener != null) {
            it?.setOnClickListener(ThrottleClickListener(listener))
        } else {
            it?.setOnClickListener(null)
        }
    }
}

fun <T : View, E : View> T.setOnClickListenerForTwo(
    view: E?,
    listener: View.OnClickListener?
) {
    if (listener != null) {
        setOnClickListener(ThrottleClickListener(listener))
    } else {
        setOnClickListener(null)
    }

    if (listener != null) {
        view?.setOnClickListener(ThrottleClickListener(listener))
    } else {
        view?.setOnClickListener(null)
    }
}

fun <T : View> T.setOnClickListenerOrClear(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(ThrottleClickListener(listener))
    } else {
        setOnClickListener(null)
    }
}

/**
 * Uses ClickTrackingListener with groupName and position here, without a ThrottleClickListener
 * wrapper.
 */
fun <T : View> T.setOnClickListenerInGroup(
    groupName: String,
    position: Int,
    listener: View.OnClickListener?
) {
    if (listener != null) {
        setOnClickListener(ClickTrackingListener(groupName, position, listener))
    } else {
        setOnClickListener(null)
    }
}

fun <T : View> T.setOnClickWithClickSound(
    listener: View.OnClickListener?
) {
    if (listener != null) {
        setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click, listener))
    } else {
        setOnClickListener(null)
    }
}

/**
 * Unlike setOnClickWithClickSound, this uses TrackingDebouncedClickListener with the same key and
 * sound resource.
 */
fun <T : View> T.setOnClickWithSoundFeedback(listener: View.OnClickListener?) {

    if (listener != null) {
        setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                listener
            )
        )
    } else {
        setOnClickListener(null)
    }
}
