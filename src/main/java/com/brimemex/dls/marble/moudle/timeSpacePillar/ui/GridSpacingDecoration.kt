/*
 * Adds spacing around GridLayoutManager items: firstRowTop above row 0, rowTop above every other
 * row, bottomSpace under the last row, and rightSpace to the right of every column but the last.
 * Rows and columns are derived from position and spanCount, so each item is treated as filling
 * exactly one span.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(

    //第一行顶上的空
    val firstRowTop: Int,

    //最后一行的下面的空
    val bottomSpace: Int,

    //每一列除最后一列的右面空
    val rightSpace: Int,

    //每一行的顶上的距离
    val rowTop: Int

) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // This leaves the offsets at zero, which is all that other layout managers get.
        super.getItemOffsets(outRect, view, parent, state)
        //如果layoutmanager是GridLayoutManager的时候才做处理
        if (parent.layoutManager is GridLayoutManager) {
            val gridManager = parent.layoutManager as GridLayoutManager
            //这一项对应数据集里的位置
            val position = parent.getChildAdapterPosition(view)
            // 第几行
            val rowIndex = position / gridManager.spanCount
            //第几列
            val columnIndex = position % gridManager.spanCount
            //求出来一共有多少行，因为最后一行可能没填满，所以用加一法
            val rows =
                Math.ceil(parent.adapter!!.itemCount.toDouble() / gridManager.spanCount).toInt()
            //第一行最顶上的space是firstRowTop，其他行是rowTop
            if(rowIndex == 0){
                outRect.top = firstRowTop
            }else{
                outRect.top = rowTop
            }

            //最后一行下面的space是bottomSpace
            if(rowIndex == rows -1) {
                // With 7 items and spanCount 3, rows = 3, so only position 6 (row 2, column 0)
                // gets bottomSpace, and it also gets rightSpace.
                outRect.bottom = bottomSpace
            }

            //每一行里面的除了最后一列，其他的列的右边，都是rightSpace
            if(columnIndex != gridManager.spanCount -1){
                outRect.right = rightSpace
            }
        }
    }
}
