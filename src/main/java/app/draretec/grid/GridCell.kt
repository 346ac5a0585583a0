/*
 * Holds one slot's optional value plus pixel bounds fixed at creation from column, row and the
 * owning grid's cellSize.
 */
package app.draretec.grid

class GridCell<T>(val column: Int, val row: Int, val originAreas: CellGrid<T>) {
    var value: T? = null
    val left: Float = column.toFloat() * originAreas.cellSize
    val top: Float = row.toFloat() * originAreas.cellSize
    val right: Float = (column + 1).toFloat() * originAreas.cellSize
    val bottom: Float = (row + 1).toFloat() * originAreas.cellSize
}
