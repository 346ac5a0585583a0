/*
 * Wraps a Material bottom sheet in a FrameLayout. It inflates a coordinator with a sheet container
 * and a background view, sends later child views into the sheet, and starts hidden. A
 * BottomSheetCallback fades the background with the slide offset and turns state changes and drag
 * movement into BottomSheetListener calls. hide and expand set the behavior state only when it
 * differs from the current one.
 */
package com.brimemex.dls.marble.common.view.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimemex.dls.marble.R

// 底部弹窗
class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var bottomSheetListener: BottomSheetListener? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // -1 means no offset has been recorded yet for the current drag.
        var lastOffset = -1f
        var isDragging = false

        private fun reset() {
            lastOffset = -1f
            isDragging = false
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // 用手拖动
                BottomSheetBehavior.STATE_DRAGGING -> isDragging = true
                BottomSheetBehavior.STATE_EXPANDED -> {
                    reset()
                    bottomSheetListener?.onExpanded()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    reset()
                    bottomSheetListener?.onHidden()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // An offset of 1, when the sheet is expanded, makes the background fully opaque.
            touchOutsideView?.alpha = slideOffset // 背景逐渐显示
            if(isDragging) {
                // Compares the first two offsets of a drag; for example, 0.6 then 0.55 gives
                // onSlideDown. reset then clears isDragging, so at most one direction call is made
                // until the next STATE_DRAGGING.
                if (lastOffset < 0) {
                    lastOffset = slideOffset
                } else {
                    if (slideOffset - lastOffset >= 0) {
                        bottomSheetListener?.onSlideUp()
                    }else{
                        bottomSheetListener?.onSlideDown()
                    }
                    reset()
                }
            }
            // Called for every offset, whether or not a drag is in progress.
            bottomSheetListener?.onSlide2(slideOffset)
        }
    }

    private val coordinatorLayout: CoordinatorLayout
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private val bottomSheetView: FrameLayout?
    private var touchOutsideView: View?

    init {
        View.inflate(context, R.layout.bottom_sheet_layout, this)
        coordinatorLayout = findViewById(R.id.coordinator)
        bottomSheetView = findViewById(R.id.design_bottom_sheet)
        touchOutsideView = findViewById(R.id.touch_outside)
        // The !! makes a layout that lacks design_bottom_sheet fail here, at construction.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView!!)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior.isHideable = true // 允许向下滑动隐藏
        bottomSheetBehavior.skipCollapsed = true // 跳过折叠状态
        bottomSheetBehavior.peekHeight = 0 // 最小高度
        touchOutsideView?.setOnClickListener {
            hide()
        }
        // The sheet starts hidden and appears only after expand().
        hide()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // bottomSheetView is still null while init inflates the layout, so the inflated views fall
        // back to super.addView. Every child added after that, including ones declared around this
        // view in XML, goes inside the sheet.
        bottomSheetView?.addView(child, index, params)?:super.addView(child, index, params)
    }

    fun hide(){
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN){
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun expand(){
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN, the parent is told not to intercept the rest of this gesture, so an
        // enclosing scroller does not take over drags on the sheet.
        if(ev.action == MotionEvent.ACTION_DOWN) {
            // 阻止父布局拦截触摸事件
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    interface BottomSheetListener {
        fun onSlideUp()
        fun onSlideDown()
        fun onSlide2(slideOffset: Float)
        fun onHidden()
        fun onExpanded()
    }
}
