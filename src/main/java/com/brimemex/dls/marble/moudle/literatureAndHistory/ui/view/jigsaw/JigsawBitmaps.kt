/*
 * Cuts a source bitmap into interlocking jigsaw pieces and loads images into a JigsawView. shapeOf
 * picks each side's edge type from the row and column. createJigsawPiece traces those edges into a
 * Path, masks the source with it and copies the result into a padded tile bitmap. toGrayscale
 * makes the gray copy that the view cuts alongside the colour one. loadJigsaw fetches the image
 * with Glide, sizes the view's grid from the status array and applies that array once the tiles
 * are shown.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.min

/**
 * 获取编号为 [i][j] 的拼图形状，整张拼图共 [m] 行 [n] 列
 */
fun shapeOf(i: Int, j: Int, m: Int, n: Int): JigsawShape {
    // Out-of-range indices throw instead of producing a shape, so callers must keep 0 <= i < m and
    // 0 <= j < n; an m or n of zero therefore always throws.
    if (i < 0 || i >= m || j < 0 || j >= n) {
        throw IndexOutOfBoundsException("传入参数不合法，请确保 0 <= i < m 以及 0 <= j < n")
    }
    val shape = JigsawShape(0, 0, 0, 0)
    // Sides depend only on column parity: 1 draws an outward tab and -1 an inward notch. An even
    // column's right tab meets the next odd column's left notch, and each bottom side is the
    // opposite of the top side in the same column, so neighbouring pieces interlock.
    if (j % 2 == 0) {
        shape.left = 1
        shape.top = 1
        shape.right = 1
        shape.bottom = -1
    } else {
        shape.left = -1
        shape.top = -1
        shape.right = -1
        shape.bottom = 1
    }
    // Outer borders are forced flat: in a 3x3 grid piece (0,0) ends as left 0, top 0, right 1,
    // bottom -1, while the centre piece (1,1) keeps left -1, top -1, right -1, bottom 1.
    if (i == 0) {
        shape.top = 0
    }
    if (i == m - 1) {
        shape.bottom = 0
    }
    if (j == 0) {
        shape.left = 0
    }
    if (j == n - 1) {
        shape.right = 0
    }
    return shape
}

fun Bitmap.toGrayscale(): Bitmap {
    // Pixels are read into one row-major array (index width * y + x), rewritten in place and
    // written to a new ARGB_8888 bitmap, so the receiver is left unchanged.
    val destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    for (y in 0 until height) {
        for (x in 0 until width) {
            val pixel = pixels[width * y + x]
            // Infix calls evaluate left to right, so each line masks first and then shifts, giving
            // channel values from 0 to 255.
            val red = (pixel and 0x00FF0000 shr 16)
            val green = (pixel and 0x0000FF00 shr 8)
            val blue = (pixel and 0x000000FF)
            // The weights sum to 1.0; pure red (255, 0, 0) gives gray 76 after truncation.
            val gray = (0.3 * red + 0.59 * green + 0.11 * blue).toInt()
            // Alpha is always set to 0xFF, so transparent source pixels come out opaque in the
            // gray copy.
            val newPixel = (0xFF shl 24
                    or (gray shl 16)
                    or (gray shl 8)
                    or (gray))
            pixels[width * y + x] = newPixel
        }
    }
    destBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return destBitmap
}

fun JigsawView.loadJigsaw(
    jigsawLink: String,
    statusArray: Array<Array<Int>>
) {
    Glide.with(this)
        .asBitmap()
        .load(jigsawLink)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val row: Int
                val column: Int
                // Rows come from the array's length and columns from its first row, at least 1. A
                // 4x3 array gives a 4x3 grid. An empty array gives 1x1, which applyStatus then
                // rejects because its row count 0 differs from 1.
                if (statusArray.isNotEmpty()) {
                    row = statusArray.size
                    column = statusArray[0].size.coerceAtLeast(1)
                } else {
                    row = 1
                    column = 1
                }
                // setGrid starts a rebuild with whatever image was set before. setSourceImage then
                // bumps the rebuild token, so only the rebuild for this image reaches the view,
                // and the status is applied through its ready callback once the tile views exist.
                setGrid(row, column)
                setSourceImage(resource) { applyStatus(statusArray) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

        })
}

