/*
 * Shows a music player card and the song's lyrics inside a WorkGeneratorView, all driven by the
 * uiState flow of SimplePlayMusicControllerManager. Tapping the cover toggles play and pause. A
 * status overlay shows a spinner, a retry icon or a play/pause icon. The lyric list highlights the
 * playing line and scrolls so that line sits second from the top. After the user drags the list,
 * or taps a line, a delayed job held in globalScrollJob brings the list back. The effect that
 * follows the index skips its own scroll while that job is pending. Playback stops when the layout
 * leaves composition.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.showItem
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.throttleAction
import com.brimemex.dls.marble.compose.support.throttleClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.WorkGeneratorView
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.rememberWorkGeneratorViewState
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimplePlayMusicControllerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logger.Logger as LogUtil
import ai.model.AiGeneratorType

@Composable
fun MusicAIGenerateLayout(playMusicManager: SimplePlayMusicControllerManager, reloadData: () -> Unit) {
    // Each emission recomposes this layout, so every uiState read below shows the latest player
    // state.
    val uiState by playMusicManager.uiState.collectAsState()
    // With key Unit the effect starts once on entry, and its onDispose runs only when the layout
    // leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // 页面退出时停止播放
            playMusicManager.stop()
        }
    }
    // The also block runs on every recomposition, so currentIndex and progress are set again each
    // time, not just when the state is first remembered.
    WorkGeneratorView(
        Modifier.fillMaxSize(),
        rememberWorkGeneratorViewState().also {
            it.currentIndex = AiGeneratorType.MUSIC
            it.progress.value = 2
        },
        47,
        {
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(10.dp * screenScale),
                verticalArrangement = Arrangement.Top,
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size((63 * screenScale).dp)
                            .clip(RoundedCornerShape((7 * screenScale).dp))
                            .throttleClickable {
                                // The status is logged before the toggle, so "1" records that
                                // music was playing when the user tapped to pause.
                                AnalysisApi.showItem("", "musicPlay", "status", if (uiState.isPlaying) "1" else "0")
                                if (uiState.isPlaying) {
                                    playMusicManager.pause()
                                } else {
                                    playMusicManager.play()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // When there is no song or cover, the model is an empty string.
                        AsyncImage(
                            model = uiState.songItem?.songCover ?: "",
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // The context is read here so the ProgressBar factories below can build an
                        // Android view inside the Compose tree.
                        val context = LocalContext.current
                        Box(modifier = Modifier.size((32 * screenScale).dp)) {
                            when {
                                uiState.playStatus == 3 -> {
                                    // 缓冲中
                                    AndroidView(
                                        factory = {
                                            ProgressBar(context).apply {
                                                // -1 is MATCH_PARENT, so the spinner fills the 32dp
                                                // status box.
                                                layoutParams =
                                                    ViewGroup.LayoutParams(
                                                        -1,
                                                        -1
                                                    )
                                            }
                                        },
                                        update = {}
                                    )
                                }
                                // In this status the icon calls reloadData instead of play, and
                                // throttleAction limits repeated taps.
                                uiState.playStatus == 6 -> {
                                    Image(
                                        painter = painterResource(R.drawable.icon_status_refresh),
                                        contentDescription = "失败",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .throttleAction {
                                                reloadData()
                                            }
                                    )
                                }
                                else -> {
                                    // 展示播放状态
                                    Image(
                                        painter = painterResource(if (uiState.isPlaying) R.drawable.icon_video_pause else R.drawable.icon_ai_ladder_play),
                                        contentDescription = if (uiState.isPlaying) "暂停" else "播放",
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                    // In the other statuses a buffering flag draws a spinner over
                                    // the play/pause icon rather than replacing it.
                                    if (uiState.isBuffering) {
                                        AndroidView(
                                            factory = {
                                                ProgressBar(context).apply {
                                                    layoutParams =
                                                        ViewGroup.LayoutParams(
                                                            -1,
                                                            -1
                                                        )
                                                }
                                            },
                                            update = {}
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // weight(1f) gives the title column all the row width left after the 63dp
                    // cover.
                    Column(
                        modifier = Modifier.weight(1f)
                            .height((63 * screenScale).dp)
                            .padding(start = (11 * screenScale).dp),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = uiState.songItem?.title ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = scaledSp(14),
                            fontWeight = FontWeight.Medium,
                            lineHeight = scaledSp(25),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // A null author shows an empty line, which keeps the two-line height
                        // stable.
                        Text(
                            text = uiState.songAuth ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black.copy(alpha = 0.7f),
                            fontSize = scaledSp(11),
                            fontWeight = FontWeight.Light,
                            lineHeight = scaledSp(20),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // The same list state is shared by the LazyColumn, the auto-scroll effects and
                // startScrollJob.
                val scrollState = rememberLazyListState()
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // isDragging is true only while a finger moves the list. A fling after release
                    // is caught by isScrollInProgress instead.
                    val isDragging = scrollState.interactionSource.collectIsDraggedAsState()
                    val currentPlayIndex = uiState.currentPlayIndex
                    // The drag effect outlives recompositions, and its captured currentPlayIndex
                    // goes stale. This updated state lets it read the newest index after waiting.
                    val latestPlayIndex by rememberUpdatedState(currentPlayIndex)
                    // The pending delayed return is held here so that the index effect, the drag
                    // effect and lyric taps can all see it and cancel it.
                    val globalScrollJob = remember {
                        mutableStateOf<Job?>(null)
                    }

                    // Runs again on each index change, but never moves the list while the user is
                    // dragging or a scroll is still running.
                    LaunchedEffect(currentPlayIndex) {
                        if (isDragging.value || scrollState.isScrollInProgress) {
                            return@LaunchedEffect
                        }
                        // A negative index never triggers follow-scrolling. Only -3 resets the
                        // list to the top.
                        if (currentPlayIndex < 0) {
                            if (currentPlayIndex == -3) {
                                scrollState.scrollToItem(0)
                            }
                            return@LaunchedEffect
                        }
                        val job = globalScrollJob.value
                        // The list follows at once only when no return job is pending. For index 5
                        // it scrolls to item 4, and for index 0 it scrolls to item 0 because of
                        // the coerce.
                        if (job == null || !job.isActive) {
                            LogUtil.d("触发滚动:", "index" + currentPlayIndex + "变化")
                            scrollState.scrollToItem((currentPlayIndex - 1).coerceAtLeast(0))
                        }
                    }

                    // Jobs launched in this scope outlive restarts of the LaunchedEffects and are
                    // cancelled only when the layout leaves composition.
                    val appScope = rememberCoroutineScope()

                    // Runs whenever the drag state flips. Starting a drag cancels any pending
                    // return. Ending one schedules a return, then follows the line playing when
                    // that delay ends.
                    LaunchedEffect(isDragging.value) {
                        // Every drag-state flip cancels any pending return, including one started
                        // by a lyric tap.
                        globalScrollJob.value?.cancel()
                        if (!isDragging.value && currentPlayIndex >= 0) {
                            // Uses the index captured when this effect started, and returns to it
                            // after 4000 ms.
                            startScrollJob(appScope, currentPlayIndex, scrollState, globalScrollJob)
                            val job = globalScrollJob.value
                            // join suspends until the delay ends or the job is cancelled. If a new
                            // drag restarts this effect, the join is cancelled and the lines below
                            // are skipped.
                            job?.join()
                            // Playback may move on during the wait. If the drag ended at index 7
                            // and the index is 9 when the job ends, the job scrolls to item 6 and
                            // this line then scrolls to item 8.
                            if (job != null && !job.isCancelled && latestPlayIndex >= 0) {
                                scrollState.scrollToItem((latestPlayIndex - 1).coerceAtLeast(0))
                            }
                        }
                    }

                    // Only logs each change of the drag state.
                    LaunchedEffect(isDragging.value) {
                        LogUtil.d("用户是否拖拽", isDragging.value.toString())
                    }

                    rememberCoroutineScope()

                    // Timed lyric lines get the scrollable list. Otherwise the plain lyrics text
                    // is shown.
                    val lyricsDetails = uiState.songItem?.lyricsDetails
                    if (!lyricsDetails.isNullOrEmpty()) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = scrollState,
                        ) {
                            // getOrNull together with the lyric null check renders an empty line
                            // instead of throwing if the index is out of range.
                            items(lyricsDetails.size) { index ->
                                val lyric = lyricsDetails.getOrNull(index)
                                Text(
                                    text = lyric?.text ?: "",
                                    modifier = Modifier.fillMaxWidth()
                                        .throttleAction {
                                            if (lyric != null) {
                                                val beginTime = lyric.beginTime
                                                // Only lines with a positive beginTime respond to
                                                // taps. Lines whose beginTime is 0 or less do
                                                // nothing.
                                                if (beginTime > 0) {
                                                    playMusicManager.syncLyricPosition(beginTime.toLong())
                                                    // A forced job waits only 100 ms, then puts the
                                                    // tapped line second from the top. It replaces any
                                                    // pending return.
                                                    startScrollJob(appScope, index, scrollState, globalScrollJob, true)
                                                }
                                            }
                                        }
                                        .padding(top = (3 * screenScale).dp),
                                    color = if (currentPlayIndex == index) Color(0xFF45BDF8) else Color.Black,
                                    fontSize = scaledSp(13),
                                    lineHeight = scaledSp(20),
                                )
                            }
                            // The 300dp spacer adds room below the last lyric, so the final lines
                            // can scroll up to the top position.
                            item(contentType = "placeholder") {
                                Spacer(modifier = Modifier.height(300.dp * screenScale))
                            }
                        }
                    } else {
                        // This built-in message is shown when the song has no plain lyrics text.
                        val lyrics = uiState.songItem?.lyrics ?: "优美旋律无需多言\n一起来享受我们的纯音乐时光吧！"
                        Text(
                            text = lyrics,
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = (15 * screenScale).dp),
                            color = Color.Black,
                            fontSize = scaledSp(13),
                            lineHeight = scaledSp(20),
                        )
                    }
                }
            }
        },
        null,
    )
}

/**
 * Cancels any previous return job and launches a new one that scrolls the list after a delay. The
 * delay is 100 ms when forced and 4000 ms otherwise. The new job is stored in globalScrollJob so
 * the effects can check whether it is still active or cancel it. With index 3 it scrolls to item
 * 2, placing that line second.
 */
private fun startScrollJob(
    appScope: CoroutineScope,
    currentPlayIndex: Int,
    scrollState: LazyListState,
    globalScrollJob: MutableState<Job?>,
    isForce: Boolean = false,
) {
    globalScrollJob.value?.cancel()
    globalScrollJob.value = appScope.launch {
        delay(if (isForce) 100L else 4000L)
        // Checks for cancellation before scrolling, so a job cancelled during its wait never moves
        // the list.
        ensureActive()
        scrollState.scrollToItem((currentPlayIndex - 1).coerceAtLeast(0))
    }
}
