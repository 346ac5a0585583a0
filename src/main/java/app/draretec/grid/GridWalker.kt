/*
 * Searches the border of a countX by countY grid outward from a start position. One walker goes
 * clockwise, the other counter-clockwise; they alternate, each testing action, and stop when they
 * meet. On a 3x3 grid from (1,0) the order is (1,0), (2,0), (0,0), (2,1), (0,1), (2,2), (0,2),
 * (1,2).
 */
package app.draretec.grid

class GridWalker(countX: Int, countY: Int) {
    val maxX = countX - 1
    val maxY = countY - 1

    // Moves two walkers along the grid edge in opposite directions from (x, y) and returns the first position action accepts
    inline fun findFirstMatch(x: Int, y: Int, action: (Int, Int) -> Boolean): GridPosition? {
        if (action(x, y))
            return GridPosition(x, y)
        var targetX = x
        var targetY = y
        var startX = x
        var startY = y
        while (true) {
            if (targetY == 0 && targetX != maxX) {
                targetX++
            } else if (targetX == maxX && targetY != maxY) {
                targetY++
            } else if (targetY == maxY && targetX != 0) {
                targetX--
            }  else if (targetX == 0 && targetY != 0) {
                targetY--
            }
            // An interior start matches no branch, so the target stays put and only the start
            // itself is tested.
            if (targetX == startX && targetY == startY) break
            if (action(targetX, targetY))
                return GridPosition(targetX, targetY)

            if (startY == 0 && startX != 0) {
                startX--
            }  else if (startX == 0 && startY != maxY) {
                startY++
            } else if (startY == maxY && startX != maxX) {
                startX++
            } else if (startX == maxX && startY != 0) {
                startY--
            }
            if (targetX == startX && targetY == startY) break
            if (action(startX, startY))
                return GridPosition(startX, startY)
        }
        return null
    }
}
