@file:JvmName("UiExtKt")

package com.brimemex.dls.marble.common.extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core2.AppHolder
import app.util5.ActivityStackManager
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.bumptech.glide.Glide

/** Loads [url] into this view; a null or empty url clears it. */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}

fun ImageView.load(url: String?) = loadImage(url)

fun ImageView.loadUrl(url: String?) = loadImage(url)

/** Loads an animated GIF from [url]; a null or empty url clears the view. */
fun ImageView.loadGif(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).asGif().load(url).into(this)
}

/** Plain centred toast; a null or empty text shows nothing. */
fun showToast(context: String?) {
    if (context.isNullOrEmpty()) return
    AHToastUtils.showPlainToast(context)
}

fun showToast(@StringRes resId: Int) {
    AHToastUtils.showPlainToast(AppHolder.getContext().getString(resId))
}

/** Shows this text as a toast. */
fun String.toast() = showToast(this)

/** Dimension resource in pixels. */
fun dimenPx(@DimenRes id: Int): Float = AppHolder.getContext().resources.getDimension(id)

fun getDimenPx(@DimenRes id: Int): Float = dimenPx(id)

fun Int.dimen(): Float = dimenPx(this)

/** String extra, or "" when absent. */
fun Intent.stringExtra(key: String): String = getStringExtra(key) ?: ""

fun Intent.readStringExtra(key: String): String = stringExtra(key)

fun Intent.extractString(key: String): String = stringExtra(key)

/** The class of an ArrayList of [T], for typed getSerializableExtra. */
@Suppress("UNCHECKED_CAST")
fun <T> arrayListClass(): Class<ArrayList<T>> = ArrayList::class.java as Class<ArrayList<T>>

/**
 * Starts an Int animation from [values] over [duration]; [config] runs on the animator before it
 * starts.
 */
fun intValueAnimatorOf(
    duration: Long,
    onUpdate: (Int) -> Unit,
    config: (ValueAnimator.() -> Unit)?,
    vararg values: Int
) = animateInt(duration, onUpdate, config?.let { block -> { animator: ValueAnimator -> animator.block() } }, *values)

fun View.showSoftInput() = showSoftKeyboard()

fun View.hideSoftInput() = hideSoftKeyboard()

/** Reports when this view becomes shown or stops being shown on screen. */
fun View.setFocusListener(block: (View, Boolean) -> Unit) = observeViewVisibility(block = block)

/** Fades this view in from transparent. */
fun View.animateVisibility(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Performs a click without the system click sound. */
fun View.clickNoSound() {
    val soundEnabled = isSoundEffectsEnabled
    isSoundEffectsEnabled = false
    performClick()
    isSoundEffectsEnabled = soundEnabled
}

/** A click listener that plays the group's configured click sound first. */
typealias SoundClickListener = ClickTrackingListener

/** Removes this fragment from its manager. */
fun Fragment.removeSelf() {
    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}

/** Goes back one entry on this fragment's back stack. */
fun Fragment.popBack() {
    parentFragmentManager.popBackStack()
}

/** Removes [fragment] from this activity. */
fun FragmentActivity.clearFragmentState(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
}

/** Puts [activity] on the app's activity stack. */
fun addActivity(activity: Activity) = ActivityStackManager.pushActivity(activity)

/** Content drawn behind a transparent status bar. */
fun Window.applyTransparentStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
}

fun Window.setupImmersive() = applyTransparentStatusBar()

fun Window.configureImmersive() = applyTransparentStatusBar()

/** Content drawn edge to edge, behind transparent status and navigation bars. */
fun Window.setupImmersiveEdge() {
    applyTransparentStatusBar()
    navigationBarColor = Color.TRANSPARENT
}

fun Window.setupSystemBars() = setupImmersiveEdge()

/** Hides the system bars of [window]. */
fun setFullscreen(window: Window) = window.hideSystemBars()
