/*
 * Keeps a two-dimensional grid of GridCell objects addressed by signed column and row indices,
 * stored as row arrays offset by topIndex and leftIndex. getCell grows the grid through extend
 * whenever an index falls outside the bounds, so a read can reallocate storage. width, height and
 * the edge getters turn index bounds into pixel extents using cellSize. subGrid grows this grid to
 * cover a range first, then wraps a slice in a fixed-size grid that shares the same cell objects.
 */
package app.draretec.grid

class CellGrid<T> {
    /**
     * Row-major storage: cell (x, y) lives at cells[y - topIndex][x - leftIndex]; extend replaces
     * row arrays, so a row array held elsewhere goes stale.
     */
    var cells: Array<Array<GridCell<T>>>
    val cellSize: Float
    var rightIndex: Int
        private set
    var bottomIndex: Int
        private set
    var leftIndex: Int
        private set
    var topIndex: Int
        private set

    val width: Float
        get() = cellSize * (rightIndex - leftIndex + 1)
    val height: Float
        get() = cellSize * (bottomIndex - topIndex + 1)
    val extendable: Boolean

    // Grows the grid until the requested cell exists
    fun getCell(x: Int, y: Int): GridCell<T> {
        // Columns grow before rows so each row added in extend is created at the final width.
        while (x < leftIndex) {
            extend(0, -1)
        }
        // Each call adds 8 columns: x = 20 from rightIndex 3 takes three calls (11, 19, 27).
        while (x > rightIndex) {
            extend(0, 1)
        }
        while (y < topIndex) {
            extend(-1, 0)
        }
        while (y > bottomIndex) {
            extend(1, 0)
        }
        return cells[y - topIndex][x - leftIndex]
    }

    fun getRightEdge(): Float {
        // Reads an existing corner cell, so nothing grows; the result is (rightIndex + 1) *
        // cellSize.
        return getCell(rightIndex, bottomIndex).right
    }

    fun getLeftEdge(): Float {
        return getCell(leftIndex, topIndex).left
    }

    fun getTopEdge(): Float {
        return getCell(leftIndex, topIndex).top
    }

    fun getBottomEdge(): Float {
        return getCell(rightIndex, bottomIndex).bottom
    }

    inline fun forEachCell(block: (GridCell<T>) -> Unit) {
        for (row in cells) {
            for (cell in row) {
                block(cell)
            }
        }
    }

    // Adds 8 columns on the horizontal side and one row on the vertical side given by the signs
    fun extend(vertical: Int, horizontal: Int) {
        // Grids built by the array constructor, such as subGrid results, throw here, so getCell
        // outside their bounds fails.
        if (!extendable) throw IllegalArgumentException("this areas can not extend")
        if (horizontal > 0) {
            for (i in cells.indices) {
                val addCells = Array(8) {
                    GridCell(rightIndex + it + 1, topIndex + i, this)
                }
                cells[i] = cells[i] + addCells
            }
            rightIndex += 8
        } else if (horizontal < 0) {
            for (i in cells.indices) {
                val addCells = Array(8) {
                    GridCell(leftIndex + it - 8, topIndex + i, this)
                }
                cells[i] = addCells + cells[i]
            }
            leftIndex -= 8
        }
        if (vertical > 0) {
            // Uses the width after any horizontal step above, so the new row covers every column.
            val width = rightIndex - leftIndex + 1
            val addCells = Array(width) {
                GridCell(leftIndex + it, bottomIndex + 1, this)
            }
            cells = cells + arrayOf(addCells)
            bottomIndex += 1
        } else if (vertical < 0) {
            val width = rightIndex - leftIndex + 1
            val addCells = Array(width) {
                GridCell(leftIndex + it, topIndex - 1, this)
            }
            cells = arrayOf(addCells) + cells
            topIndex -= 1
        }
    }

    fun isEmpty(): Boolean {
        return cells.all { row -> row.all { it.value == null } }
    }

    fun subGrid(fromX: Int, toX: Int, fromY: Int, toY: Int): CellGrid<T> {
        require(!(fromX > toX || fromY > toY)) { "from should no greater than to" }
        // Touching both corners grows this grid to cover the range before the slice offsets are
        // computed.
        getCell(fromX, fromY)
        getCell(toX, toY)
        val resultCells = cells.sliceArray((fromY - topIndex)..(toY - topIndex))
        for (index in resultCells.indices) {
            resultCells[index] = resultCells[index].sliceArray((fromX - leftIndex)..(toX - leftIndex))
        }
        return CellGrid(resultCells, cellSize)
    }

    inline fun average(block: (GridCell<T>) -> Float): Float {
        var sum = 0f
        var count = 0
        for (row in cells) {
            for (cell in row) {
                sum += block(cell)
                count++
            }
        }
        // Every cell counts, including ones whose value is null, so block must handle empty cells.
        return sum / count
    }

    constructor(cellSize: Float) {
        this.cellSize = cellSize
        leftIndex = -4
        // Starts with 8x8 cells over -4..3 on both axes; cellSize is set before the cells because
        // GridCell reads it when computing its bounds.
        rightIndex = leftIndex + 8 - 1
        topIndex = leftIndex
        bottomIndex = rightIndex
        cells = Array(8) { index ->
            Array(8) {
                GridCell(leftIndex + it, topIndex + index, this)
            }
        }
        extendable = true
    }

    // Fixed-size grid over existing cells; it cannot be extended
    constructor(cells: Array<Array<GridCell<T>>>, cellSize: Float) {
        this.cells = cells
        val width = this.cells[0].size
        val height = this.cells.size
        // Bounds are read from the corner cells, so cells must be a non-empty rectangle in index
        // order.
        leftIndex = this.cells[0][0].column
        topIndex = this.cells[0][0].row
        rightIndex = this.cells[0][width - 1].column
        bottomIndex = this.cells[height - 1][0].row
        this.cellSize = cellSize
        extendable = false
    }
}
