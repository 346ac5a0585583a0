/*
 * Wraps common View chores as extension functions: showing and hiding the soft keyboard per API
 * level, loading a square dp-sized drawable through Glide, resizing layout params, rendering a
 * view to a bitmap, adding system-bar insets to margins or padding, tracking on-screen visibility,
 * and simple scale or bounce animations. The visibility tracker is the stateful part: it registers
 * global-layout, scroll and window-focus listeners on the view's ViewTreeObserver and keeps its
 * state in view tags, one guarding against a second registration, one recording whether listeners
 * are attached, and one holding the last Boolean passed to the callback so that mostly changes are
 * reported. Detaching reports hidden and removes the listeners; reattaching adds them back.
 */
package com.brimemex.dls.marble.common.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.knowledge.detail.isMostlyVisible
import app.util.ResUtils

import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R

/**
 * Where BuildVersionKt.isAndroid11() holds, asks the window insets controller to show the IME,
 * which does nothing when the controller is null; otherwise falls back to InputMethodManager with
 * SHOW_IMPLICIT.
 */
fun View.showSoftKeyboard() {
    context ?: return
    if (BuildVersionKt.isAndroid11()) {
        this.windowInsetsController?.show(WindowInsets.Type.ime())
    } else {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard() {
    if (BuildVersionKt.isAndroid11()) {
        this.windowInsetsController?.hide(WindowInsets.Type.ime())
    } else {
        // Hides by this view's windowToken; HIDE_NOT_ALWAYS leaves a keyboard shown with
        // SHOW_FORCED in place.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Converts dpSize to pixels with the system display metrics rather than the view's context and
 * overrides both sides with it, so the result is square; toInt truncates, e.g. 21 dp at density
 * 2.75 is 57.75, giving 57 px.
 */
fun ImageView.loadResourceImage(@DrawableRes resId: Int, dpSize: Float = 20f) {
    Glide.with(context)
        .load(ResUtils.getDrawable(resId))
        .override(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpSize,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpSize,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        .into(this)
}

/**
 * The cast to T throws if the current params are of another type or null; assigning them back is
 * what makes the view request a new layout, since changing the fields alone does not.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.setLayoutWidth(width: Int) {
    val layoutParams = this.layoutParams as T
    layoutParams.width = width
    this.layoutParams = layoutParams
}

inline fun <reified T : ViewGroup.LayoutParams> View.setLayoutHeight(height: Int) {
    val layoutParams = this.layoutParams as T
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * Same as the two setters above, changing both dimensions with one layout request.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.setLayoutSize(width: Int, height: Int) {
    val layoutParams = this.layoutParams as T
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * Renders the view into a new ARGB_8888 bitmap of its measured size.
 */
fun View.createViewBitmap(): Bitmap {
    // Measures and lays out only when both measured dimensions are zero, as for a view never laid
    // out; a view already measured is drawn at its current size.
    if (measuredWidth == 0 && measuredHeight == 0) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            ResUtils.getScreenWidth(),
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            ResUtils.getScreenHeight(),
            View.MeasureSpec.EXACTLY
        )
        // Requires MarginLayoutParams, else the cast throws. getChildMeasureSpec treats the screen
        // size as an exact parent size minus the margins: with a 1080 px screen width, 16 px side
        // margins and MATCH_PARENT, the width spec is EXACTLY 1048; WRAP_CONTENT gives AT_MOST
        // 1048; a fixed width is used exactly.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            layoutParams.leftMargin + layoutParams.rightMargin,
            layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            layoutParams.topMargin + layoutParams.bottomMargin,
            layoutParams.height
        )

        measure(childWidthSpec, childHeightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    // If measurement still leaves a zero width or height, createBitmap throws
    // IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    draw(canvas)

    return bitmap
}

/**
 * Installs the view's single insets listener, replacing any earlier one, so each chosen side's
 * margin becomes its base margin plus the system-bar inset.
 */
fun View.applyMarginInsets(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // Base margins are captured once here, so each inset dispatch recomputes from them instead of
    // adding onto the last result: a top margin of 8 with a 63 px status bar stays 71 on every
    // pass. Without MarginLayoutParams the bases are 0.
    val currentLeftMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    val currentTopMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val currentRightMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    val currentBottomMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { view, insets ->
        applyMarginsToInsets(
            currentLeftMargin,
            left,
            currentTopMargin,
            top,
            currentRightMargin,
            right,
            currentBottomMargin,
            bottom,
            view,
            insets
        )
    }
}

private fun applyMarginsToInsets(
    currentLeftMargin: Int,
    left: Boolean,
    currentTopMargin: Int,
    top: Boolean,
    currentRightMargin: Int,
    right: Boolean,
    currentBottomMargin: Int,
    bottom: Boolean,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val params = view.layoutParams

    if (params is ViewGroup.MarginLayoutParams) {
        // getInsetsIgnoringVisibility returns the bar sizes even while the bars are hidden, so the
        // margins don't change when bars are toggled.
        val systemInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        params.setMargins(
            currentLeftMargin + (if (left) systemInsets.left else 0),
            currentTopMargin + (if (top) systemInsets.top else 0),
            currentRightMargin + (if (right) systemInsets.right else 0),
            currentBottomMargin + (if (bottom) systemInsets.bottom else 0)
        )
    }
    // Called even when params aren't MarginLayoutParams, in which case only a new layout is
    // requested.
    view.setLayoutParams(params)

    // Insets are returned unconsumed so child views still receive them.
    return insets
}

fun View.applyPaddingInsets(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // Captures the current padding as the base, with the same non-accumulating rule as
    // applyMarginInsets.
    val currentLeftMargin = this.paddingLeft
    val currentTopMargin = this.paddingTop
    val currentRightMargin = this.paddingRight
    val currentBottomMargin = this.paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { view, insets ->
        applyPaddingToInsets(
            currentLeftMargin,
            left,
            currentTopMargin,
            top,
            currentRightMargin,
            right,
            currentBottomMargin,
            bottom,
            view,
            insets
        )
    }
}

private fun applyPaddingToInsets(
    currentLeftPadding: Int,
    left: Boolean,
    currentTopPadding: Int,
    top: Boolean,
    currentRightPadding: Int,
    right: Boolean,
    currentBottomPadding: Int,
    bottom: Boolean,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    // Each flagged side gets base padding plus the system-bar inset, e.g. bottom padding 12 with a
    // 48 px navigation bar gives 60.
    val systemInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
    view.setPadding(
        currentLeftPadding + (if (left) systemInsets.left else 0),
        currentTopPadding + (if (top) systemInsets.top else 0),
        currentRightPadding + (if (right) systemInsets.right else 0),
        currentBottomPadding + (if (bottom) systemInsets.bottom else 0)
    )

    return insets
}

fun View.newPaint(): Paint {
    return Paint(Paint.ANTI_ALIAS_FLAG)
}

/**
 * True only when the window has focus, the view is attached and VISIBLE, and isMostlyVisible
 * passes with 0.3f.
 */
fun View.isViewShown(): Boolean {
    return hasWindowFocus() && ViewCompat.isAttachedToWindow(this) && visibility == View.VISIBLE && this.isMostlyVisible(0.3f)
}

/**
 * Calls block with the view and its new shown state when layout, scrolling or window focus changes
 * it; a child added to one of viewGroups can also mark it hidden by covering it.
 */
fun View.observeViewVisibility(
    viewGroups: List<ViewGroup> = listOf(),
    observeScroll: Boolean = true,
    block: (View, Boolean) -> Unit
) {
    // Only set listener when there's not one.
    if (getTag(112828121) == true) return

    // Tag key holding the last state passed to block; null means nothing has been reported yet.
    val computeTopWindowViewKey = -208931566

    fun notifyVisibilityChanged() {
        notifyVisibilityChanged(
            this,
            computeTopWindowViewKey,
            block
        )
    }

    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // The child most recently added to any of viewGroups; any removal clears it, even of a
        // different child.
        var view: View? = null

        override fun onGlobalLayout() {
            // Unlike notifyVisibilityChanged, both branches here call block on every layout pass
            // while a child is tracked, even when the state hasn't changed.
            if (view != null) {
                // A child covering this view's visible area hides it.
                val rzView = Rect()
                view?.getGlobalVisibleRect(rzView)
                val rzHolder = Rect()
                getGlobalVisibleRect(rzHolder)
                // Hidden when the child's global visible rect fully contains this view's, e.g.
                // child (0,0,1080,1920) contains this view at (0,200,1080,600).
                if (rzView.contains(rzHolder)) {
                    val shown = false
                    block(this@observeViewVisibility, shown)
                    setTag(
                        computeTopWindowViewKey,
                        shown
                    )
                } else {
                    val shown = isViewShown()
                    block(this@observeViewVisibility, shown)
                    setTag(
                        computeTopWindowViewKey,
                        shown
                    )
                }
            } else {
                notifyVisibilityChanged()
            }
        }
    }
    val hierarchyListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            listener.view = child
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            listener.view = null
        }
    }
    // setOnHierarchyChangeListener replaces any listener the groups already had.
    for (vg in viewGroups) {
        vg.setOnHierarchyChangeListener(hierarchyListener)
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)

    val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        notifyVisibilityChanged()
    }
    if (observeScroll) {
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener {
        notifyWindowFocusChanged(
            this,
            computeTopWindowViewKey,
            block,
            it
        )
    }
    viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)

    // 755428352 marks the listeners as registered so the attach callback below doesn't add them
    // twice; 112828121 is never cleared, so later calls on this view return at once, even after
    // detach.
    this.setTag(755428352, true)
    this.setTag(112828121, true)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val flag = getTag(755428352)
            if (flag != true) {
                viewTreeObserver.addOnGlobalLayoutListener(listener)
                viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
                if (observeScroll) {
                    viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }
                for (vg in viewGroups) {
                    vg.setOnHierarchyChangeListener(hierarchyListener)
                }
                setTag(755428352, true)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Report the view as hidden before its listeners are removed.
            if (getTag(computeTopWindowViewKey) == true) {
                val visible = false
                block.invoke(this@observeViewVisibility, visible)
                setTag(
                    computeTopWindowViewKey,
                    visible
                )
            }
            try {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            } catch (e: Exception) {
                // Fall back to the deprecated removal method.
                v.viewTreeObserver.removeGlobalOnLayoutListener(listener)
            }
            v.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
            if (observeScroll) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
            // Sets the groups' hierarchy listener to null, which also drops any listener other
            // code set on them.
            for (vg in viewGroups) {
                vg.setOnHierarchyChangeListener(null)
            }
            listener.view = null
            // Lets the next attach register everything again.
            setTag(755428352, false)
        }

    })

}

