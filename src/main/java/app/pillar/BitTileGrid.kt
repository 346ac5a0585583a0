/*
 * Tracks which square tiles of a fixed rectangle are occupied, storing one ULong bit mask per tile
 * row. Pixel rects and points map to tile rows and columns by ceiling division, with rows clamped
 * to the grid and shifted by offsetY. markIfFree either rejects a batch of rects or marks all of
 * them. markRects marks without checking. resetWithOffset clears every mark and sets the vertical
 * shift used by later calls.
 */
package app.pillar

import android.graphics.Rect
import com.google.common.math.IntMath
import kotlin.math.ceil

class BitTileGrid {
  val left: Int
  val top: Int
  val right: Int
  val bottom: Int
  private val width: Int
  private val height: Int
  private val columns: Int
  private val rows: Int
  val tileSize: Int

  // One bit mask per tile row; bit n marks column n as occupied.
  private val rowBits: Array<ULong>

  /**
   * Added to y before mapping to rows; set only by resetWithOffset.
   */
  private var offsetY = 0

  constructor(
    sLeft: Int,
    sTop: Int,
    sRight: Int,
    sBottom: Int,
    sTileSize: Int
  ) {
    left = sLeft
    top = sTop
    right = sRight
    bottom = sBottom
    tileSize = sTileSize

    width = right - left
    height = bottom - top
    columns = ceil(width.toDouble() / tileSize).toInt()
    rows = ceil(height.toDouble() / tileSize).toInt()
    rowBits = Array(rows) { 0u }
  }

  // Returns true if any rect overlaps marked tiles; otherwise marks all rects.
  fun markIfFree(rects: List<Rect>): Boolean {
    // Holds four ints per rect (minColumn, minRow, maxColumn, maxRow), so nothing is marked until
    // every rect has passed the check.
    val minSet: MutableList<Int> = ArrayList()
    for (rect in rects) {
      val minColumn = ceil((rect.left - left).toDouble() / tileSize).toInt()
      val minRow = ceil((rect.top - top + offsetY).toDouble() / tileSize).toInt().coerceAtLeast(0)
      val maxColumn = ceil((rect.right - left).toDouble() / tileSize).toInt()
      val maxRow =
        ceil((rect.bottom - top + offsetY).toDouble() / tileSize).toInt().coerceAtMost(rowBits.size - 1)
      for (row in minRow..maxRow) {
        if (isRowRangeMarked(row, minColumn, maxColumn)) {
          // Early return leaves the grid unchanged for the whole batch.
          return true
        }
      }
      minSet.add(minColumn)
      minSet.add(minRow)
      minSet.add(maxColumn)
      minSet.add(maxRow)
    }

    // Reads back each stored quadruple in the order it was added.
    for (i in minSet.indices step 4) {
      val minColumn = minSet[i]
      val minRow = minSet[i + 1]
      val maxColumn = minSet[i + 2]
      val maxRow = minSet[i + 3]
      for (row in minRow..maxRow) {
        markRange(row, minColumn, maxColumn)
      }
    }
    return false
  }

  fun containsPoint(x: Int, y: Int): Boolean {
    // Clamped on both sides, so a y outside the grid reads the nearest edge row.
    val row: Int =
      ceil((y - top + offsetY).toDouble() / tileSize).toInt().coerceAtMost(rowBits.size - 1).coerceAtLeast(0)
    val column: Int = ceil((x - left).toDouble() / tileSize).toInt()
    return ((1uL shl column) and rowBits[row]) != 0uL
  }

  fun isRowRangeMarked(row: Int, minColumn: Int, maxColumn: Int): Boolean {
    val bits = rowBits[row]
    // Shifting right puts minColumn at bit 0; a mask of width max-min+1 then covers the range,
    // e.g. columns 2..4 give mask 0b111.
    val shift = bits shr minColumn
    // The >= 64 branch gives a full mask instead of shifting 1 by 64 or more.
    val mask = if (maxColumn - minColumn + 1 >= 64) ULong.MAX_VALUE else (1uL shl (maxColumn - minColumn + 1)) - 1uL
    return (mask.toULong() and shift) != 0u.toULong()
  }

  fun resetWithOffset(density: Int) {
    // Shifts row boundaries, e.g. density 25 with tileSize 10 gives offsetY 5.
    offsetY = density % tileSize
    for (i in rowBits.indices) {
      rowBits[i] = 0u
    }
  }

  /**
   * Uses the same tile mapping as markIfFree, with no occupancy check.
   */
  fun markRects(rects: List<Rect>) {
    for (rect in rects) {
      val minColumn = ceil((rect.left - left).toDouble() / tileSize).toInt()
      val minRow = ceil((rect.top - top + offsetY).toDouble() / tileSize).toInt().coerceAtLeast(0)
      val maxColumn = ceil((rect.right - left).toDouble() / tileSize).toInt()
      val maxRow =
        ceil((rect.bottom - top + offsetY).toDouble() / tileSize).toInt().coerceAtMost(rowBits.size - 1)
      for (row in minRow..maxRow) {
        markRange(row, minColumn, maxColumn)
      }
    }
  }

  /**
   * ORs into the row, so existing marks are kept; e.g. columns 2..4 set bits 2, 3 and 4.
   */
  fun markRange(row: Int, minColumn: Int, maxColumn: Int) {
    val bits = rowBits[row]
    val mask = if (maxColumn - minColumn + 1 >= 64) ULong.MAX_VALUE else (1uL shl (maxColumn - minColumn + 1)) - 1uL
    val shift = mask.toULong() shl minColumn
    rowBits[row] = bits or shift
  }
}
