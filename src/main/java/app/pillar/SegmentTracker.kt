/*
 * Keeps a list of free sub-ranges inside a span. reset must be called first; it seeds one segment
 * covering the span. excludeRange carves occupied ranges out of that list, and contains tests a
 * position against every segment, inclusive at both ends. currentStart and currentEnd follow the
 * outer edges when a trimmed segment touched them.
 */
package app.pillar

import java.util.LinkedList

class SegmentTracker {
  var currentStart: Int = 0
  var currentEnd: Int = 0
  private var originalStart: Int = 0
  private var originalEnd: Int = 0
  private var gap: Int = 0

  /**
   * Empty until reset, so contains and excludeRange both return false before it is called.
   */
  private val segments = LinkedList<CakeFragment>()

  // Cuts [top, bottom] out of the first segment that fully covers it; remainders smaller than the gap are dropped.
  fun excludeRange(top: Int, bottom: Int): Boolean {
    val iterator = segments.listIterator()
    while (iterator.hasNext()) {
      val segment = iterator.next()
      if (segment.topEdge <= top && segment.bottomEdge >= bottom) {
        val leftGap = top - segment.topEdge >= gap
        val rightGap = segment.bottomEdge - bottom >= gap
        if (leftGap && rightGap) {
          // The remainder is inserted right after the trimmed segment. E.g. segment 0..100 with
          // gap 10 and exclude 40..60 becomes 0..40 followed by 60..100.
          iterator.add(CakeFragment(bottom, segment.bottomEdge))
          segment.bottom = top
        } else if (leftGap) {
          // E.g. excluding 95..100 from 0..100 (gap 10) trims the segment to 0..95 and moves
          // currentEnd to 95.
          if (segment.bottomEdge == currentEnd) {
            currentEnd = top
          }
          segment.bottom = top
        } else if (rightGap) {
          if (segment.topEdge == currentStart) {
            currentStart = bottom
          }
          segment.top = bottom
        } else {
          // Both remainders are smaller than the gap, so the whole segment is discarded.
          iterator.remove()
        }
        // Only the first segment that fully covers the range is changed.
        return true
      }
    }
    // A range that only partly overlaps segments leaves them all untouched.
    return false
  }

  fun contains(position: Int): Boolean {
    return segments.any {
      (position >= it.topEdge) && (position <= it.bottomEdge)
    }
  }

  /**
   * Clears all earlier exclusions and restores currentStart and currentEnd to the new span.
   */
  fun reset(topEdge: Int, bottomEdge: Int, gap: Int) {
    originalStart = topEdge
    originalEnd = bottomEdge
    currentStart = originalStart
    currentEnd = originalEnd
    this.gap = gap
    segments.clear()
    segments.add(CakeFragment(originalStart, originalEnd))
  }
}
