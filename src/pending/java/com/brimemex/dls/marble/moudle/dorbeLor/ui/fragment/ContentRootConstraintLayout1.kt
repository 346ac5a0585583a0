/*
 * Composes an audio player screen as ConstraintLayout content. It observes the view model's
 * LiveData for book, play state, index, position, track and speed, and observes AudioPlayManager
 * for the countdown values. The upper part holds the cover, title, progress view and the play,
 * previous, next, timing and speed controls on a board. Below it is a tab row and a
 * HorizontalPager of episode lists. Every element is linked by ConstraintLayout references, and a
 * SideEffect pushes the end constraint set into the channel after each composition in which both
 * start and end sets exist.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.E
import androidx.compose.animation.K
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.StyledText
import com.brimemex.dls.marble.compose.support.TagText
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.PeriodIndicator
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.SpeedPanel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.TimingPanel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Holds the state objects of the enclosing constraint layout (tracker, composition source, scope,
 * channel, start and end sets) plus the view model and the fragment that supplies helper
 * composables and views. Calling the instance composes the content, so it must run inside the
 * composition that owns that scope.
 */
class ContentRootConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val audioPlayVM: AudioPlayViewModel,
    private val fragment: NewsAudioPlayFragment,
) {

    @Composable
    operator fun invoke() {
        // written on every pass of the content
        contentTracker.value = Unit
        // Only the first pass moves the source away from Unknown, so a value set elsewhere is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRefs so references are created fresh on each pass
        // instead of piling up on the scope's earlier ones.
        scope.reset()
        with(scope) {
            // Each observeAsState turns a LiveData into Compose state, so any new value recomposes
            // this content and recomputes every label and enabled flag below.
            val bookResult by audioPlayVM.bookResult().observeAsState()
            val playState by audioPlayVM.playState().observeAsState()
            // The -1 default stands for no index yet, and getOrNull(-1) later turns it into a null
            // current item with an empty title.
            val currentIndex by audioPlayVM.currentIndex().observeAsState(-1)
            val currentSecond by audioPlayVM.currentSecond().observeAsState(0L)
            val music by audioPlayVM.currentMusic().observeAsState()
            var isInit = remember { mutableStateOf(false) }

            // Keyed on music, so each new track cancels the previous effect and calls
            // PlayNoPrivilegeMusic again with the new value, including null.
            LaunchedEffect(music) {
                fragment.PlayNoPrivilegeMusic(audioPlayVM, music)
            }

            // The destructuring gives at most sixteen references per call, so the nineteen
            // references are taken in two groups.
            val (
                board,
                playMusic,
                prePlay,
                nextPlay,
                timing,
                speed,
                musicTime,
                musicSpeed,
                audioCover,
                audioName,
                audioView,
                shadow,
                tabRow,
                periodsText,
                pager,
            ) = createRefs()
            val (
                periodIndicator,
                timingArea,
                speedArea,
                popup,
            ) = createRefs()
            // A transparent image whose drawable background forms the player board. The cover,
            // buttons, progress view, popup and shadow all anchor to it, so moving the board moves
            // them too.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(board) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .drawableBackground(LocalContext.current, R.drawable.back_news_audio_play_board)
            )

            //播放暂停按钮
            Image(
                painter =
                when (playState) {
                    // A playState of 1 or 3 shows the pause icon and any other value shows the
                    // play icon. The same playState is handed to togglePlay, which decides what a
                    // tap does.
                    3, 1 -> {
                        R.drawable.icon_news_audio_play_pause
                    }
                    else -> {
                        R.drawable.icon_news_audio_play_play
                    }
                }.let {
                    painterResource(id = it)
                },
                contentDescription = null,
                modifier = Modifier
                    .size((32 * screenScale()).dp)
                    .constrainAs(playMusic) {
                        // The play button sits on the board's bottom edge and is centered, while
                        // the previous and next buttons hang off its sides.
                        bottom.linkTo(board.bottom)
                        centerHorizontallyTo(board)
                    }
                    .soundClickable(onClick = {
                        audioPlayVM.togglePlay(playState, bookResult)
                    }),
            )

            //上一曲按钮
            Image(
                painter = painterResource(
                    id = R.drawable.icon_news_audio_play_pre
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((screenScale() * 25).dp)
                    .constrainAs(prePlay) {
                        // Dimmed to 30% and disabled only at index 0. Before an index arrives (-1)
                        // the button stays enabled.
                        centerVerticallyTo(playMusic)
                        end.linkTo(playMusic.start)
                    }
                    .alpha(if (currentIndex != 0) 1f else 0.3f)
                    .soundClickable(enabled = currentIndex != 0, onClick = {
                        audioPlayVM.playPrevious(bookResult)
                    })
            )

            //下一曲按钮
            Image(
                painter = painterResource(
                    id = R.drawable.icon_news_audio_play_next
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((25 * screenScale()).dp)
                    .constrainAs(nextPlay) {
                        // Disabled when the index equals lastIndex of audioItems. With an empty
                        // list lastIndex is -1, so the -1 default index also disables it, and with
                        // five items it is disabled at index 4.
                        centerVerticallyTo(playMusic)
                        start.linkTo(playMusic.end)
                    }
                    .alpha(if (currentIndex != audioPlayVM.audioItems().lastIndex) 1f else 0.3f)
                    .soundClickable(enabled = currentIndex != audioPlayVM.audioItems().lastIndex, onClick = {
                        audioPlayVM.playNext(bookResult)
                    })
            )

            //定时选择按钮
            Image(
                painter = painterResource(
                    id = R.drawable.icon_news_audio_play_timing
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((screenScale() * 11).dp)
                    .constrainAs(timing) {
                        // The timing and speed icons only show what they are. Their taps are
                        // caught by the spacer areas further down.
                        bottom.linkTo(board.bottom)
                        start.linkTo(board.start)
                    }
            )

            //播放速度设置按钮
            Image(
                painter = painterResource(
                    id = R.drawable.icon_news_audio_play_speed
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((11 * screenScale()).dp)
                    .constrainAs(speed) {
                        bottom.linkTo(board.bottom)
                        end.linkTo(board.end)
                    }
            )

            // Both countdown values default to -1, which the label below reads as no timer set.
            val countDown by AudioPlayManager.countDownTime().observeAsState(-1L)
            val countDownCount by AudioPlayManager.countDownCount().observeAsState(-1)

            // Three cases apply. Both negative shows the label "定时". A non-negative countDown in
            // milliseconds is shown as minutes and seconds, so 125000 gives "02:05". Otherwise a
            // count is shown plus one, so a countDownCount of 0 gives "剩1集".
            val musicTimingText = if (countDown < 0 && countDownCount < 0) {
                "定时"
            } else if (countDown >= 0) {
                val mmss = SimpleDateFormat("mm:ss", Locale.getDefault())
                // UTC keeps the local time zone offset out of a value that is a duration, not a
                // clock time.
                mmss.timeZone = TimeZone.getTimeZone("UTC")
                mmss.format(Date(countDown))
            } else {
                "剩" + (countDownCount + 1) + "集"
            }

            Text(
                text = musicTimingText,
                modifier = Modifier
                    .constrainAs(musicTime) {
                        top.linkTo(timing.bottom)
                        centerHorizontallyTo(timing)
                    },
                color = Color(0xFF005965),
                fontSize = scaledSp(8),
                fontWeight = FontWeight.Medium,
            )

            val speedSelect by audioPlayVM.playSpeed().observeAsState(1f)

            // A speed of exactly 1f shows the label "倍速". Any other speed shows the float and an
            // x, so 1.5f gives "1.5x".
            Text(
                text = if (speedSelect == 1f) "倍速" else (speedSelect.toString() + "x"),
                modifier = Modifier
                    .constrainAs(musicSpeed) {
                        top.linkTo(speed.bottom)
                        centerHorizontallyTo(speed)
                    },
                color = Color(0xFF005965),
                fontSize = scaledSp(8),
                fontWeight = FontWeight.Medium,
            )

            // Toggled by the timing touch area and cleared by the panel's onDismiss. Being
            // remembered, it survives recompositions but not leaving the composition.
            var showSelectTiming by remember {
                mutableStateOf(false)
            }

            // touch area covering the timing icon and its text
            Spacer(
                modifier = Modifier
                    .constrainAs(timingArea) {
                        // Spans from the icon's top down to its text's bottom, at the icon's
                        // width, so a tap on either the icon or the text toggles the panel.
                        linkTo(timing.start, timing.top, timing.end, musicTime.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .soundClickable(onClick = { showSelectTiming = !showSelectTiming })
            )

            var showSelectSpeed = remember {
                mutableStateOf(false)
            }.let { it }
            var showSpeed by showSelectSpeed

            // touch area covering the speed icon and its text
            Spacer(
                modifier = Modifier
                    .constrainAs(speedArea) {
                        // Built like the timing area, spanning the speed icon and its label, and
                        // toggling showSpeed.
                        linkTo(speed.start, speed.top, speed.end, musicSpeed.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .soundClickable(onClick = { showSpeed = !showSpeed })
            )

            // The popup container fills the board's bounds and clips to its rounded corners.
            // zIndex 1 draws it above the board's other children, so an open panel covers the
            // controls.
            Box(
                modifier = Modifier
                    .constrainAs(popup) {
                        linkTo(board.start, board.top, board.end, board.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape((14 * screenScale()).dp))
                    .zIndex(1f)
            ) {
                AnimatedVisibility(
                    visible = showSelectTiming,
                    modifier = Modifier.fillMaxSize(),
                    enter = E { it },
                    exit = K { it },
                ) {
                    TimingPanel(onDismiss = { showSelectTiming = false })
                }

                // The two flags are independent, so both panels can be open at once. SpeedPanel
                // comes later in the Box and is then drawn on top.
                AnimatedVisibility(
                    visible = showSpeed,
                    modifier = Modifier.fillMaxSize(),
                    enter = E { it },
                    exit = K { it },
                ) {
                    SpeedPanel(audioPlayVM, onDismiss = { showSpeed = false })
                }
            }

            //音频封面
            AsyncImage(
                model = bookResult?.cover,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(audioCover) {
                        // The cover is pinned to the board's top-start corner, and the title is
                        // constrained between the cover's end and the board's end.
                        top.linkTo(board.top)
                        start.linkTo(board.start)
                    }
                    .clip(RoundedCornerShape((screenScale() * 11).dp)),
                placeholder = painterResource(
                    id = R.drawable.icon_default_placeholder
                ),
                contentScale = ContentScale.Crop,
            )

            //音频名称
            val currentItem = audioPlayVM.audioItems().getOrNull(currentIndex)
            // The title comes from the item at currentIndex in audioItems, and it is empty when
            // the index is -1 or past the end.
            StyledText(
                text = currentItem?.title ?: "",
                modifier = Modifier.constrainAs(audioName) {
                    top.linkTo(audioCover.top)
                    start.linkTo(audioCover.end)
                    end.linkTo(board.end)
                },
                style = TextStyle(
                    color = Color(0xDE121212),
                    fontSize = scaledSp(11),
                    fontWeight = FontWeight.Medium,
                ),
                textAlign = TextAlign.Center,
            )

            // The factory runs once, when the view is first created, so later values reach the
            // view only through update. Update runs on recomposition with the latest item and
            // second.
            AndroidView(
                factory = { context ->
                    fragment.createProgressView(context, currentItem, audioPlayVM, currentSecond)
                },
                modifier = Modifier
                    .constrainAs(audioView) {
                        top.linkTo(audioName.bottom)
                        bottom.linkTo(playMusic.top)
                        start.linkTo(board.start)
                        end.linkTo(board.end)
                    }
                    .clipToBounds(),
                update = { view ->
                    view.updateProgress(currentItem, currentSecond)
                }
            )

            //阴影
            Image(
                painter = ColorPainter(Color(0x33000000)),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(shadow) {
                        // A translucent black block sits directly below the board. The tab row,
                        // period count, pager and period indicator all anchor to its edges.
                        top.linkTo(board.bottom)
                        start.linkTo(board.start)
                        end.linkTo(board.end)
                    }
                    .clip(RoundedCornerShape((screenScale() * 18).dp)),
            )

            ////////////////// 选集区域 ////////////////////
            val tabs = bookResult?.tabs
            // The page count is read through a lambda, so it follows the current tabs. When the
            // book or its tabs are null the pager has zero pages.
            val pageState = rememberPagerState(pageCount = { tabs?.size ?: 0 })
            val coroutineScope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // Starts at 0, so the first layout with a non-zero width also triggers a scroll to the
            // start.
            var tabRowWidth by remember { mutableStateOf(0) }

            //选集Tab
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .constrainAs(tabRow) {
                        top.linkTo(shadow.top)
                        start.linkTo(shadow.start)
                        end.linkTo(periodsText.start)
                    }
                    .onGloballyPositioned {
                        // scrolls back to the first tab when the row gets a new width
                        if (tabRowWidth != it.size.width) {
                            // Comparing first keeps the scroll from launching on every layout
                            // pass. It only runs when the measured width really changes.
                            tabRowWidth = it.size.width
                            coroutineScope.launch { scrollState.scrollTo(0) }
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy((9 * screenScale()).dp),
            ) {
                tabs?.forEachIndexed { index, tab ->
                    val keyLength = tab.key?.length ?: 0
                    // Keys of up to two characters get the 41-unit width and longer keys get 64,
                    // both scaled. So a three-character key gets 64 * screenScale dp. A tap
                    // animates the pager to that tab's index, and the tab matching currentPage is
                    // highlighted.
                    TagText(
                        modifier = Modifier
                            .width(((if (keyLength <= 2) 41 else 64) * screenScale()).dp)
                            .height((23 * screenScale()).dp)
                            .soundClickable(onClick = {
                                coroutineScope.launch { pageState.animateScrollToPage(index) }
                            }),
                        backgroundColor = if (pageState.currentPage == index) Color(0xFFFFDF38) else Color(0x1AFFFFFF),
                        text = tab.key ?: "",
                        color = if (pageState.currentPage == index) Color(0xFF673800) else Color.White,
                        fontSize = scaledSp(11),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            //已更新文本
            Text(
                text = if (bookResult?.audioType == 2) "已更新${bookResult?.updatedItems}期" else "共${bookResult?.totalItems}期",
                modifier = Modifier.constrainAs(periodsText) {
                    // When audioType is 2 the text shows updatedItems, otherwise totalItems. With
                    // no book yet, the interpolated value prints as null.
                    top.linkTo(tabRow.top)
                    bottom.linkTo(tabRow.bottom)
                    end.linkTo(shadow.end)
                },
                color = Color(0xFFFFDF38),
                fontSize = scaledSp(10),
                fontWeight = FontWeight.SemiBold,
            )

            // This single list state is handed to every pager page, to the one-time scroll to the
            // playing item and to PeriodIndicator. pageListStates is remembered beside it and
            // passed to TabPage as well.
            val listState = rememberLazyListState()
            val pageListStates = remember { ArrayList<LazyListState>() }

            // Re-runs whenever the current page or the tabs change. It passes null when there are no tabs or
            // the page has no matching tab.
            LaunchedEffect(pageState.currentPage, tabs) {
                fragment.onTabSelected(tabs?.getOrNull(pageState.currentPage))
            }

            //选集列表
            HorizontalPager(
                state = pageState,
                modifier = Modifier
                    .constrainAs(pager) {
                        // The pager is aligned to the shadow's bottom and sides. Only its bottom
                        // corners are rounded, to match the shadow's rounded shape.
                        bottom.linkTo(shadow.bottom)
                        start.linkTo(shadow.start)
                        end.linkTo(shadow.end)
                    }
                    .clip(
                        RoundedCornerShape(
                            bottomStart = (screenScale() * 18).dp,
                            bottomEnd = (screenScale() * 18).dp,
                        )
                    ),
                pageSize = PageSize.Fill,
            ) { page ->
                fragment.TabPage(page, tabs, listState, pageListStates, bookResult, audioPlayVM, currentItem, currentSecond)
            }

            // Set only inside the effect below, so it lags one frame behind a new book or index.
            var showPeriods by remember {
                mutableStateOf(false)
            }

            LaunchedEffect(currentIndex, bookResult) {
                // the period bar is only offered for serial audio; the list is scrolled to the playing item once
                showPeriods = bookResult?.audioType == 2 && audioPlayVM.audioItems().isNotEmpty()
                // Keyed on currentIndex and bookResult, so this re-runs on every track change. isInit limits the
                // scroll to the first time the index is known (at least 0).
                if (!isInit.value && currentIndex >= 0) {
                    listState.scrollToItem(currentIndex)
                    isInit.value = true
                }
            }

            // The indicator shows only on the first page, for audioType 2, once showPeriods has
            // been set. It reads the book's periods, or an empty list when there are none.
            if (pageState.currentPage == 0 && bookResult?.audioType == 2 && showPeriods) {
                PeriodIndicator(
                    Modifier
                        .size((96 * screenScale()).dp, (25 * screenScale()).dp)
                        .constrainAs(periodIndicator) {
                            top.linkTo(shadow.top)
                            end.linkTo(shadow.end)
                        },
                    listState,
                    bookResult?.periods ?: emptyList(),
                )
            }
            ////////////////// 选集区域 ////////////////////
        }

        // SideEffect runs after every composition that is applied, so this check repeats on each
        // pass and not only when start or end changes.
        SideEffect {
            // hands the pending constraint set on once both ends are known
            val endSet = end.value
            // trySend does not suspend, and its result is not checked. A set that is sent only
            // while both start and end are non-null.
            if (start.value != null && endSet != null) {
                channel.trySend(endSet)
            }
        }
    }
}