/**
 * Reports only changes to the stored state: not shown at first gives no call and the tag stays
 * null; later shown stores true; hidden stores false; hidden again gives no call.
 */
private fun notifyVisibilityChanged(
    view: View,
    computeTopWindowViewKey: Int,
    block: (View, Boolean) -> Unit
) {
    val lastShown = view.getTag(computeTopWindowViewKey) as? Boolean
    val visible = view.isViewShown()
    if (lastShown == null) {
        // Nothing reported yet: only report once the view is shown.
        if (visible) {
            val shown = true
            block(view, shown)
            view.setTag(
                computeTopWindowViewKey,
                shown
            )
        }
    } else if (lastShown != visible) {
        block(view, visible)
        view.setTag(
            computeTopWindowViewKey,
            visible
        )
    }
}

/**
 * On gaining focus, reports whenever the state differs from the stored one, including a first
 * false when nothing was stored; on losing focus, reports false only if true was last reported.
 */
private fun notifyWindowFocusChanged(
    view: View,
    computeTopWindowViewKey: Int,
    block: (View, Boolean) -> Unit,
    hasWindowFocus: Boolean
) {
    val lastShown = view.getTag(computeTopWindowViewKey) as? Boolean
    val visible = view.isViewShown()
    if (hasWindowFocus) {
        if (lastShown != visible) {
            block(view, visible)
            view.setTag(
                computeTopWindowViewKey,
                visible
            )
        }
    } else if (lastShown == true) {
        val shown = false
        block(view, shown)
        view.setTag(computeTopWindowViewKey, shown)
    }
}

