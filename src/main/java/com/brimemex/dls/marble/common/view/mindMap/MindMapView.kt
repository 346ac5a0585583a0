package com.brimemex.dls.marble.common.view.mindMap

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * [MindMapView] 是一个自定义的 ViewGroup，用于展示和管理思维导图的视图布局。
 * 它通过 [LayoutManager] 对子 [View] 的排列方式进行管理，
 * 通过 [BaseAdapter] 管理思维导图的数据和视图的创建过程。
 *
 * @constructor 初始化并创建一个新的[MindMapView]实例。
 *
 * @param context Android的上下文。
 * @param attrs AttributeSet 定义这个View的属性，可选参数。
 * @param defStyleAttr 应用于这个View的样式资源，可选参数。
 */
class MindMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    var layoutManager: LayoutManager? = null
    private var adapter: BaseAdapter<*>? = null

    /**
     * 构建一个 [BaseAdapter.ConnectorView] 对象，用于在视图之间创建连接线。
     * @param type 连接类型
     * @param left 连接起点的X坐标
     * @param top 连接起点的Y坐标
     * @param right 第一个连接终点的X坐标
     * @param bottom 第一个连接终点的Y坐标
     * @param otherEnds 其他连接终点的坐标，按 X、Y 依次排列
     * @return 创建的 [BaseAdapter.ConnectorView] 对象，未设置适配器时返回null
     */
    fun buildConnector(
        type: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        vararg otherEnds: Int
    ): BaseAdapter.ConnectorView? {
        return adapter?.createConnector(type, left, top, right, bottom, *otherEnds)
    }

    /**
     * 重新设置布局管理器，清空当前所有子布局，并触发重绘。
     */
    fun resetLayout() {
        // Views and placement records are both cleared so the next onMeasure finds an empty layout
        // and places every node again.
        removeAllViews()  // 清除所有已添加的子View
        layoutManager?.clearLayout()  // 清除布局管理器的布局记录
        layoutManager?.onAttach(this)  // 重新绑定布局管理器
        requestLayout()  // 请求重新布局
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 调用布局管理器进行布局
        layoutManager?.layoutAll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets measuredWidth from the width spec; distributeWidths below reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 当布局为空时，进行布局初始化
        layoutManager?.let {
            // Placement runs only while nothing is placed, so a later width change keeps the old
            // positions until resetLayout clears them.
            if (it.isLayoutEmpty()) {
                // 分配每一层的宽度
                layoutManager?.distributeWidths(measuredWidth)
                adapter?.let { adapter ->
                    // 上一个放置视图的层级，首个视图为 -1
                    var currentTop = -1
                    // 按子节点在前、父节点在后的顺序获取视图并进行布局
                    adapter.getPositionedViews(it.getLevelCount() - 1).forEach { (view, index) ->
                        layoutManager?.placeView(this@MindMapView, view, index, currentTop)
                        // The next view receives the level of this one, so placeView can pick
                        // lastVerticalGap when both sit on the last level.
                        currentTop = index
                    }
                }
            }
        }
        // 设置最终的测量尺寸
        setMeasuredDimension(measuredWidth, layoutManager?.getTotalHeight() ?: 0)
    }

    /**
     * 设置适配器，同时触发布局重置。
     *
     * @param adapter 数据适配器
     */
    fun setAdapter(adapter: BaseAdapter<*>) {
        // The adapter needs this reference before setRootData runs, since setRootData calls
        // resetLayout through it.
        adapter.mindMapView = this
        this.adapter = adapter
        resetLayout()  // 重置布局
    }
}
