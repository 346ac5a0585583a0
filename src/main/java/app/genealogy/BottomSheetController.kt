/*
 * Wraps a Material BottomSheetBehavior bound to a container found inside the given coordinator
 * view. The sheet starts hidden with a 136 dp base peek height, and content is swapped in through
 * inflateContent or setContent. After setNavigationColor runs, a coloured strip the height of the
 * cached navigation bar sits under the sheet, and both the peek height and the container's bottom
 * padding grow by that inset. Slide events then move the strip with the sheet, and refreshLayout
 * re-reads the inset and applies it again. stateCallback receives each forwarded slide and state
 * event.
 */
package app.genealogy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.BarUtils
import app.util.ResUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.brimemex.dls.marble.R

open class BottomSheetController(private val coordinatorLayout: View) {

    /**
     * 监听底部菜单栏状态变化。
     */
    var stateCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Set to true on the first setNavigationColor call and never cleared. It gates strip
     * translation and whether bottomInset is added in setPeekHeight and refreshLayout.
     */
    private var contentAttached = false
    private val context = coordinatorLayout.context
    private val container = coordinatorLayout.findViewById<ViewGroup>(R.id.frameLayout_behavior)
    private val navBackground = coordinatorLayout.findViewById<View>(R.id.view_navigationBg)
    /**
     * Navigation bar height in px, read at construction and updated only by refreshLayout.
     */
    private var bottomInset = BarUtils.getCachedNavigationBarHeight()
    /**
     * Last colour given to setNavigationColor, so that refreshLayout can reapply it.
     */
    private var backgroundColor = 0
    /**
     * Base peek height without the inset; once contentAttached is true, behavior.peekHeight holds
     * this plus bottomInset.
     */
    private var peekHeightValue = ResUtils.roundDpToPx(136f)
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the container's layout
     * params carry a BottomSheetBehavior.
     */
    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(container)

    /**
     * 底部菜单栏背后的遮罩视图。
     */
    fun getMaskView(): View = coordinatorLayout.findViewById(R.id.view_mask)

    /**
     * 底部菜单栏容器中的第一个子 View，即当前内容视图。
     */
    val content: View
        get() = container.getChildAt(0)

    /**
     * 底部菜单栏的展开高度。
     */
    val peekHeight
        get() = peekHeightValue

    /**
     * 底部菜单栏状态。具体如下：
     * [BottomSheetBehavior.STATE_COLLAPSED]=4，折叠状态（展开高度）；
     * [BottomSheetBehavior.STATE_HIDDEN]=5，完全隐藏状态（高度 0）；
     * [BottomSheetBehavior.STATE_SETTLING]=2，中间平滑过渡状态；
     * [BottomSheetBehavior.STATE_EXPANDED]=3，完全展开状态；
     * [BottomSheetBehavior.STATE_DRAGGING]=1，拖动中状态；
     */
    val state
        get() = behavior.state

    /**
     * 底部菜单栏是否处于完全隐藏状态。true 返回是[BottomSheetBehavior.STATE_HIDDEN]，false 则不是。
     */
    val isHidden
        get() = behavior.state == BottomSheetBehavior.STATE_HIDDEN