/**
 * Builds the tile for row i, column j of an m by n grid over source. The piece carries the masked
 * tile bitmap, its cell origin in source pixels, and targetX/targetY, the point where the tile's
 * top-left must be drawn so the cut-out lands back on its cell.
 */
fun createJigsawPiece(
    source: Bitmap,
    i: Int,
    j: Int,
    m: Int,
    n: Int
): JigsawPiece {
    val sourceWidth = source.width
    val sourceHeight = source.height

    // Cell size is in source pixels: a 900x600 source cut with m=2, n=3 gives 300x300 cells and
    // origins at multiples of 300.
    val logicWidth = sourceWidth.toFloat() / n.toFloat()
    val logicHeight = sourceHeight.toFloat() / m.toFloat()
    val piece = JigsawPiece()
    piece.originX = j * logicWidth
    piece.originY = i * logicHeight
    // x holds the row index and y the column index, which is the pairing flashTile matches
    // against.
    piece.x = i
    piece.y = j
    val shape = shapeOf(i, j, m, n)

    // Tabs are circles with a radius of one ninth of the shorter cell side, centred on each edge.
    // For a 300x300 cell the radius is 33.3, the diameter 66.7 and reduceWidth (300 - 66.7) / 2 =
    // 116.7, so the straight runs beside a tab are 116.7 long.
    val bulgeRadius = min(logicWidth, logicHeight) / 9
    val diameter = (bulgeRadius * 2)

    val reduceWidth = (logicWidth - diameter) / 2
    val reduceHeight = (logicHeight - diameter) / 2

    // 预设 destBitmap 的剪裁区域
    val destBitmap = createBitmap(sourceWidth, sourceHeight)

    // The mask is drawn on a full-size bitmap so the path can use source coordinates directly;
    // only the cell plus its margin is copied out afterwards.
    val canvas = Canvas(destBitmap)

    // The outline runs clockwise from the cell's top-left corner. Each side is a straight run, a
    // half-circle arc whose oval is one diameter wide, and another run. Android measures angles
    // clockwise with y pointing down, so a +180 sweep bulges out of the cell and a -180 sweep cuts
    // into it.
    val path = Path().apply {
        moveTo(piece.originX, piece.originY)

        // draw top line
        when (shape.top) {
            -1 -> {
                lineTo(piece.originX + reduceWidth, piece.originY)

                arcTo(
                    piece.originX + reduceWidth, piece.originY - bulgeRadius,
                    piece.originX + logicWidth - reduceWidth, piece.originY + bulgeRadius,
                    180f, -180f, false
                )

                lineTo(piece.originX + logicWidth, piece.originY)
            }
            // A flat side; shapeOf only returns -1, 0 or 1, so each side takes one of the three
            // branches.
            0 -> lineTo(piece.originX + logicWidth, piece.originY)
            1 -> {
                lineTo(piece.originX + reduceWidth, piece.originY)

                arcTo(
                    piece.originX + reduceWidth, piece.originY - bulgeRadius,
                    piece.originX + logicWidth - reduceWidth, piece.originY + bulgeRadius,
                    180f, 180f, false
                )

                lineTo(piece.originX + logicWidth, piece.originY)
            }
        }
        // draw right line
        when (shape.right) {
            -1 -> {
                lineTo(piece.originX + logicWidth, piece.originY + reduceHeight)

                arcTo(
                    piece.originX + logicWidth - bulgeRadius, piece.originY + reduceHeight,
                    piece.originX + logicWidth + bulgeRadius, piece.originY + logicHeight - reduceHeight,
                    270f, -180f, false
                )

                lineTo(piece.originX + logicWidth, piece.originY + logicHeight)
            }
            0 -> lineTo(piece.originX + logicWidth, piece.originY + logicHeight)
            1 -> {
                lineTo(piece.originX + logicWidth, piece.originY + reduceHeight)

                arcTo(
                    piece.originX + logicWidth - bulgeRadius, piece.originY + reduceHeight,
                    piece.originX + logicWidth + bulgeRadius, piece.originY + logicHeight - reduceHeight,
                    270f, 180f, false
                )

                lineTo(piece.originX + logicWidth, piece.originY + logicHeight)
            }
        }
        // draw bottom line
        when (shape.bottom) {
            -1 -> {
                lineTo(piece.originX + logicWidth - reduceWidth, piece.originY + logicHeight)

                arcTo(
                    piece.originX + reduceWidth, piece.originY + logicHeight - bulgeRadius,
                    piece.originX + logicWidth - reduceWidth, piece.originY + logicHeight + bulgeRadius,
                    0f, -180f, false
                )
                lineTo(piece.originX, piece.originY + logicHeight)
            }
            0 -> lineTo(piece.originX, piece.originY + logicHeight)
            1 -> {
                lineTo(piece.originX + logicWidth - reduceWidth, piece.originY + logicHeight)

                arcTo(
                    piece.originX + reduceWidth, piece.originY + logicHeight - bulgeRadius,
                    piece.originX + logicWidth - reduceWidth, piece.originY + logicHeight + bulgeRadius,
                    0f, 180f, false
                )

                lineTo(piece.originX, piece.originY + logicHeight)
            }
        }
        // draw left line
        when (shape.left) {
            -1 -> {
                lineTo(piece.originX, piece.originY + logicHeight - reduceHeight)

                arcTo(
                    piece.originX - bulgeRadius, piece.originY + reduceHeight,
                    piece.originX + bulgeRadius, piece.originY + logicHeight - reduceHeight,
                    90f, -180f, false
                )

                lineTo(piece.originX, piece.originY)
            }
            0 -> lineTo(piece.originX, piece.originY)
            1 -> {
                lineTo(piece.originX, piece.originY + logicHeight - reduceHeight)

                arcTo(
                    piece.originX - bulgeRadius, piece.originY + reduceHeight,
                    piece.originX + bulgeRadius, piece.originY + logicHeight - reduceHeight,
                    90f, 180f, false
                )

                lineTo(piece.originX, piece.originY)
            }
        }
        close()
    }
    // The order matters: the path is filled white first, then SRC_IN draws the source only where
    // that fill has coverage and leaves everything outside transparent. Without the fill, SRC_IN
    // over the empty bitmap would keep nothing.
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    canvas.drawPath(path, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(source, 0f, 0f, paint)
    // A 5 px white stroke outlines the cut edge over the image, and half of it falls outside the
    // path into the margin kept below.
    val paint2 = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 5f
    }
    canvas.drawPath(path, paint2)

    // The tile keeps a margin of one diameter (two tab radii) on every side: a 300x300 cell with
    // diameter 66.7 becomes a 433x433 bitmap after truncation.
    val realBitmap = createBitmap(
        (logicWidth + diameter + diameter).toInt(),
        (logicHeight + diameter + diameter).toInt()
    )
    val realCanvas = Canvas(realBitmap)
    // Offsetting by diameter - origin moves the cell's top-left to (diameter, diameter) inside the
    // tile.
    val left = (diameter - piece.originX)
    val top = (diameter - piece.originY)
    realCanvas.drawBitmap(destBitmap, left, top, Paint().apply { isAntiAlias = true })
    piece.bitmap = realBitmap
    // These targets undo that offset: drawing the tile at originX - diameter puts the cell back at
    // originX. Cells in column 0 or row 0 get negative targets, for example -66.7.
    piece.targetX = (piece.originX - bulgeRadius - bulgeRadius)
    piece.targetY = (piece.originY - bulgeRadius - bulgeRadius)
    // Only the padded copy is kept; the full-size mask is recycled before returning.
    destBitmap.recycle()
    return piece
}
