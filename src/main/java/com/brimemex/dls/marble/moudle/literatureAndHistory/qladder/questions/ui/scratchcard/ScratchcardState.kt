/*
 * Holds the state of a scratch-off card: the scratched path, a completion flag and counters that
 * drive redraws and progress checks. A gesture calls onScratchBegin and then onScratchMove. Each
 * move extends the path, bumps revealCount and starts a debounced job that samples graphicsLayer
 * and calls finish once the ratio of cleared pixels reaches getClearThreshold. The lateinit scope,
 * layer and callbacks must be assigned before any gesture arrives.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScratchcardState(initialCompleted: Boolean = false) {

    var completed by mutableStateOf(initialCompleted)
    /**
     * Plain field, not snapshot state; set from onScratchStart and read only to decide whether
     * moves draw.
     */
    var isScratchStarted = false
    var recomposeRequested by mutableStateOf(false)
    /**
     * Its value is never read for meaning; each change wakes the snapshotFlow in startCalculate.
     */
    var revealCount by mutableIntStateOf(0)
    lateinit var coroutineScope: CoroutineScope
    lateinit var graphicsLayer: GraphicsLayer
    lateinit var getClearThreshold: () -> Float
    lateinit var onScratchStart: () -> Boolean
    val scratchPath = Path()
    private var forceRecompositionJob: Job? = null
    private var calculateJob: Job? = null

    companion object {

        /**
         * Only completed is saved, so a restored card has an empty path, zero counters and no
         * jobs.
         */
        val Saver: Saver<ScratchcardState, Any> = listSaver(
            save = {
                listOf(it.completed)
            },
            restore = {
                ScratchcardState(it[0] as Boolean)
            }
        )
    }

    // 计算图层中完全透明像素所占的比例
    private suspend fun calculateProgress(): Float =
        withContext(Dispatchers.Default) {
            val imageBitmap = graphicsLayer.toImageBitmap()
            val size = imageBitmap.width * imageBitmap.height
            if (size > 0) {
                val pixels = IntArray(size)
                imageBitmap.readPixels(pixels)
                // A pixel equal to 0 has every channel, alpha included, at zero; 2500 such pixels
                // in a 100×100 layer give 0.25.
                pixels.count { it == 0 }.toFloat() / size
            } else {
                0f
            }
        }

    fun startCalculate() {
        // The null check keeps a single collector, and cancelCalculate clears it so the next move
        // relaunches one.
        if (calculateJob == null) {
            calculateJob = coroutineScope.launch {
                snapshotFlow { revealCount }
                    .debounce(500)
                    .collect {
                        // 完成指定区域的擦刮后，结束
                        if (calculateProgress() >= getClearThreshold()) {
                            finish()
                        }
                    }
            }
        }
    }

    fun startForceRecomposition() {
        if (forceRecompositionJob == null) {
            forceRecompositionJob = coroutineScope.launch {
                // 延迟 48 毫秒后请求强制重绘
                delay(48)
                // The job reference stays non-null after this runs, so no new request starts until
                // cancelForceRecomposition.
                recomposeRequested = true
            }
        }
    }

    fun cancelCalculate() {
        calculateJob?.cancel()
        calculateJob = null
    }

    fun cancelForceRecomposition() {
        forceRecompositionJob?.cancel()
        forceRecompositionJob = null
        recomposeRequested = false
    }

    fun finish() {
        completed = true
        cancelCalculate()
        cancelForceRecomposition()
    }

    fun onScratchMove(newPoint: Offset) {
        if (completed) return

        if (isScratchStarted) {
            startForceRecomposition()
            scratchPath.lineTo(newPoint.x, newPoint.y)
            revealCount++
            startCalculate()
        }
    }

    fun onScratchBegin(newPoint: Offset) {
        if (completed) return

        isScratchStarted = onScratchStart()

        if (isScratchStarted) {
            // Drops any pending forced redraw left over from the previous stroke before the new
            // path segment begins.
            cancelForceRecomposition()
            scratchPath.moveTo(newPoint.x, newPoint.y)
        }
    }

    fun pauseForceRecomposition() {
        // Unlike cancelForceRecomposition, this keeps the job reference and the flag, so moves
        // cannot relaunch it.
        forceRecompositionJob?.cancel()
    }

    fun reset() {
        scratchPath.reset()
        revealCount++
        completed = false
        cancelCalculate()
        cancelForceRecomposition()
    }
}
