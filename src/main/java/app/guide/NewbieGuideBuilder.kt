/*
 * Shows a queue of GuideStep pages one at a time on one GuidePage attached to the activity's decor
 * view. showCurrentPage takes the head of pages, copies its settings onto the overlay, attaches
 * the overlay if it is not shown, and removes that page. A tap on the overlay, when cancelable,
 * reports pageIndex and calls nextStep, which dismisses once the queue is empty. dismiss detaches
 * the overlay, clears GuideManager's active flag, flushes postponed popups, calls onFinish and
 * resets pageIndex. Pages are removed as they are shown, so a second run needs them added again.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.other.newbieGuide.GuidePage
import com.brimemex.dls.marble.other.popmanager.PopCoordinator
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * 按页配置的新手引导覆盖层，支持链式多步 [addPage]/[nextStep]。
 * 通过 [bindToFragment] 绑定后，Fragment onPause 时若引导正在显示且 Activity 仍处于前台，则自动 [dismiss]。
 */
@StabilityInferred(parameters = 0)
class NewbieGuideBuilder(private val activity: RxAppCompatActivity) {

    private var fragment: Fragment? = null

    /**
     * Copied onto the page at every step, so the default Int.MIN_VALUE is used unless setMaskColor
     * is called before the first showCurrentPage.
     */
    private var maskColor = Int.MIN_VALUE
    private var onStepChanged: ((index: Int) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    /**
     * Counts how many times nextStep has advanced. It is passed to onStepChanged before each
     * advance and reset to 0 by dismiss.
     */
    var pageIndex: Int = 0
    private val pages: ArrayList<GuideStep> = ArrayList()

    private val guidePage: GuidePage = GuidePage(activity)

    private var cancelable: Boolean = true

    private var isShowing: Boolean = false

    private val lifecycleObserver by lazy { GuideLifecycleObserver(this) }

    /**
     * With three pages and page 1 shown (index 0), a tap reports 0 and shows page 2 (index 1). The
     * next tap reports 1 and shows page 3 (index 2). The last tap reports 2, finds the queue empty
     * and dismisses.
     */
    init {
        guidePage.setOnClickListener {
                if (cancelable) {
                    onStepChanged?.invoke(pageIndex)
                    if (pages.isEmpty()) {
                        dismiss()
                    } else {
                        nextStep()
                    }
                }
            }
    }

    fun addPage(pageInfo: GuideStep): NewbieGuideBuilder {
        pages.add(pageInfo)
        return this
    }

    fun show(): NewbieGuideBuilder {
        val rootView = activity.window.decorView as ViewGroup
        guidePage.visibility = View.VISIBLE
        rootView.addView(guidePage)

        isShowing = true
        return this
    }

    fun setMaskColor(color: Int): NewbieGuideBuilder {
        maskColor = color
        return this
    }

    fun removeGuide() {
        val rootView = activity.window.decorView as ViewGroup
        rootView.removeView(guidePage)
        isShowing = false
    }

    fun dismiss() {
        GuideManager.getInstance().setActive(false)
        guidePage.visibility = View.GONE
        removeGuide()
        // 引导结束后，flush 掉暂缓的弹窗
        PopCoordinator.instance.flushPending()
        onFinish?.invoke()
        pageIndex = 0
    }

    fun setOnFinish(onFinish: (() -> Unit)? = null): NewbieGuideBuilder {
        this.onFinish = onFinish
        return this
    }

    fun getLifecycleObserver(): DefaultLifecycleObserver {
        return lifecycleObserver
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    fun setOnStepChanged(onStepChanged: ((index: Int) -> Unit)?): NewbieGuideBuilder {
        this.onStepChanged = onStepChanged
        return this
    }

    /**
     * GuideManager is marked active even when no page is left. New guide views are added on top of
     * the existing ones, which is why nextStep calls clearViews first.
     */
    fun showCurrentPage() {
        GuideManager.getInstance().setActive(true)
        //每次从列表里取出一项，显示后移除
        val pageInfo = pages.firstOrNull()
        pageInfo?.let {
            guidePage.maskColor = maskColor
            guidePage.anchorViewRect = pageInfo.anchorRect
            guidePage.highlightLineType = pageInfo.highlightLineType
            guidePage.highlightShape = pageInfo.highlightShape
            guidePage.radius = pageInfo.radius
            pageInfo.guideViews.forEach { pageInfo ->
                guidePage.addViewAnchored(
                    pageInfo.view,
                    pageInfo.width,
                    pageInfo.height,
                    pageInfo.offsetX,
                    pageInfo.offsetY,
                    pageInfo.position
                )
            }
            if (isShowing) {
                guidePage.requestLayout()
            } else {
                show()
            }
            // The page is removed only after it has been applied, so the next call picks up the
            // following page.
            pages.remove(pageInfo)
        }
    }

    /**
     * When pages remain but the overlay is not showing, this returns without changing anything.
     * pageIndex is incremented only after the next page has been shown.
     */
    fun nextStep() {
        if (pages.isEmpty()) {
            dismiss()
        } else {
            if (!isShowing) return
            guidePage.clearViews()
            showCurrentPage()
            pageIndex++
        }
    }

    fun setCancelable(cancelable: Boolean): NewbieGuideBuilder {
        this.cancelable = cancelable
        return this
    }

    /**
     * 用于绑定在Fragment上
     * 绑定后，生命周期跟随当前的Fragment
     */
    fun bindToFragment(fragment: Fragment): NewbieGuideBuilder {
        this.fragment = fragment
        fragment.lifecycle?.addObserver(getLifecycleObserver())
        return this
    }

    /**
     * Dismisses only if the guide is showing and the activity's own lifecycle is still at least
     * RESUMED when the bound fragment pauses.
     */
    private class GuideLifecycleObserver(private val builder: NewbieGuideBuilder) :
        DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            if (builder.isShowing() && builder.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                builder.dismiss()
            }
        }
    }
}
