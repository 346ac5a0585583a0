/*
 * Renders an AI generation result as one of four Compose views: a fitted image with a magnifier
 * that opens a full-screen image browser, scrollable Markdown text, a video player view inflated
 * from a layout binding, or an audio player with cover, title, author and lyrics. The audio view
 * reads its state from the music manager's uiState flow and starts playback whenever the view
 * model's portfolioState value changes. It stops the manager through ManagerDisposable when it
 * leaves composition. Lyric auto-scroll is coordinated through one MutableState<Job?> that holds
 * the pending scroll job: index changes scroll at once only when no job is active, drag changes
 * schedule a 4000 ms delayed scroll, and lyric taps seek and schedule a 100 ms one. startScrollJob
 * cancels the previous job before launching the next, so at most one scheduled scroll is pending.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import log.Logger2
import app.browseimage.BrowseImageBuilder
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.compose.support.adaptiveSp
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.simpleClick
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimplePlayMusicControllerManager
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimpleVideoControllerManager
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts
import app.binding.AiPortfolioWindowControllerBinding
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ai.model.VideoDetailSimpleVO
import screen.dpScale
import screen.iconScale

/**
 * The image fills the box and is scaled to fit, and the magnifier icon is pinned to the bottom-end
 * corner; it draws on top because later Box children draw above earlier ones.
 */
@Composable
fun AIImageResultView(imageUrl: String) {
    Box {
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // The context is read during composition because the click lambda cannot call composables;
        // its type is checked only when the icon is tapped.
        val context = LocalContext.current
        Image(
            painter = painterResource(R.drawable.ic_magnify),
            contentDescription = "放大",
            modifier = Modifier
                .padding(end = (6 * dpScale()).dp, bottom = (6 * dpScale()).dp)
                .size((24 * iconScale()).dp)
                .align(Alignment.BottomEnd)
                .clickWithSound {
                    // The image browser builder takes an activity, so a tap from a context that is
                    // not a ComponentActivity does nothing and tracks no event.
                    if (context is ComponentActivity) {
                        AnalysisTracker.trackEvent("", "enlarge")
                        BrowseImageBuilder.fromActivity(context).setUrls(imageUrl).show()
                    }
                }
        )
    }
}

/**
 * Padding comes after verticalScroll in the modifier chain, so it sits inside the scrolled content
 * and scrolls with the text.
 */
@Composable
fun AITextResultView(text: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding((11 * dpScale()).dp)
    ) {
        MarkdownText(
            markdown = text,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(color = Color.Black, fontSize = adaptiveSp(14), lineHeight = adaptiveSp(21))
        )
    }
}

@Composable
fun AIVideoResultView(video: VideoDetailSimpleVO?, manager: SimpleVideoControllerManager?) {
    // Nothing is drawn while the video or its manager is missing.
    if (video == null) return
    if (manager == null) return
    // This runs on every recomposition, and on first composition it runs before the player view
    // below exists.
    manager.setVideoInfo(video)
    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
        // The factory runs once per view instance, inflating the layout and handing its binding to
        // the manager. onRelease re-binds the same root view to clear the controller callback and
        // destroy the video view when the AndroidView leaves composition. update is empty, so a
        // new video reaches the player only through setVideoInfo.
        AndroidView(
            factory = { context ->
                val binding = AiPortfolioWindowControllerBinding.inflate(LayoutInflater.from(context))
                manager.bindSmallWindow(binding)
                binding.root
            },
            modifier = Modifier.fillMaxSize().background(Color.Black),
            onRelease = {
                val binding = AiPortfolioWindowControllerBinding.bind(it)
                binding.smallController.setCallback(null)
                binding.superplayerCloudVideoView.onDestroy()
            },
            update = { videoView -> }
        )
    }
}

/**
 * Launched in appScope, the job waits 100 ms when forced (a lyric tap) or 4000 ms otherwise, then
 * jumps to currentPlayIndex. ensureActive keeps a job that was cancelled right after its delay
 * from scrolling. Example: a tap on lyric 5 cancels any pending job, then scrollToItem(5) runs
 * after 100 ms.
 */
