/*
 * Shows a view as a sliding drawer inside a full-screen PopupWindow. TOP and BOTTOM gravity wrap
 * it in a VerticalDrawerLayout, and the horizontal gravities wrap it in a DrawerLayout. The
 * constructor sizes and pads the drawer and forwards every slide, open, close and state callback
 * to the registered listeners, while dimming the host Activity window by slide progress.
 * showDrawer adds the popup and then opens the drawer in a posted task. dismiss and outside taps
 * animate the drawer closed, and the window itself is removed by superDismiss, called from
 * onDrawerClosed or from a 500 ms fallback.
 */
package app.drawer

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.drawerlayout.widget.DrawerLayout
import app.util.BarUtils
import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout
import kotlin.math.abs

/**
 * gravity must be TOP, BOTTOM, START, LEFT, END or RIGHT; any other value leaves drawerLayout
 * unassigned, and the init block throws when it sets contentView. drawerView must already have
 * layout params, because their width and height are read directly.
 */
@SuppressLint("RtlHardcoded", "ClickableViewAccessibility")
class DrawerPopup(
    var drawerView: View, gravity: Int, var closeOnOutsideTouch: Boolean = true, swipeEnabled: Boolean = true
) : PopupWindow() {
    private lateinit var drawerLayout: ViewGroup
    /**
     * Set on each ACTION_DOWN and true only if that down landed outside the drawer; the
     * interceptor returns it, so the whole gesture is consumed.
     */
    private var touchStarted = false
    private var downX = 0
    private var downY = 0
    private var downTime = 0L
    /**
     * Window alpha reached when the drawer is fully open.
     */
    private val dimTargetAlpha = 0.5f
    /**
     * Host window alpha captured in showDrawer; applyDim interpolates away from it.
     */
    private var originalAlpha = 1f

    /**
     * Outside listeners; every internal drawer callback is forwarded to each of them in
     * registration order.
     */
    private val listeners = mutableListOf<DrawerLayout.DrawerListener>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single shared Runnable, so showDrawer can cancel a fallback dismiss that hideDrawer left
     * pending.
     */
    private val delayedDismiss = Runnable { superDismiss() }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        when (gravity) {
            Gravity.TOP -> {
                drawerLayout = VerticalDrawerLayout(drawerView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val lp = drawerView.layoutParams
                val statusBarHeight = BarUtils.getCachedStatusBarHeight()
                val currentWidth = lp.width
                val currentHeight = lp.height
                val width = if (currentWidth > 0) currentWidth else ViewGroup.LayoutParams.MATCH_PARENT
                // A positive height grows by the status-bar height, e.g. 200 px with a 60 px bar
                // gives 260; MATCH_PARENT, WRAP_CONTENT or 0 become WRAP_CONTENT.
                val height =
                    if (currentHeight > 0) currentHeight + statusBarHeight else ViewGroup.LayoutParams.WRAP_CONTENT
                drawerView.layoutParams =
                    VerticalDrawerLayout.LayoutParams(width, height).apply { this.gravity = gravity }
                // Matching top padding keeps the content below the status bar, since the unclipped
                // popup reaches the screen top.
                drawerView.setPadding(
                    drawerView.paddingLeft,
                    drawerView.paddingTop + statusBarHeight,
                    drawerView.paddingRight,
                    drawerView.paddingBottom
                )
                drawerLayout.addView(drawerView)
                (drawerLayout as VerticalDrawerLayout).setDrawerLockMode(if (swipeEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                (drawerLayout as VerticalDrawerLayout).setDrawerListener(object :
                    VerticalDrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        applyDim(slideOffset)
                        listeners.forEach {
                            it.onDrawerSlide(
                                drawerView, slideOffset
                            )
                        }
                    }

                    override fun onDrawerOpened(drawerView: View) {
                        listeners.forEach { it.onDrawerOpened(drawerView) }
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        listeners.forEach { it.onDrawerClosed(drawerView) }
                        // Removes the window as soon as the close animation ends, ahead of the
                        // delayed fallback.
                        superDismiss()
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                        listeners.forEach { it.onDrawerStateChanged(newState) }
                    }
                })
            }

            Gravity.BOTTOM -> {
                drawerLayout = VerticalDrawerLayout(drawerView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val lp = drawerView.layoutParams
                val navBarHeight = BarUtils.getCachedNavigationBarHeight()
                val currentWidth = lp.width
                val currentHeight = lp.height
                val width = if (currentWidth > 0) currentWidth else ViewGroup.LayoutParams.MATCH_PARENT
                // Same sizing rule as TOP, but with the navigation-bar height, which goes into the
                // bottom padding instead.
                val height =
                    if (currentHeight > 0) currentHeight + navBarHeight else ViewGroup.LayoutParams.WRAP_CONTENT
                drawerView.layoutParams =
                    VerticalDrawerLayout.LayoutParams(width, height).apply { this.gravity = gravity }
                drawerView.setPadding(
                    drawerView.paddingLeft,
                    drawerView.paddingTop,
                    drawerView.paddingRight,
                    drawerView.paddingBottom + navBarHeight
                )
                drawerLayout.addView(drawerView)
                (drawerLayout as VerticalDrawerLayout).setDrawerLockMode(if (swipeEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                (drawerLayout as VerticalDrawerLayout).setDrawerListener(object :
                    VerticalDrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        applyDim(slideOffset)
                        listeners.forEach {
                            it.onDrawerSlide(
                                drawerView, slideOffset
                            )
                        }
                    }

                    override fun onDrawerOpened(drawerView: View) {
                        listeners.forEach { it.onDrawerOpened(drawerView) }
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        listeners.forEach { it.onDrawerClosed(drawerView) }
                        superDismiss()
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                        listeners.forEach { it.onDrawerStateChanged(newState) }
                    }
                })
            }

            // Horizontal drawers use the AndroidX DrawerLayout. With swipeEnabled false it is
            // locked closed, which blocks gesture opening, but openDrawer from showDrawer still
            // opens it.
            Gravity.START, Gravity.LEFT, Gravity.END, Gravity.RIGHT -> {
                drawerLayout = DrawerLayout(drawerView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val lp = drawerView.layoutParams
                val currentWidth = lp.width
                val currentHeight = lp.height
                // A positive width is kept, otherwise the drawer wraps its content; a positive
                // height is kept, otherwise it fills the height.
                val width = if (currentWidth > 0) currentWidth else ViewGroup.LayoutParams.WRAP_CONTENT
                val height = if (currentHeight > 0) currentHeight else ViewGroup.LayoutParams.MATCH_PARENT
                drawerView.layoutParams = DrawerLayout.LayoutParams(width, height).apply { this.gravity = gravity }
                drawerLayout.addView(drawerView)
                (drawerLayout as DrawerLayout).setDrawerLockMode(if (swipeEnabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                (drawerLayout as DrawerLayout).addDrawerListener(object :
                    DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        applyDim(slideOffset)
                        listeners.forEach {
                            it.onDrawerSlide(
                                drawerView, slideOffset
                            )
                        }
                    }

                    override fun onDrawerOpened(drawerView: View) {
                        listeners.forEach { it.onDrawerOpened(drawerView) }
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        listeners.forEach { it.onDrawerClosed(drawerView) }
                        superDismiss()
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                        listeners.forEach { it.onDrawerStateChanged(newState) }
                    }
                })
            }
        }
        contentView = drawerLayout
        // Lets the popup extend beyond the screen bounds instead of being clipped.
        isClippingEnabled = false
        // Evaluated on each touch, so START and END resolve against the current layout direction
        // into LEFT or RIGHT.
        val absoluteGravity = { Gravity.getAbsoluteGravity(gravity, drawerLayout.layoutDirection) }
        // A short tap outside the drawer closes the popup.
        setTouchInterceptor { v, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (absoluteGravity()) {
                        // Outside means past the drawer's inner edge. With LEFT gravity and a 300
                        // px drawer at x 0, a down at x 400 starts a tap and one at x 100 does
                        // not.
                        Gravity.LEFT -> touchStarted = x > drawerView.x + drawerView.width
                        Gravity.RIGHT -> touchStarted = x < drawerView.x
                        Gravity.TOP -> touchStarted = y > drawerView.y + drawerView.height
                        Gravity.BOTTOM -> touchStarted = y < drawerView.y
                    }
                    if (touchStarted) {
                        downTime = System.currentTimeMillis()
                        downX = x
                        downY = y
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (touchStarted) {
                        val clickDuration = System.currentTimeMillis() - downTime
                        val touchSlop = ViewConfiguration.get(drawerLayout.context).scaledTouchSlop
                        val deltaX = abs(x - downX)
                        val deltaY = abs(y - downY)
                        // A tap counts only if the finger moved less than the touch slop on both
                        // axes and lifted within 350 ms, so drags and long presses never close it.
                        if (deltaX < touchSlop && deltaY < touchSlop && clickDuration < 350) {
                            dismissIfCloseable()
                        }
                    }
                }
            }
            // Returning true consumes the event, so it is not passed on to the drawer layout.
            touchStarted
        }
    }

    /**
     * Routes every dismiss, including outside taps, through the animated close instead of removing
     * the window at once.
     */
    override fun dismiss() {
        hideDrawer()
    }

    fun addDrawerListener(listener: DrawerLayout.DrawerListener) {
        // Duplicates are ignored, so each listener is notified once per event.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeDrawerListener(listener: DrawerLayout.DrawerListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }

    fun showDrawer() {
        // Cancels a fallback dismiss left by an earlier hideDrawer, so it cannot remove this new
        // showing.
        handler.removeCallbacks(delayedDismiss)
        captureOriginalAlpha()
        showAtLocation(drawerLayout, Gravity.NO_GRAVITY, 0, 0)
        // Opening is posted so it runs after the popup content is attached, letting the drawer
        // animate in from closed.
        drawerLayout.post { openDrawerView() }
    }

    private fun captureOriginalAlpha() {
        val context = drawerView.context
        // Only an Activity context is dimmed; otherwise originalAlpha stays 1 and applyDim does
        // nothing.
        if (context is Activity) {
            originalAlpha = context.window.attributes.alpha
        }
    }

    private fun applyDim(progress: Float) {
        val context = drawerView.context
        if (context is Activity) {
            val window = context.window
            val layoutParams = window.attributes
            // Linear blend: from 1.0, progress 0.5 gives 1 + (0.5 − 1) × 0.5 = 0.75; progress 1
            // gives 0.5, and 0 restores the original.
            layoutParams.alpha = originalAlpha + (dimTargetAlpha - originalAlpha) * progress
            window.attributes = layoutParams
        }
    }

    private fun openDrawerView() {
        val layout = drawerLayout
        if (layout is DrawerLayout) {
            layout.openDrawer(drawerView)
        } else if (layout is VerticalDrawerLayout) {
            layout.openDrawer(drawerView)
        }
    }

    private fun dismissIfCloseable() {
        // Goes through the overridden dismiss, so the close is animated.
        if (closeOnOutsideTouch) this.dismiss()
    }

    /**
     * Starts the close animation; the window is removed by onDrawerClosed or by the 500 ms
     * fallback, whichever runs first.
     */
    fun hideDrawer() {
        when (val layout = drawerLayout) {
            is DrawerLayout -> layout.closeDrawer(drawerView)
            is VerticalDrawerLayout -> layout.closeDrawer(drawerView)
            else -> {}
        }
        // Removes the popup once the close animation has had time to run.
        handler.postDelayed(delayedDismiss, 500)
    }

    /**
     * Tells listeners the drawer closed, removes the window at once without animation, then
     * restores the host window alpha through applyDim(0f).
     */
    fun notifyClosedAndReset() {
        listeners.forEach { it.onDrawerClosed(drawerView) }
        superDismiss()
        applyDim(0f)
    }

    /**
     * Plain PopupWindow removal, bypassing the overridden dismiss and its animation.
     */
    fun superDismiss() {
        super.dismiss()
    }
}
