package app.draretec.grid

/** A cell of the grid GridWalker walks, by its x and y index. */
data class GridPosition(val x: Int, val y: Int)