/**
 * Scales both axes through 0.9, 1.1, 0.9 and 1 over duration, then forces scale back to 1 on end
 * or cancel so an interrupted pulse doesn't leave the view resized.
 */
fun View.playPulseAnimation(duration: Long = 500L) {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1.1f, 0.9f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1.1f, 0.9f, 1f)
    val animator = AnimatorSet().apply {
        this.duration = duration
        playTogether(scaleX, scaleY)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                this@playPulseAnimation.scaleX = 1f
                this@playPulseAnimation.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
                this@playPulseAnimation.scaleX = 1f
                this@playPulseAnimation.scaleY = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    animator.start()
}

fun View.startScaleLoop(duration: Long = 500L, needReverseRepeat: Boolean = false) {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.05f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.05f)
    // Without the flag the set runs once from 1 to 1.05 and, since onAnimationEnd doesn't reset,
    // the view stays at 1.05; with it, both animators go back and forth forever.
    if (needReverseRepeat) {
        scaleX.repeatMode = ValueAnimator.REVERSE
        scaleY.repeatMode = ValueAnimator.REVERSE
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
    }
    val animator = AnimatorSet().apply {
        // The set's duration is applied to each child animator, so each half-cycle of the loop
        // lasts duration.
        this.duration = duration
        playTogether(scaleX, scaleY)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            // Only a cancel restores scale 1.
            override fun onAnimationCancel(animation: Animator) {
                this@startScaleLoop.scaleX = 1f
                this@startScaleLoop.scaleY = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }
    animator.start()
}

/**
 * Moves the view down by the getDimen value of R.dimen.dp_5 and back again, forever, with no
 * listener resetting translationY.
 */
fun View.playBounceAnimation(duration: Long = 500L) {
    val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, R.dimen.dp_5.getDimen()).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        this.duration = duration
    }
    animator.start()
}
