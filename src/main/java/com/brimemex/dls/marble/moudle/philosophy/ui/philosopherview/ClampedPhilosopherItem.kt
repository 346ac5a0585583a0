/*
 * Places one profile at the midpoint of the visible range, clamped so it keeps a distance-scaled
 * gap from its linked previous and next items. Each neighbour's position is resolved first:
 * clamped neighbours report theirs through getPosition, and any other neighbour recomputes its
 * own, so positions settle along the chain.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import philosophy.layout.LargeProfileNode

class ClampedPhilosopherItem(
  index: Int,
  profile: LargeProfileNode,
  imgSize: Float
) : PhilosopherItem<LargeProfileNode>(index, profile, imgSize) {
  override var previous: PhilosopherItem<*>? = null
  
  var next: PhilosopherItem<*>? = null
  
  override fun computePosition(
    distance: Float,
    lowerLimit: Float,
    upperLimit: Float
  ): Float {
    // Lower bound is the previous item's position plus both facing spans times distance, so the
    // gap widens as distance grows; with no previous item a fixed -800 applies, and with no next
    // item the upper bound is a fixed 2000.
    val lower = previous?.run {
      (if (this is ClampedPhilosopherItem) {
        this.getPosition(distance)
      } else {
        this.computePosition(
          distance, lowerLimit, upperLimit)
      }) + (
        this.profile.rightSpan
          + this@ClampedPhilosopherItem.profile
          .span) * distance
    } ?: (-400f * 2.0f)
    val upper = next?.run {
      (if (this is ClampedPhilosopherItem) {
        this.getPosition(distance)
      } else {
        this.computePosition(
          distance, lowerLimit, upperLimit)
      }) - (
        this.profile.span
          + this@ClampedPhilosopherItem.profile
          .rightSpan) * distance
    } ?: (1000f * 2.0f)
    val avg = (lowerLimit + upperLimit) / 2
    // Example: limits 0 and 100 give avg 50; a previous item at 40 with spans summing 10 at
    // distance 2 gives lower 60, so 60 is returned.
    return if (avg < lower) {
      lower
    } else if (avg > upper) {
      upper
    } else {
      avg
    }
  }
}