fun startScrollJob(appScope: CoroutineScope, currentPlayIndex: Int, scrollState: LazyListState, globalScrollJob: MutableState<Job?>, isForce: Boolean = false) {
    globalScrollJob.value?.cancel()
    globalScrollJob.value = appScope.launch {
        delay(if (isForce) 100 else 4000)
        ensureActive()
        scrollState.scrollToItem(currentPlayIndex)
    }
}

/**
 * Adds one Text row per lyric, then a 30 dp spacer so the last line does not sit flush with the
 * bottom. The row whose index equals currentPlayIndex is drawn in the highlight colour and all
 * others in black.
 */
private fun LazyListScope.addLyricItems(list: List<NewsAudioTexts.NewsAudioText>, manager: SimplePlayMusicControllerManager,
                                        appScope: CoroutineScope,
                                        scrollState: LazyListState, currentPlayIndex: Int,
                                        globalScrollJob: MutableState<Job?>) {
    items(list.size) { index ->
        val item = list.getOrNull(index)
        val finalItem = item?.text ?: ""
        Text(
            text = finalItem,
            modifier = Modifier
                .fillMaxWidth()
                .simpleClick { onLyricClick(item, manager, appScope, index, scrollState, globalScrollJob) }
                .padding(top = (3 * dpScale()).dp),
            color = if (currentPlayIndex == index) Color(0xFF45BDF8) else Color.Black,
            fontSize = adaptiveSp(13),
            lineHeight = adaptiveSp(20)
        )
    }
    // The spacer has its own contentType, so the list does not reuse it for lyric rows.
    item(contentType = "placeholder") {
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Seeking and scrolling happen only for a non-null lyric whose beginTime is above zero, so taps on
 * a line starting at 0 are ignored. Example: beginTime 12000 calls syncLyricPosition(12000L), then
 * scrolls to that row after 100 ms.
 */
private fun onLyricClick(lyric: NewsAudioTexts.NewsAudioText?, manager: SimplePlayMusicControllerManager,
                         appScope: CoroutineScope, index: Int, scrollState: LazyListState,
                         globalScrollJob: MutableState<Job?>) {
    if (lyric != null) {
        val beginTime = lyric.beginTime
        if (beginTime > 0) {
            manager.syncLyricPosition(beginTime.toLong())
            startScrollJob(appScope, index, scrollState, globalScrollJob, true)
        }
    }
}

@Composable
fun AIAudioResultView(playMusicManager: SimplePlayMusicControllerManager?) {
    // Nothing is drawn without a manager.
    if (playMusicManager == null) return
    // Every emission of the manager's uiState recomposes this view with the new play status, song
    // item and lyric index.
    val uiState by playMusicManager.uiState.collectAsState()
    val viewmodel: QLadderAITestViewModel = viewModel()
    // Keyed on Unit, the effect is created once per entry into composition, and its result stops
    // the manager when the view leaves.
    DisposableEffect(Unit) {
        ManagerDisposable(playMusicManager)
    }
    // Reading the value here keys the effect, so it relaunches each time portfolioState holds a
    // new value; a null value returns without starting playback.
    val value = viewmodel.portfolioState.value
    LaunchedEffect(value) {
        Logger2.debug("sqc", "audioDetailUI  vaule is ${viewmodel.portfolioState.value}")
        val detailUI: AIPortfolioDetailViewModel.DetailUI = viewmodel.portfolioState.value ?: return@LaunchedEffect
        playMusicManager.playDetailSong(detailUI)
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding((10 * dpScale()).dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping the cover toggles playback based on the uiState captured in this
            // composition.
            Box(
                modifier = Modifier
                    .size((63 * dpScale()).dp)
                    .clip(RoundedCornerShape((7 * dpScale()).dp))
                    .clickWithSound { togglePlayback(uiState, playMusicManager) },
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = uiState.songItem?.songCover ?: "",
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                val context = LocalContext.current
                // The 32 dp overlay holds the status icon. Outside states 3 and 6, the buffering
                // spinner is drawn over the play or pause icon.
                Box(modifier = Modifier.size((32 * dpScale()).dp)) {
                    // play state 3 shows a spinner, 6 shows the failure icon
                    if (uiState.playStatus == 3) {
                        AndroidView(
                            factory = {
                                val bar = ProgressBar(context)
                                bar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                bar
                            },
                            update = {}
                        )
                    } else if (uiState.playStatus == 6) {
                        Image(
                            painter = painterResource(R.drawable.icon_status_refresh),
                            contentDescription = "失败",
                            modifier = Modifier.fillMaxSize().simpleClick {}
                        )
                    } else {
                        if (uiState.isPlaying) {
                            Image(
                                painter = painterResource(R.drawable.icon_video_pause),
                                contentDescription = "暂停",
                                modifier = Modifier.fillMaxSize()
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.icon_ai_ladder_play),
                                contentDescription = "播放",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                        if (uiState.isBuffering) {
                            AndroidView(
                                factory = {
                                    val bar = ProgressBar(context)
                                    bar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                    bar
                                },
                                update = {}
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height((63 * dpScale()).dp)
                    .padding(start = (11 * dpScale()).dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = uiState.songItem?.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    fontSize = adaptiveSp(14),
                    fontWeight = FontWeight.Medium,
                    lineHeight = adaptiveSp(25),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = uiState.songAuth ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = adaptiveSp(11),
                    fontWeight = FontWeight.Normal,
                    lineHeight = adaptiveSp(20),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        val listState = rememberLazyListState()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // True only while the user is dragging the lyric list.
            val isDragging = listState.interactionSource.collectIsDraggedAsState()
            val currentPlayIndex = uiState.currentPlayIndex
            val globalScrollJob = remember { mutableStateOf<Job?>(null) }
            // Each change of the playing index scrolls at once, unless the user is dragging, a
            // scroll is already running, the index is negative, or a scheduled scroll job is still
            // active; in that last case the pending job does the scroll.
            LaunchedEffect(currentPlayIndex) {
                if (isDragging.value || listState.isScrollInProgress || currentPlayIndex < 0) return@LaunchedEffect
                val job = globalScrollJob.value
                if (job == null || !job.isActive) {
                    Logger2.debug("触发滚动:", "index" + currentPlayIndex + "变化")
                    listState.scrollToItem(currentPlayIndex)
                }
            }
            // Jobs in this scope are cancelled when the view leaves composition, so a pending
            // delayed scroll cannot outlive the list.
            val appScope = rememberCoroutineScope()
            // On each change of the drag state the pending job is cancelled. When not dragging and
            // the index is non-negative, a scroll back to the playing line is scheduled for 4000
            // ms later. The index is the one captured when the drag state changed, and on first
            // composition this also schedules one scroll.
            LaunchedEffect(isDragging.value) {
                globalScrollJob.value?.cancel()
                if (!isDragging.value && !isDragging.value) {
                    if (currentPlayIndex >= 0) {
                        startScrollJob(appScope, currentPlayIndex, listState, globalScrollJob)
                    }
                }
            }
            LaunchedEffect(isDragging.value) {
                Logger2.debug("用户是否拖拽", isDragging.value.toString())
            }
            rememberCoroutineScope()
            // A non-empty lyricsDetails list is shown as rows; otherwise the plain lyrics string
            // is shown, or a fixed default text when that is null.
            val list = uiState.songItem?.lyricsDetails
            if (!list.isNullOrEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                    addLyricItems(list, playMusicManager, appScope, listState, currentPlayIndex, globalScrollJob)
                }
            } else {
                Text(
                    text = uiState.songItem?.lyrics ?: "优美旋律无需多言\n一起来享受我们的纯音乐时光吧！",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = (15 * dpScale()).dp),
                    color = Color.Black,
                    fontSize = adaptiveSp(13),
                    lineHeight = adaptiveSp(20)
                )
            }
        }
    }
}

/**
 * The decision uses the isPlaying flag from the captured state: a pause is tracked with status "1"
 * and a play with status "0".
 */
private fun togglePlayback(uiState: SimplePlayMusicControllerManager.PlayMusicUI, manager: SimplePlayMusicControllerManager) {
    if (uiState.isPlaying) {
        AnalysisTracker.trackEvent("", "musicPlay", "status", "1")
        manager.pause()
    } else {
        AnalysisTracker.trackEvent("", "musicPlay", "status", "0")
        manager.play()
    }
}
