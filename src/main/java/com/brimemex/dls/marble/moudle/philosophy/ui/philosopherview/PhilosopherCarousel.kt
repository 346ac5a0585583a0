/*
 * Keeps item holders in step with the visible profiles. layoutItems filters the profiles by
 * distance and range, keeps holders already bound to the same profile, takes the rest from a pool
 * or creates them, and recycles holders no longer shown. It then places, scales or hides each
 * view, shifted by the offsetX that updateOffset sets. layoutItems, recycleAll and scheduleRemoval
 * do nothing until host is set.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import philosophy.layout.AppearSlot
import philosophy.layout.Layoutable
import math.MathUtils
import java.util.LinkedList

/**
 * 表现：平直排列，按缩放距离布局每个人；距离不足时人更小，并向原位置收拢
 */
abstract class PhilosopherCarousel<T : PhilosopherView.ItemHolder>(
  val profileAppears: List<Layoutable<*>>,
  val reversed: Boolean,
) {
  /**
   * An empty profileAppears list makes the !! throw while the object is built.
   */
  open val minDistance = profileAppears.minByOrNull { it.appearDistance }!!.appearDistance
  
  private val pool = ItemPool<T>()
  var host: PhilosopherView.ViewHelper? = null
  
  fun draw2(canvas: Canvas) {
    canvas.save()
    canvas.translate(offsetX, 0f)
    onDrawItems(canvas)
    canvas.restore()
  }
  
  open fun onDrawItems(canvas: Canvas) {
  }
  
  fun recycleAll() {
    val host = this.host ?: return
    active.forEach {
      host.removeChildView(it.view)
      pool.recycle(it)
    }
    active.clear()
  }
  
  fun findNearestItem(
    threshold: Float
  ): T? {
    // Returns the active item with the smallest year strictly above threshold, or null; every
    // active holder must be bound to a profile.
    return active.filter { it.yearRange!!.year > threshold }
      .minByOrNull { it.yearRange!!.year }
  }
  
  open fun onLayoutUpdated(
    start: Float,
    end: Float,
    distance: Float
  ) {
  }
  
  open fun filterVisible(
    lowerLimit: Float,
    upperLimit: Float,
    distance: Float
  ): List<Layoutable<*>> {
    // The computed position must lie strictly inside the limits, so a profile sitting exactly on a
    // limit is dropped.
    return profileAppears.filter {
      it.appearDistance >= distance
        && (it.computePosition(distance, lowerLimit, upperLimit)
        > lowerLimit) && (it.computePosition(distance, lowerLimit, upperLimit)
        < upperLimit)
    }
  }
  
  private val recycled = LinkedList<T>()
  val active = ArrayList<T>()
  
  var minOffset = 0.0f
  var maxOffset = 0.0f
  var offsetX: Float = 0f
    private set
  
  fun refreshItems() {
    active.forEach {
      host!!.layoutItem(it)
    }
  }
  
  fun layoutItems(
    lowerLimit: Float,
    upperLimit: Float,
    distance: Float
  ) {
    val host = this.host ?: return
    // This local shadows the offsetX field: it is the item width, negated when reversed.
    val offsetX = if (reversed) -host.getItemWidth() else host.getItemWidth()
    recycled.clear()
    recycled.addAll(active)
    active.clear()
    // Dividing by 1.3 keeps profiles listed until distance reaches 1.3 times their appearDistance,
    // the range over which transformItem shrinks them.
    filterVisible(
      lowerLimit, upperLimit,
      distance / 1.3f
    ).forEach { appear: Layoutable<*> ->
      val item = recycled.find { it.yearRange === appear }
      if (item != null) {
        recycled.remove(item)
        active.add(item)
        return@forEach
      }
      val index = slotOf(appear.profile)
      val newItem = pool.take(index)
        ?: createItem(index, host.ownerView).apply { this.index = index }
      newItem.yearRange = appear
      active.add(newItem)
      onBindViewHolder(newItem)
      host.addChildView(newItem.view)
      host.measureItem(newItem)
      host.layoutItem(newItem)
    }
    recycled.forEach {
      it.onRecycle()
      pool.recycle(it)
      host.removeChildView(it.view)
    }
    recycled.clear()
    // If the width and the scroll offset point opposite ways and the offset outweighs the width,
    // every item is hidden and onLayoutUpdated is skipped. Example: width 50 and offsetX -60 give
    // -10, so all views are hidden.
    if (offsetX > 0 && this.offsetX + offsetX < 0) {
      active.forEach {
        it.view.setVisibility(View.INVISIBLE)
      }
      return
    } else if (offsetX < 0 && this.offsetX + offsetX > 0) {
      active.forEach {
        it.view.setVisibility(View.INVISIBLE)
      }
      return
    }
    active.forEach {
      it.view.setVisibility(View.VISIBLE)
      // Fully appeared profiles are shown at full scale at their computed position.
      if (it.yearRange!!.appearDistance >= distance) {
        it.view.translationX = MathUtils.roundToPixel(this.offsetX + offsetX)
        it.view.scaleX = 1.0f
        it.view.scaleY = 1.0f
        it.view.translationY = MathUtils.roundToPixel(
          host.convertYearToYHost(
            it.yearRange!!.computePosition(distance,
              lowerLimit,
              upperLimit)
          )
        )
        return@forEach
      }
      transformItem(it, offsetX, lowerLimit, upperLimit, distance)
    }
    onLayoutUpdated(lowerLimit, upperLimit, distance)
  }
  
  fun transformItem(
    item: T,
    offsetX: Float,
    lowerLimit: Float,
    upperLimit: Float,
    distance: Float
  ) {
    // 距离为 appearDistance 的 1.0 倍时为 1，1.3 倍时为 0：越小越靠近原位置并缩小
    val centerOffsetRatio =
      (1.3f - distance / item.yearRange!!.appearDistance) / (1.3f - 1.0f)
    item.view.translationY = host!!.convertYearToYHost(
      item.yearRange!!.year * (1 - centerOffsetRatio)
        + item.yearRange!!.computePosition(distance, lowerLimit, upperLimit) * centerOffsetRatio
    )
    item.view.translationX = offsetX * centerOffsetRatio + this.offsetX
    val scale = (1 - centerOffsetRatio) * 0.22222f + centerOffsetRatio
    item.view.scaleX = scale
    item.view.scaleY = scale
  }
  
  /**
   * Example: with limits 0 and 100, off 130 gives offsetX -30 and off -20 gives 20.
   */
  fun updateOffset(off: Float) {
    // 超出 [minOffset, maxOffset] 的部分反向平移
    offsetX = if (off <= maxOffset && minOffset <= off) 0f else {
      -(if (off < minOffset) off - minOffset else off - maxOffset)
    }
  }
  
  abstract fun createItem(
    index: Int,
    parent: ViewGroup
  ): T
  
  abstract fun slotOf(
    slot: AppearSlot
  ): Int
  
  abstract fun onBindViewHolder(holder: T)
  
  /**
   * Under the layout lock, binds, measures and lays out again the active holder for appear;
   * nothing happens if none matches.
   */
  fun scheduleRemoval(appear: Layoutable<*>) {
    val host = this.host ?: return
    host.runWithLayoutLock {
      active.firstOrNull {
        it.yearRange === appear
      }?.run {
        onBindViewHolder(this)
        host.measureItem(this)
        host.layoutItem(this)
      }
    }
  }
}
