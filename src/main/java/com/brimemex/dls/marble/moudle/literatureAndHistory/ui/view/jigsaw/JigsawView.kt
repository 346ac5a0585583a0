/*
 * Shows a bitmap as a grid of jigsaw tiles, each an ImageView child placed over its cell, with a
 * grayscale and a colour version of every tile. setSourceImage and setGrid start a rebuild that
 * cuts both tile sets on a background coroutine. The result is kept only if no newer rebuild has
 * started, and the views are added only after onMeasure has fixed the scale from view width to
 * image width. Child order follows the tile lists, so applyStatus and flashTile address tiles by
 * list index and switch between the gray and colour bitmaps.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IntRange
import androidx.core.view.children
import com.brimemex.dls.marble.common.extensions.playPulseAnimation
import com.brimemex.dls.marble.common.extensions.workOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JigsawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var sourceImage: Bitmap? = null

    private var rowCount = 1

    private var columnCount = 1

    /**
     * A negative value means no measure pass has run for the current image yet. rebuildJigsaw
     * waits for it before sizing tiles.
     */
    private var scale = -1f

    /**
     * Every rebuild increments this token. Background results and posted showTiles calls compare
     * against it and are dropped once a newer rebuild has started.
     */
    private var rebuildToken = 0

    /**
     * Set when tiles finish before a measure pass has produced a scale; onMeasure then posts
     * showTiles.
     */
    private var tilesPending = false

    /**
     * Callback of the current rebuild, run once after its tile views are added and cleared by each
     * new rebuild.
     */
    private var pendingReady: (() -> Unit)? = null

    private val jigsawTileList: MutableList<JigsawPiece> by lazy { mutableListOf<JigsawPiece>() }

    private val bwJigsawTileList: MutableList<JigsawPiece> by lazy { mutableListOf<JigsawPiece>() }

    /**
     * Finds the tile by row (x) and column (y), shows its colour bitmap on the child at the same
     * index and pulses that child; unknown coordinates do nothing.
     */
    fun flashTile(x: Int, y: Int) {
        val index = jigsawTileList.indexOfFirst { it.x == x && it.y == y }
        if (index == -1) return
        getChildAt(index)?.run {
            if (this is ImageView) {
                setImageBitmap(jigsawTileList[index].bitmap)
                playPulseAnimation(1500L)
            }
        }
    }

    private fun addTileViews() {
        removeAllViews()
        // Views are built from the grayscale tiles, so every tile starts gray. Each view's size is
        // its tile bitmap scaled to view pixels, so a 433 px tile at scale 1.2 becomes 519 px. The
        // tag holds the piece for onLayout.
        bwJigsawTileList.forEach {
            val bitmap = it.bitmap ?: return@forEach
            addView(
                ImageView(context).apply {
                    layoutParams = LayoutParams(
                        (bitmap.width * scale).toInt(),
                        (bitmap.height * scale).toInt()
                    )
                    tag = it
                    setImageBitmap(bitmap)
                }
            )
        }
    }

    private fun showTiles() {
        tilesPending = false
        addTileViews()
        // The callback is taken and cleared before posting so it fires once. Posting runs it after
        // the current pass, when the new children already exist.
        val onReady = pendingReady
        pendingReady = null
        post { onReady?.invoke() }
    }

    private fun rebuildJigsaw(onJigsawImageReady: (() -> Unit)? = null) {
        jigsawTileList.clear()
        bwJigsawTileList.clear()
        // The lists are cleared and the token bumped before the image check, so a rebuild without
        // an image still cancels earlier work and leaves no tiles.
        val token = ++rebuildToken
        tilesPending = false
        pendingReady = null
        val image = sourceImage ?: return
        // The image and grid size are copied so the coroutine uses this call's values even if the
        // setters run again meanwhile.
        val rows = rowCount
        val columns = columnCount
        // Requests a measure pass so the scale can be computed while the tiles are being cut.
        requestLayout()
        CoroutineScope(Dispatchers.Default).launch {
            val bwBitmap = image.toGrayscale()
            val tiles = mutableListOf<JigsawPiece>()
            val bwTiles = mutableListOf<JigsawPiece>()
            for (i in 0 until rows) {
                for (j in 0 until columns) {
                    // Colour and gray tiles are added in the same row-major order, so index k
                    // refers to the same cell in both lists.
                    tiles.add(createJigsawPiece(image, i, j, rows, columns))
                    bwTiles.add(createJigsawPiece(bwBitmap, i, j, rows, columns))
                }
            }
            workOnMain {
                // A result from a superseded rebuild is discarded here.
                if (token == rebuildToken) {
                    jigsawTileList.addAll(tiles)
                    bwJigsawTileList.addAll(bwTiles)
                    pendingReady = onJigsawImageReady
                    // Wait until the first measure pass has computed the scale
                    if (scale < 0) tilesPending = true else showTiles()
                }
            }
        }
    }

    fun setSourceImage(sourceBitmap: Bitmap, onJigsawImageReady: (() -> Unit)? = null) {
        sourceImage = sourceBitmap
        // A new image may have a different width, so the scale is reset and the tiles wait for the
        // next measure pass.
        scale = -1f
        rebuildJigsaw(onJigsawImageReady)
    }

    /**
     * Changing the grid keeps the current scale and rebuilds from the current image, if there is
     * one.
     */
    fun setGrid(@IntRange(from = 1) rows: Int, @IntRange(from = 1) columns: Int) {
        rowCount = rows
        columnCount = columns
        rebuildJigsaw()
    }

    /**
     * A status of 0 shows the gray tile and any other value shows the colour tile, matched to
     * children by row-major index. Rows may differ in length as long as the row count equals
     * rowCount and the total equals rowCount * columnCount, so [[0,1],[1,0,0,1]] passes for a 2x3
     * grid. A failed lookup returns false and leaves tiles that were already updated as they are;
     * missing children are skipped.
     */
    fun applyStatus(status: Array<Array<Int>>): Boolean {
        if (status.size != rowCount) return false

        val states = ArrayList<Int>().apply {
            status.forEach { itemList ->
                itemList.forEach { itemState -> add(itemState) }
            }
        }
        if (states.size != rowCount * columnCount) return false
        states.forEachIndexed { index, itemState ->
            getChildAt(index)?.run {
                if (this is ImageView) {
                    try {
                        val bitmap =
                            (if (itemState == 0) bwJigsawTileList else jigsawTileList)[index].bitmap
                        setImageBitmap(bitmap)
                    } catch (e: Throwable) {
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach {
            val piece = (it.tag as? JigsawPiece) ?: return@forEach
            // Tile targets are in source pixels and the scale converts them to view pixels, so
            // edge tiles start left of or above the view's origin. Measured sizes come from the
            // exact layout params set in addTileViews.
            val x = (piece.targetX * scale).toInt()
            val y = (piece.targetY * scale).toInt()
            it.layout(x, y, x + it.measuredWidth, y + it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = sourceImage
        if (bitmap != null) {
            // Width follows the spec and height keeps the image's aspect ratio: a 900x600 image in
            // a 1080 px width gives a height of 720 and a scale of 1.2. A zero width falls back to
            // the image's own size at scale 1.
            val w = MeasureSpec.getSize(widthMeasureSpec)
            if (w > 0) {
                setMeasuredDimension(w, w * bitmap.height / bitmap.width)
                scale = w.toFloat() / bitmap.width.toFloat()
            } else {
                scale = 1f
                setMeasuredDimension(bitmap.width, bitmap.height)
            }
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            // Deferred tiles are posted rather than added during measure, and the token check
            // drops them if another rebuild has started meanwhile.
            if (tilesPending) {
                tilesPending = false
                val token = rebuildToken
                post { if (token == rebuildToken) showTiles() }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