    /**
     * skipCollapsed = false makes a downward drag from expanded stop at collapsed before the sheet
     * can reach the hidden state allowed by isHideable.
     */
    init {
        behavior.isHideable = true
        behavior.skipCollapsed = false
        behavior.peekHeight = peekHeightValue
        behavior.state = STATE_HIDDEN
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                stateCallback?.onSlide(bottomSheet, slideOffset)
                // The strip has no size to track until setNavigationColor has run.
                if (contentAttached) {
                    updateNavTranslation(bottomSheet)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Exceptions from the external callback are printed and swallowed, so the
                // behavior's own state dispatch is not aborted.
                try {
                    stateCallback?.onStateChanged(bottomSheet, newState)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 直接传入一个布局资源ID，用于绑定并填充底部菜单栏的布局。
     */
    fun inflateContent(@LayoutRes layoutId: Int): BottomSheetController {
        // Clearing first keeps content (child 0) pointing at the new layout.
        container.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, container, true)
        return this
    }

    /**
     * 直接传入一个 View 对象，用于添加到底部菜单栏中。
     */
    fun setContent(contentView: View): BottomSheetController {
        container.removeAllViews()
        container.addView(contentView)
        return this
    }

    /**
     * 隐藏底部菜单栏。
     */
    fun hide() {
        behavior.state = STATE_HIDDEN
    }

    /**
     * 设置系统导航栏背景的颜色。
     */
    fun setNavigationColor(@ColorInt color: Int): BottomSheetController {
        backgroundColor = color
        contentAttached = true

        // This cast throws ClassCastException unless the strip's parent is a CoordinatorLayout.
        val params =
            navBackground.layoutParams as CoordinatorLayout.LayoutParams
        params.height = bottomInset
        // A negative bottom margin equal to the height pushes the strip just below the
        // coordinator's bottom edge, and updateNavTranslation lifts it back into view.
        params.bottomMargin = -params.height
        navBackground.layoutParams = params
        navBackground.setBackgroundColor(color)

        // For example, a 48 px inset and a 400 px base peek give a behavior peek of 448 px, so 400
        // px stays visible above the strip.
        behavior.peekHeight = params.height + peekHeightValue
        // The bottom padding equals the strip height, which keeps the last content rows above it.
        container.setPadding(
            container.paddingLeft, container.paddingTop,
            container.paddingRight, params.height
        )

        return this
    }

    /**
     * 底部菜单栏状态刷新，主要涉及导航栏的高度尺寸。
     */
    fun refreshLayout() {
        // setNavigationColor below resizes the strip, the peek height and the padding to this
        // newly read value.
        bottomInset = BarUtils.getCachedNavigationBarHeight()

        if (contentAttached) {
            setNavigationColor(backgroundColor)
            // Posted, so the translation uses the container's top after the resized layout has
            // been laid out.
            coordinatorLayout.post { updateNavTranslation(container) }
        }
    }

    // 让导航栏背景随底部菜单栏的位置平移
    private fun updateNavTranslation(view: View) {
        val itemHeight = view.height
        val visibleHeightWithoutNav =
            minOf(behavior.peekHeight, itemHeight) - bottomInset
        // With coordinator height 2000, peek 448, inset 48 and sheet height 800, collapsed
        // top=1552 gives min(2000-1552-400, 48)=48, so the strip is fully raised. Expanded, the
        // value is capped at 48. Hidden, top=2000 gives -400, which pushes the strip further down
        // out of sight.
        val translationY = minOf(
            coordinatorLayout.height.toFloat() - view.top - minOf(
                visibleHeightWithoutNav,
                itemHeight
            ), bottomInset.toFloat()
        )
        navBackground.translationY = -translationY
    }

    /**
     * 设置底部菜单栏展开高度；已设置导航栏颜色时会加上导航栏高度。
     */
    fun setPeekHeight(height: Int): BottomSheetController {
        // The base value is stored without the inset so that setNavigationColor can add it later.
        peekHeightValue = height
        if (this.contentAttached) {
            behavior.peekHeight = height + bottomInset
        } else {
            behavior.peekHeight = height
        }
        return this
    }

    /**
     * 折叠底部菜单栏。注：如果要完全隐藏，需要调用[hide]。
     */
    fun collapse() {
        if (behavior.state == STATE_COLLAPSED) return
        behavior.state = STATE_COLLAPSED
    }

    /**
     * 强制折叠底部菜单栏。注：如果要完全隐藏，需要调用[hide]。
     */
    fun forceCollapse() {
        // While expanded, the private "state" field is written directly instead of calling
        // setState. This changes only the stored value: no settle animation runs, and the callback
        // is not told. getDeclaredField throws NoSuchFieldException if the field is not present.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            // 展开状态下通过反射直接改写 state 字段
            val stateField = BottomSheetBehavior::class.java.getDeclaredField("state")
            stateField.isAccessible = true
            stateField.set(behavior, STATE_COLLAPSED)
            stateField.isAccessible = false
        } else {
            behavior.state = STATE_COLLAPSED
        }
    }
}
