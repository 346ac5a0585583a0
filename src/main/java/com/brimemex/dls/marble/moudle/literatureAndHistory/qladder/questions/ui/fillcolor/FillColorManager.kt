/*
 * Colors enclosed areas of a bitmap by tap and tracks a pan/zoom viewport over it. After init gets
 * the canvas size, it sets zoom limits and scans the source bitmap for 4-connected groups of
 * transparent pixels, each kept as a Region. Taps are mapped to image coordinates, matched to a
 * region, and painted into a mutable copy. Each fill pushes a FillStep for undo, and the viewport
 * and fills are mirrored into Compose states.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

import android.graphics.Bitmap
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Stack
import kotlin.math.max
import kotlin.math.min

class FillColorManager(
    val sourceBitmap: Bitmap,
    val state: FillColorState,
) {
    /**
     * Left edge of the viewport in image pixels; like offsetY and scale, every write refreshes the
     * Compose states.
     */
    var offsetX: Float = 0f
        set(value) {
            field = value
            updateStates()
        }
    var offsetY: Float = 0f
        set(value) {
            field = value
            updateStates()
        }

    // 缩放比例(bitmap.width/displayWidth)
    var scale = 1f
        set(value) {
            field = value
            updateStates()
        }
    /**
     * Set by init: maxScale fits the full bitmap width on the canvas and minScale is a tenth of
     * it, so zooming in stops at 10x.
     */
    var maxScale = 1f
    var minScale = 1f

    var canvasSize: Size = Size.Zero

    private val history by lazy { Stack<FillStep>() }
    private val regions: ArrayList<Region> by lazy { ArrayList() }
    var regionsReady = false
    var init = false
    val offsetXState = mutableFloatStateOf(0f)
    val offsetYState = mutableFloatStateOf(0f)
    val scaleState = mutableFloatStateOf(1f)
    /**
     * Fills paint into this copy, while computeRegions scans the unchanged sourceBitmap.
     */
    private val workBitmap: Bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
    /**
     * The bitmap is edited in place, so the counter in first changes on each fill to give
     * observers a new value.
     */
    val historyState = mutableStateOf(0 to workBitmap)
    val canUndoState = mutableStateOf(canUndo)

    init {
        state.bitmap = workBitmap
    }

    val canUndo: Boolean
        get() = history.isNotEmpty()

    val maxOffsetX: Float
        get() = (sourceBitmap.width - canvasSize.width * scale)

    val maxOffsetY: Float
        get() = (sourceBitmap.height - canvasSize.height * scale)

    /**
     * Publishes the inverse transform for drawing: scale 2 and offsetX 100 give a shift of -50 and
     * a draw scale of 0.5.
     */
    private fun updateStates() {
        offsetXState.floatValue = -offsetX / scale
        offsetYState.floatValue = -offsetY / scale
        scaleState.floatValue = 1 / scale
    }

    /**
     * Example: scale 2, offsetX 100 and screen x 10 give image x 120.
     */
    fun toImageCoords(screenCoords: Offset): Offset{
        val imageX = screenCoords.x * scale + offsetX
        val imageY = screenCoords.y * scale + offsetY
        return Offset(imageX, imageY)
    }

    /**
     * Returns -1 before computeRegions finishes or when the point lies in no region, such as on an
     * outline pixel.
     */
    fun regionIndexAt(screenCoords: Offset): Int {
        if (!regionsReady) return -1
        val bitmapCoords = toImageCoords(screenCoords).let { it.x.toInt() to it.y.toInt() }
        return regions.indexOfFirst { it.containsPosition(bitmapCoords) }
    }

    /**
     * Keeps the image point under the touch fixed, and a zoom above 1 lowers scale. Example: scale
     * 2, offset 0 and touch x 100 map to image x 200; zoom 2 gives scale 1 and offsetX 200 - 100 =
     * 100 before clamping.
     */
    fun zoomAt(offset: Offset, zoom: Float) {
        val pivotX = offset.x * scale + offsetX
        val pivotY = offset.y * scale + offsetY
        scale = min(max(scale / zoom, minScale), maxScale)
        val newOffsetX = pivotX - offset.x * scale
        val newOffsetY = pivotY - offset.y * scale
        offsetX = min(max(newOffsetX, 0f), maxOffsetX)
        offsetY = min(max(newOffsetY, 0f), maxOffsetY)
    }

    /**
     * Converts a screen drag to image pixels, so dragging right moves the viewport left, between 0
     * and maxOffsetX.
     */
    fun clampOffset(offset: Offset) {
        val newOffsetX = offsetX - offset.x * scale
        val newOffsetY = offsetY - offset.y * scale
        offsetX = min(max(newOffsetX, 0f), maxOffsetX)
        offsetY = min(max(newOffsetY, 0f), maxOffsetY)
    }

    /**
     * Paints every pixel of the region with color, which defaults to the state's current color; an
     * out-of-range index or an empty region does nothing.
     */
    fun fillRegion(index: Int, color: Color = state.offset, addToHistory: Boolean = true) {
        val newColor = color.toArgb()
        val initialRegion = regions.getOrNull(index) ?: return
        // 获取位图像素（ARGB_8888格式）
        val pixels = IntArray(sourceBitmap.width * sourceBitmap.height)
        workBitmap.getPixels(pixels, 0, sourceBitmap.width, 0, 0, sourceBitmap.width, sourceBitmap.height)
        val (x1, y1) = initialRegion.getPositions().getOrNull(0) ?: return
        // The color before painting comes from the region's first pixel, so undo can restore it.
        val oldColor = pixels[y1 * sourceBitmap.width + x1]
        for ((x, y) in initialRegion.getPositions()) {
            val index = y * sourceBitmap.width + x
            // 直接在原bitmap上修改颜色
            pixels[index] = newColor
        }
        workBitmap.setPixels(pixels, 0, sourceBitmap.width, 0, 0, sourceBitmap.width, sourceBitmap.height)
        historyState.value = historyState.value.copy(first = historyState.value.first + 1)
        // Undo passes false, so restoring a color pushes no new step.
        if (addToHistory) {
            history.push(FillStep(index, oldColor, newColor))
            canUndoState.value = canUndo
        }
    }

    fun undo() {
        if (history.isEmpty()) return
        val step = history.pop()
        fillRegion(
            step.index,
            color = Color(step.oldColor),
            addToHistory = false
        )
        canUndoState.value = canUndo
    }

    /**
     * Example: a 2000 px wide bitmap on a 1000 px canvas gives maxScale 2 and minScale 0.2.
     */
    fun init(size: Size) {
        this.init = true
        this.canvasSize = size
        maxScale = sourceBitmap.width / size.width
        minScale = maxScale / 10
        scale = maxScale
        CoroutineScope(Dispatchers.Main).launch {
            computeRegions()
        }
    }

    /**
     * Each transparent pixel index is pushed. A pixel still transparent when popped starts a flood
     * fill, which marks its whole area, so later pops from that area are skipped.
     */
    fun computeRegions() {
        regions.clear()
        regionsReady = false
        val bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val stack = java.util.Stack<Int>()
        for (i in pixels.indices) {
            if (pixels[i] == Color.Transparent.toArgb()) stack.push(i)
        }
        while (stack.isNotEmpty()) {
            val index = stack.pop()
            if (pixels[index] == Color.Transparent.toArgb()) {
                val x = index % bitmap.width
                val y = index / bitmap.width
                floodFill(pixels, bitmap, (x to y))
            }
        }
        regionsReady = true
    }

    /**
     * Walks 4-connected transparent pixels breadth-first. Visited pixels are set to 1 in the
     * scratch array so they no longer match transparent, and inQueue stops a pixel being queued
     * twice.
     */
    private fun floodFill(pixels: IntArray, bitmap: Bitmap, start: Pair<Int, Int>) {
        val queue = ArrayDeque<Pair<Int, Int>>()
        val inQueue = hashSetOf<Pair<Int, Int>>()
        queue.add(start)
        inQueue.add(start)
        val region = Region()

        fun tryAdd(px: Int, py: Int) {
            if (pixels[py * bitmap.width + px] == Color.Transparent.toArgb()) {
                val position = px to py
                if (position !in inQueue) {
                    queue.add(position)
                    inQueue.add(position)
                }
            }
        }
        while (queue.isNotEmpty()) {
            val (cx, cy) = queue.removeFirst()
            inQueue.remove(cx to cy)
            region.getPositions().add(cx to cy)
            // 标记为已访问
            pixels[cy * bitmap.width + cx] = 1
            // 相邻像素检测
            if (cy > 0) tryAdd(cx, cy - 1)
            if (cy < bitmap.height - 1) tryAdd(cx, cy + 1)
            if (cx > 0) tryAdd(cx - 1, cy)
            if (cx < bitmap.width - 1) tryAdd(cx + 1, cy)
        }
        regions.add(region)
    }
}
