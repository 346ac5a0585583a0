/*
 * Shows an editable document as a vertical list of content blocks, with the soft keyboard kept on
 * the block that has focus. The block list in `data` is shared with a `ListEditorAdapter`, which
 * tracks the focused position in `adapter.index` and calls back into `scrollToCursor`.
 * `scrollToCursor` scrolls to that row and, on the next pre-draw, opens the keyboard on the row's
 * `RichEditText`. Touch handling does two things: a tap below the last row moves focus there, and
 * a long vertical drag while the keyboard is up calls `notifyEditorChanged` once. `setTextStyle`
 * restyles the focused block and renumbers ordered-list runs.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.rich.view.RichEditText
import app.shared.core.lib.module.content.block.ConcertContentBlock
import app.shared.core.lib.module.future.ui.view.editor.ListEditorAdapter
import app.shared.core.lib.common.rich.adapter.EditorAdapter
import app.shared.core.lib.common.rich.callback.OnEditorAdapterCallBack
import app.util.ResUtils
import app.shared.core.lib.common.util.keyboard.KeyboardStatusDetector
import app.tools.ScreenUtils
import java.util.LinkedList
import kotlin.math.abs

class MyEditorRecyclerView @JvmOverloads constructor(private val context: Context, attr: AttributeSet? = null) :
    RecyclerView(context, attr), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The same list object is handed to the adapter, so removals and style changes made here
     * change what the adapter binds.
     */
    val data: LinkedList<ConcertContentBlock> = LinkedList<ConcertContentBlock>()
    private lateinit var adapter: EditorAdapter
    /**
     * The keyboard listener sets this to whether the keyboard is visible, and a qualifying drag
     * clears it, so `notifyEditorChanged` fires at most once per keyboard showing.
     */
    private var canScroll = true
    /**
     * Y of the last ACTION_DOWN, used by ACTION_MOVE to measure how far the finger has travelled.
     */
    var initY = 0F
    /**
     * `initAdapter` must run first because `adapter` is lateinit and every later member reads it.
     */
    init {
        initAdapter()
        initListeners()
    }


    // 监听软键盘高度
    private fun initListeners() {
        val viewTreeObserver = viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(this)
        (context as BaseActivity).let{
            ScreenUtils.registerKeyboardListener(
                it,
                object : KeyboardStatusDetector.OnKeyboardStatusListener {
                    override fun onKeyboardStatusChanged(isVisibility: Boolean, softHeight: Int) {
                        canScroll = isVisibility
                    }
                }
            )
        }

    }

    private fun initAdapter() {
        val itemAnimator = itemAnimator

        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context)
        // The document starts with one block of type 0, built from an empty string and the
        // `posting_content_text` resource.
        data.add(ConcertContentBlock(0, "", ResUtils.getString(R.string.posting_content_text)))
        adapter = ListEditorAdapter(data, context) { scrollToCursor() }
        setAdapter(adapter)
    }

    /**
     * Drops the focused block only when it is type 0, has empty `source`, is not at index 0 and
     * does not follow a type-1 block; focus then moves up one. For example, with [text "a", text
     * ""] and index 1, the second block is removed and index becomes 0, while with [type 1, text
     * ""] nothing changes.
     */
    fun removeEmptyItem() {

        // 把这个空item点掉
        if (data.size > 0 && adapter.index < data.size && adapter.index > 0) {
            if (data[adapter.index].type == 0) {
                if (data[adapter.index].source.isEmpty()
                ) {
                    if(data[adapter.index-1].type!=1)
                    {
                        data.removeAt(adapter.index)
                        // 设置焦点
                        adapter.updateIndex(adapter.index - 1)
                    }
                }
            }
        }
    }

    private fun scrollToCursor() {
        scrollToPosition(adapter.index)
        val vto = viewTreeObserver
        // 对焦点做处理，让他上浮
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (adapter.index < data.size && data[adapter.index].type == 0) {
                    val item = layoutManager?.findViewByPosition(adapter.index)
                    if (item is ConstraintLayout) {
                        // Children are scanned from last to first, and the first `RichEditText`
                        // found gets the keyboard.
                        for (i in item.childCount downTo 0) {
                            val view =item.getChildAt(i)
                            if (view is RichEditText) {
                                ScreenUtils.showSoftInput(item.getChildAt(i))
                                break
                            }
                        }
                    }
                }
                // The listener removes itself so it runs once per `scrollToCursor` call; returning
                // true lets the frame draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    val isNotEditor: Boolean
        /**
         * Gives Java callers the accessor name `getIsNotEditor`.
         */
        @JvmName("getIsNotEditor")
        get() {
            return adapter.isNotEditor
        }

    override fun onGlobalLayout() {
        // only requires the adapter to be initialized
        adapter
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                initY = e!!.y
            }
            MotionEvent.ACTION_UP -> {
                val y: Float = e?.y!!
                try {
                    // A release below the bottom of the last attached child counts as a tap on the
                    // empty space under the content. The cast chain requires that child's last
                    // child to be a `RichEditText`, and any failure, such as no children, is
                    // caught and printed.
                    if (y > getChildAt(childCount-1).bottom) {
                        val p = (getChildAt(childCount-1) as ViewGroup).getChildAt((getChildAt(childCount-1) as ViewGroup).childCount-1) as RichEditText
                        p.enableFocus()
                        // The editor's tag holds its block position as an Int.
                        adapter.updateIndex((p.tag as Int))
                        ScreenUtils.showSoftInput(p)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with a press at y=100 and a move to y=320, the distance is 220 px,
                // which is over the 200 px threshold; this triggers only while the keyboard is
                // shown.
                if (abs(initY - e!!.y)> 200&&canScroll) {
                    canScroll = false
                    adapter.notifyEditorChanged()

                }
            }
        }
        // Every event still reaches RecyclerView, so scrolling works alongside the handling above.
        return super.onTouchEvent(e)
    }

    // region 核心编辑器操作注册
    fun setOnEditorAdapterCallBack(onEditorCallBack: OnEditorAdapterCallBack) {
        adapter.onEditorAdapterCallBack = onEditorCallBack
    }

    fun setTextStyle(style: String?) {
        // Throws if `adapter.index` is outside `data`; only type-0 text blocks take a style.
        val currentBlock: ConcertContentBlock? = data[adapter.index]
        if (currentBlock!!.type != 0) {
            return
        }
        if ("OL" == style) {
            val prevIndex = adapter.index - 1
            var prevBlock: ConcertContentBlock? = null
            // The requirement `prevIndex >= 1` means a block directly after index 0 always starts
            // a new list at 1.
            if (prevIndex >= 1 && prevIndex < data.size) {
                prevBlock = data[prevIndex]
            }
            var orderIndex = 1
            if (prevBlock != null && prevBlock.type == 0 && ("OL" == prevBlock.style)) {
                // For example, if the block above is ordered-list item 2, this block becomes item
                // 3.
                orderIndex = prevBlock.orderIndex + 1
            }
            currentBlock.orderIndex = orderIndex
            currentBlock.style = style
            val lastIndex: Int = adapter.findEndIndex(orderIndex, adapter.index)
            // Refreshes `lastIndex - index` rows starting at the focused one; for example, with
            // index 4 and lastIndex 7, rows 4 to 6 are rebound with their new numbers.
            adapter.notifyItemRangeChanged(adapter.index,lastIndex-adapter.index)
        } else if ("OL" == currentBlock.style && "OL" != style) {
            // 清除序号
            val lastIndex: Int = adapter.findEndIndex(1, adapter.index+1)
            currentBlock.style=(style)
            adapter.notifyItemRangeChanged(adapter.index,lastIndex-adapter.index)
        } else {
            currentBlock.style = style
            adapter.notifyItemChanged(adapter.index)
        }
        // Brings the focused block back into view and reopens its keyboard after the rebind.
        scrollToCursor()

    }
}
