/*
 * RecyclerView helpers that read the first or last visible item position and jump to a position
 * with a pixel offset. They work with LinearLayoutManager and StaggeredGridLayoutManager; any
 * other layout manager yields 0 or no scroll.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 返回当前RecyclerView可视的第1个ItemPosition
 */
fun RecyclerView.findFirstVisiblePosition(top:Int = 0):Int {
   return when (val lm = this.layoutManager) {
        is LinearLayoutManager -> if (top == 0) lm.findFirstVisibleItemPosition() else {
            var target = lm.findFirstVisibleItemPosition()
             lm.getItemCount().let {
                 for (i in target until it){
                     val firstView = lm.findViewByPosition(i)
                     if (firstView != null && firstView.top <= top && firstView.bottom >= top) {
                         target = i
                         break
                     }
                 }
            }
            target
        }
        is StaggeredGridLayoutManager -> if (top == 0) lm.findFirstVisibleItemPositions(null).firstOrNull()?: 0 else {
            var target = lm.findFirstVisibleItemPositions(null).firstOrNull()?: 0
           lm.itemCount.let {
               for (i in target until it){
                   val firstView = lm.findViewByPosition(i)
                   if (firstView != null && firstView.top <= top && firstView.bottom >= top) {
                       target = i
                       break
                   }
               }
           }
            target
        }
        else -> 0
    }
}


/**
 * 返回当前RecyclerView可视的最后1个ItemPosition
 */
fun RecyclerView.findLastVisiblePosition():Int {
    return when (val lm = this.layoutManager) {
        is LinearLayoutManager -> lm.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).firstOrNull()?: 0
        else -> 0
    }
}
/**
 * 将position滚动到顶部，并保留top偏移
 */

fun RecyclerView.scrollToPositionWithOffset2(position:Int?,top:Int = 0){
    if (position == null || position<0)return
    // Stopping the current scroll first keeps a running fling from moving the list after the jump.
    stopScroll()
    val layoutManager = layoutManager
    if (layoutManager is LinearLayoutManager) {
        layoutManager.scrollToPositionWithOffset(position, top)
    } else if (layoutManager is StaggeredGridLayoutManager) {
        layoutManager.scrollToPositionWithOffset(position, top)
    }
}
