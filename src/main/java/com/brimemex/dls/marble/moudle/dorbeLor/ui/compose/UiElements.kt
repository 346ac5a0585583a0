/*
 * Builds the Compose pieces of an audio player screen: a timed-close panel, a playback-speed
 * panel, a two-tab header, a bar of period names kept in step with a lazy list, and one row of the
 * play list. The two panels share one layout: a title pinned to the top, a cancel row pinned to
 * the bottom with a divider above it, and a scrolling column stretched between them in which the
 * selected row is drawn yellow with a "▶" prefix. State comes from AudioPlayManager, from
 * AudioPlayViewModel LiveData observed as Compose state, or from a MutableIntState the caller
 * owns. Every size is multiplied by screenScale() and every font size goes through scaledSp.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.AppText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.simpleClick
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Full-screen timed-close picker. Tapping any row runs that row's action with onCancelClick and
 * the shared index state, and the cancel row calls onCancelClick directly, so the caller decides
 * how the panel is removed.
 */
@Composable
fun TimingPanel(onCancelClick: () -> Unit) {
    // Translucent black backdrop over the whole screen. The empty simpleClick handler means a tap
    // on the backdrop outside the rows runs no action.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xD9000000))
            .simpleClick {}
    ) {
        // The refs tie the four children together: the title sits at the top, cancel at the
        // bottom, the divider just above cancel, and the content column between the title and the
        // divider.
        val (title, cancel, divider, content) = createRefs()

        Text(
            text = "定时关闭",
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            color = Color(0xDEFFFFFF),
            fontSize = scaledSp(11),
            fontWeight = FontWeight.Medium,
        )
        // The cancel row is pinned to the parent bottom at 43 scaled dp tall. The divider and the
        // content column are positioned from it, so moving it moves both.
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .height((43 * screenScale()).dp)
                .constrainAs(cancel) {
                    bottom.linkTo(parent.bottom)
                }
                .clickWithSound(onClick = {
                    onCancelClick()
                }),
            text = "取消",
            color = Color.White,
            fontSize = scaledSp(11),
            fontWeight = FontWeight.Medium,
        )
        // Anchored to the top of cancel, this divider is also the lower bound of the scrolling
        // column.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                bottom.linkTo(cancel.top)
            },
            thickness = (1 * screenScale()).dp,
            color = Color(0x14FFFFFF),
        )

        val scrollState = rememberScrollState()
        // Indices 0 to 5 follow the order of the rows below. The value is read from
        // AudioPlayManager only when the panel first enters composition; each row's action sets
        // it and the player's timer mode together.
        val timingState = remember { mutableIntStateOf(AudioPlayManager.timerMode) }
        // Delegated read of the state, so writes made by the row actions recompose the labels and
        // colours below.
        val currentTabIndex by timingState

        // The top is linked to the title and the bottom to the divider, and fillToConstraints
        // makes the height exactly that gap. verticalScroll then scrolls the six rows inside it
        // rather than letting them push the cancel row off the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(content) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(divider.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState),
        ) {
            // Each row is 27 scaled dp tall with 14 scaled dp of padding under it. A row whose
            // index equals currentTabIndex gets the "▶  " prefix and yellow text; for example,
            // index 4 marks only the "15 分钟后" row.
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateZeroAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 0) "▶  不开启" else "不开启",
                color = if (currentTabIndex == 0) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateOneAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 1) "▶  播完当前" else "播完当前",
                color = if (currentTabIndex == 1) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateTwoAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 2) "▶  播完 2 集" else "播完 2 集",
                color = if (currentTabIndex == 2) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateThreeAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 3) "▶  播完 3 集" else "播完 3 集",
                color = if (currentTabIndex == 3) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateFourAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 4) "▶  15 分钟后" else "15 分钟后",
                color = if (currentTabIndex == 4) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
            AppText(
                modifier = Modifier
                    .padding(bottom = (screenScale() * 14).dp)
                    .fillMaxWidth()
                    .height((screenScale() * 27).dp)
                    .clickWithSound(TimedCloseStateFiveAction(onCancelClick, timingState)),
                text = if (currentTabIndex == 5) "▶  30 分钟后" else "30 分钟后",
                color = if (currentTabIndex == 5) Color(0xFFFFDF38) else Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Two-tab pill whose selection lives in the caller's MutableIntState. Tapping a tab writes 0 or 1
 * into it and sends an analytics event, and the caller sees the change through the same state.
 */
@Composable
fun TopTab(currentTabIndexState: MutableIntState) {
    // A delegated var, so assignments inside the click handlers write straight into
    // currentTabIndexState.
    var currentTabIndex by currentTabIndexState
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x3D000000), RoundedCornerShape(50))
    ) {
        // Sliding highlight behind the selected tab
        val tabMarginStart by animateDpAsState(
            targetValue = ((if (currentTabIndex != 0) 105 else 3) * screenScale()).dp,
            label = "marginStartDp",
        )
        // Gradient pill 99 scaled dp wide that slides behind the labels. Its start padding
        // animates to 3 scaled dp for index 0 and to 105 for any other index, so a value of 2 or
        // more also moves it under the second tab.
        Image(
            painter = ColorPainter(Color.Transparent),
            contentDescription = null,
            modifier = Modifier
                .padding(start = tabMarginStart)
                .size((99 * screenScale()).dp, (26 * screenScale()).dp)
                .background(
                    Brush.horizontalGradient(0f to Color(0xFFF2F9FF), 1f to Color(0xFFCDE8FF)),
                    RoundedCornerShape(50),
                )
                .align(Alignment.CenterStart),
        )
        // Left half of the pill. It selects index 0, and the icon and text colour switch between
        // the blue and white variants from the same index.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .clickWithSound {
                    currentTabIndex = 0
                    // The event is sent after the index is written, and it is sent on every tap,
                    // even when the tab is already selected.
                    AnalysisApi.trackItem("", "tab", "tabName", "思辨课")
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(
                    if (currentTabIndex == 0) R.drawable.icon_news_cloud_blue else R.drawable.icon_news_cloud_white
                ),
                contentDescription = null,
                modifier = Modifier.size((screenScale() * 18).dp),
            )
            Text(
                text = "思辨课",
                modifier = Modifier.padding(start = (screenScale() * 2).dp),
                color = if (currentTabIndex == 0) Color(0xFF2890F1) else Color(0xFFE3F1FD),
                fontSize = scaledSp(15),
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Second tab area. It starts 103.5 scaled dp from the left and fills the remaining width;
        // the highlight sits behind it at 105 scaled dp.
        Row(
            modifier = Modifier
                .padding(start = (screenScale() * 103.5).dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .clickWithSound {
                    currentTabIndex = 1
                    AnalysisApi.trackItem("", "tab", "tabName", "听新闻")
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(
                    if (currentTabIndex == 1) R.drawable.icon_news_earphone_blue else R.drawable.icon_news_earphone_white
                ),
                contentDescription = null,
                modifier = Modifier.size((18 * screenScale()).dp),
            )
            Text(
                text = "听新闻",
                modifier = Modifier.padding(start = (2 * screenScale()).dp),
                color = if (currentTabIndex == 1) Color(0xFF2890F1) else Color(0xFFE3F1FD),
                fontSize = scaledSp(15),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * 倍速选择面板
 */
@Composable
fun SpeedPanel(audioPlayVM: AudioPlayViewModel, onCancelClick: () -> Unit) {
    // Same backdrop, title, cancel and divider layout as TimingPanel, plus an "apply to this album
    // only" switch next to a label under the title.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xD9000000))
            .simpleClick {}
    ) {
        val (title, cancel, divider, content, albumOnlyText, albumOnlySwitch) = createRefs()
        // The two lists are paired by index. speeds[i] is compared with the observed speed, and
        // speedsStr[i] is the label shown for that row.
        val speeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f)
        val speedsStr = listOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "1.75x", "2.0x", "3.0x")

        Text(
            text = "倍速播放",
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            color = Color(0xDEFFFFFF),
            fontSize = scaledSp(11),
            fontWeight = FontWeight.Medium,
        )
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .height((43 * screenScale()).dp)
                .constrainAs(cancel) {
                    bottom.linkTo(parent.bottom)
                }
                .clickWithSound(onClick = {
                    onCancelClick()
                }),
            text = "取消",
            color = Color.White,
            fontSize = scaledSp(11),
            fontWeight = FontWeight.Medium,
        )
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                bottom.linkTo(cancel.top)
            },
            thickness = (1 * screenScale()).dp,
            color = Color(0x14FFFFFF),
        )
        Text(
            text = "只应用到本专辑",
            modifier = Modifier.constrainAs(albumOnlyText) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
            color = Color(0xDEFFFFFF),
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Medium,
        )

        // Seeded from audioPlayVM.playing only at first composition because of remember. Later
        // tapping changes only this local state, and later changes to audioPlayVM.playing do not
        // reset it.
        var applyToAlbumOnly by remember { mutableStateOf(audioPlayVM.playing) }
        // Switch track 33 by 18 scaled dp. It is yellow when on and grey when off, and each tap
        // flips applyToAlbumOnly.
        Box(
            modifier = Modifier
                .size((33 * screenScale()).dp, (18 * screenScale()).dp)
                .constrainAs(albumOnlySwitch) {
                    top.linkTo(albumOnlyText.top)
                    bottom.linkTo(albumOnlyText.bottom)
                    start.linkTo(albumOnlyText.end)
                }
                .background(Color(if (applyToAlbumOnly) 0xFFFFD704 else 0xFF666666), RoundedCornerShape(50))
                .clickWithSound {
                    applyToAlbumOnly = !applyToAlbumOnly
                }
        ) {
            // The 13 dp thumb moves between start offsets of 3 and 16 scaled dp. That leaves 3 dp
            // free on the left when off, and 33 - 16 - 13 = 4 dp free on the right when on.
            val thumbStart by animateDpAsState(
                targetValue = ((if (applyToAlbumOnly) 16 else 3) * screenScale()).dp,
                label = "",
            )
            Image(
                painter = ColorPainter(Color.White),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = thumbStart)
                    .size((13 * screenScale()).dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterStart),
            )
        }

        val scrollState = rememberScrollState()
        // Defaults to 1f until the LiveData has a value, so the 1.0x row is marked at first.
        val speed by audioPlayVM.speedLiveData.observeAsState(1f)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(content) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(divider.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState),
        ) {
            // A row is marked only when the observed speed equals its list value exactly as a
            // float. For 1.25f the row at index 3 shows "▶  1.25x"; a speed not in the list marks
            // no row. A tap on any row only calls onCancelClick.
            speeds.forEachIndexed { index, value ->
                AppText(
                    modifier = Modifier
                        .padding(bottom = (screenScale() * 14).dp)
                        .fillMaxWidth()
                        .height((screenScale() * 27).dp)
                        .clickWithSound {
                            onCancelClick()
                        },
                    text = if (speed == value) "▶  ${speedsStr[index]}" else speedsStr[index],
                    color = if (speed == value) Color(0xFFFFDF38) else Color.White,
                    fontSize = scaledSp(11),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * The lint suppression covers the reads of listState.firstVisibleItemIndex during composition,
 * which recompose this bar whenever the list scrolls.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun PeriodIndexBar(
    modifier: Modifier,
    listState: LazyListState,
    periods: List<AudioBookResult.Period>,
) {
    // Horizontal strip of period names that follows a lazy list and can also drive it. Each period
    // covers list indices mIndexWhenInserted through mIndexWhenInserted + count, both ends
    // inclusive.
    Box(
        modifier
            .background(Color(0x3D000000), RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
    ) {
        // Index of the first period whose range holds the list's first visible item. With periods
        // at 0 (count 5) and at 6, item 5 gives 0 and item 6 gives 1; where two ranges share an
        // index, the earlier period wins.
        val currentIndex = periods.indexOfFirst {
            val range = it.mIndexWhenInserted..(it.mIndexWhenInserted + it.count)
            listState.firstVisibleItemIndex in range
        }

        // initialPage is used only when the pager state is first created. After that the pager is
        // moved by the effects below, not by currentIndex.
        val pagerState = rememberPagerState(initialPage = currentIndex) { periods.size }
        // A snap distance of periods.size lets one fling travel across any number of pages before
        // snapping.
        val flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(periods.size),
        )

        // Pages are a fixed 50 scaled dp with 4 scaled dp between them and 23 scaled dp of side
        // padding. Each page shows the period's groupKey, or an empty label when it is null.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = (23 * screenScale()).dp),
            pageSize = PageSize.Fixed((50 * screenScale()).dp),
            pageSpacing = (4 * screenScale()).dp,
            flingBehavior = flingBehavior,
        ) { page ->
            val name = periods[page].groupKey ?: ""
            // The pager's current page is drawn fully opaque and every other page at 20% opacity.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (pagerState.currentPage == page) 1f else 0.2f),
                color = Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }

        // Yellow bar 11 by 2 scaled dp drawn at the bottom centre of the strip, on top of the
        // pager.
        Image(
            painter = ColorPainter(Color(0xFFFFE249)),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = (screenScale() * 2).dp)
                .size((11 * screenScale()).dp, (2 * screenScale()).dp)
                .clip(RoundedCornerShape(50))
                .align(Alignment.BottomCenter),
        )

        // Stays false while the pager is scrolled to follow the list, so the list is not synced back
        var pagerEnabled by remember { mutableStateOf(true) }

        // Restarts whenever the list's first visible index changes, cancelling any run still in
        // progress. It finds the first period whose range holds that index and animates the pager
        // to it, unless the user is currently scrolling the pager.
        LaunchedEffect(listState.firstVisibleItemIndex) {
            periods.forEachIndexed { index, period ->
                val range = period.mIndexWhenInserted..(period.mIndexWhenInserted + period.count)
                if (listState.firstVisibleItemIndex in range) {
                    // pagerEnabled is false for the whole animation. currentPage changes while the
                    // pager scrolls, and the effect below then returns early instead of scrolling
                    // the list back.
                    if (!pagerState.isScrollInProgress) {
                        pagerEnabled = false
                        pagerState.animateScrollToPage(index)
                        pagerEnabled = true
                    }
                    return@LaunchedEffect
                }
            }
        }

        // Runs when the pager's current page changes. When the change came from the user rather
        // than from following the list, it jumps the list to the start of the selected period.
        LaunchedEffect(pagerState.currentPage) {
            if (!pagerEnabled) {
                return@LaunchedEffect
            }
            // periods is indexed with the pager page, so the page count and this list must stay
            // the same size.
            val period = periods[pagerState.currentPage]
            val range = period.mIndexWhenInserted..(period.mIndexWhenInserted + period.count)
            // The jump is skipped when the visible item already falls inside the period. For a
            // period at 6 with count 4, a first visible item of 8 stays where it is, while 2 jumps
            // the list to 6.
            if (listState.firstVisibleItemIndex !in range) {
                listState.scrollToItem(period.mIndexWhenInserted)
            }
        }
    }
}

/**
 * One play-list row. A placeholder item draws an empty 72 dp slot; a real item shows title,
 * duration and update time, a play/pause icon, a progress label and a playing animation. Tapping a
 * real item pauses, resumes or switches tracks through audioPlayVM, or hands the item to onClick.
 */
@Composable
fun PlayListItem(
    item: AudioBookResult.Items,
    audioPlayVM: AudioPlayViewModel,
    onClick: ((AudioBookResult.Items) -> Unit)? = null,
) {
    // currentIndex is 0-based while item.serialNum is 1-based, so an item is the current track
    // when currentIndex + 1 == serialNum; for example, index 2 matches serial 3.
    val currentIndex by audioPlayVM.currentIndexLiveData.observeAsState(0)
    val currentPlayState by audioPlayVM.playStateLiveData.observeAsState()
    val currentTime by audioPlayVM.playPositionLiveData.observeAsState(0L)

    // Local helper used by the row's click. It logs the album id and title, with empty strings
    // when no audio book is loaded, before deciding what to do.
    fun onPlayItemClick() {
        AnalysisApi.trackItem(
            "", "listClick",
            "albumID", audioPlayVM.audioBookLiveData.value?.id.orEmpty(),
            "albumName", audioPlayVM.audioBookLiveData.value?.title.orEmpty(),
        )
        // Direct playback control happens only when audioPlayVM is the view model AudioPlayManager
        // currently treats as its own. Otherwise the item goes to onClick, and nothing happens if
        // onClick is null.
        if (AudioPlayManager.isCurrentViewModel(audioPlayVM)) {
            // Tapping the current track toggles it. Play states 0, 1 and 3 share the branch that
            // pauses, and any other state, null included, calls updatePlayerMusic.
            if (currentIndex + 1 == item.serialNum) {
                when (currentPlayState) {
                    0, 3, 1 -> audioPlayVM.pause()
                    else -> audioPlayVM.updatePlayerMusic()
                }
            } else {
                // A different item starts playing at its 0-based position, serialNum - 1.
                audioPlayVM.playItemAt(item.serialNum - 1)
            }
        } else {
            onClick?.invoke(item)
        }
    }

    // A placeholder item records its 0-based position in loadDelayIndices on every composition,
    // then draws only empty space.
    if (item.isFake()) {
        // Remember the position of the placeholder item
        audioPlayVM.loadDelayIndices.add(item.serialNum - 1)
        // 71 dp of space plus the 1 dp divider below gives the same 72 scaled dp height as a real
        // row, so the list does not jump when the real item replaces it.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height((71 * screenScale()).dp)
        )
        Image(
            painter = ColorPainter(Color(0x14FFFFFF)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = (28 * screenScale()).dp)
                .fillMaxWidth()
                .height((1 * screenScale()).dp),
        )
    } else {
        // The whole 72 dp row is the tap target, and every tap goes through onPlayItemClick.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height((72 * screenScale()).dp)
                .clickWithSound {
                    onPlayItemClick()
                }
        ) {
            val (title, subtitle, playIcon, progress, playingAnim, divider) = createRefs()
            // A packed vertical chain keeps the title and subtitle together as one block centred
            // vertically in the row.
            createVerticalChain(title, subtitle, chainStyle = ChainStyle.Packed)

            // A null title shows as empty. The title fades to 70% opacity when the item has no
            // url, and it wraps to two lines at most, ending with an ellipsis.
            Text(
                text = item.title ?: "",
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                    }
                    .alpha(if (!item.url.isNullOrEmpty()) 1f else 0.7f),
                color = Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.SemiBold,
                lineHeight = scaledSp(16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Two inline placeholders with empty content draw nothing. They only reserve gaps, 11
            // sp and 16 sp wide and 9 sp tall, before the duration and before the update time.
            val inlineContent = mapOf(
                "duration" to InlineTextContent(
                    Placeholder(scaledSp(11), scaledSp(9), PlaceholderVerticalAlign.Center)
                ) { },
                "update" to InlineTextContent(
                    Placeholder(scaledSp(16), scaledSp(9), PlaceholderVerticalAlign.Center)
                ) { },
            )
            val subtitleText = buildAnnotatedString {
                appendInlineContent("duration")
                // item.duration is in seconds and is turned into milliseconds so that
                // SimpleDateFormat can format it as a time.
                val durationMs = item.duration * 1000
                // An hour or more uses H:mm:ss, anything shorter uses m:ss. 3725 s is 3 725 000
                // ms, at least 3 600 000, and gives "1:02:05"; 185 s gives "3:05".
                val simpleDateFormat = if (durationMs >= 1000 * 60 * 60) {
                    SimpleDateFormat("H:mm:ss", Locale.US)
                } else {
                    SimpleDateFormat("m:ss", Locale.US)
                }
                // The duration is formatted as an instant after the epoch. UTC keeps the device's
                // time zone offset from being added to the hours shown.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
                append(simpleDateFormat.format(durationMs))
                appendInlineContent("update")
                append(item.updateTime)
            }
            Text(
                text = subtitleText,
                modifier = Modifier
                    .padding(top = (4 * screenScale()).dp)
                    .constrainAs(subtitle) {
                        start.linkTo(title.start)
                    },
                color = Color(0x66FFFFFF),
                fontSize = scaledSp(10),
                fontWeight = FontWeight.SemiBold,
                inlineContent = inlineContent,
            )

            // Same current-track test as the click handler. States 0, 1 and 3 show the pause icon,
            // and every other row or state shows the play icon.
            val playIconRes = if (AudioPlayManager.isCurrentViewModel(audioPlayVM) && currentIndex + 1 == item.serialNum) {
                when (currentPlayState) {
                    0, 3, 1 -> R.drawable.icon_news_audio_play_pause
                    else -> R.drawable.icon_news_audio_play_play
                }
            } else {
                R.drawable.icon_news_audio_play_play
            }
            Image(
                painter = painterResource(playIconRes),
                contentDescription = null,
                modifier = Modifier
                    .size((21 * screenScale()).dp)
                    .constrainAs(playIcon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
            )

            // The progress label appears only when isStatus is true, below the play icon and
            // centred under it.
            if (item.isStatus) {
                // Reading the playback time recomposes the label while playing
                currentTime
                // The percentage is elapse over duration. Any value below 1 shows as 1, and other
                // values are truncated: 90 of 600 gives "已播15%", 2 of 600 gives "已播1%", and
                // exactly 100 shows "已播完".
                val percent = item.elapse.toFloat() / item.duration * 100
                val shownPercent = if (percent < 1f) 1 else percent.toInt()
                Text(
                    text = if (shownPercent == 100) "已播完" else "已播$shownPercent%",
                    modifier = Modifier.constrainAs(progress) {
                        top.linkTo(playIcon.bottom)
                        centerHorizontallyTo(playIcon)
                    },
                    color = Color(0x66FFFFFF),
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // The Lottie animation is loaded from an asset. Until it finishes loading, composition
            // is null and nothing is drawn.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("lottie_news_audio_play_playing.json")
            )
            // The animation runs only for the current track in states 0, 1 or 3. In every other
            // case it is paused at its current progress.
            val isPlaying = if (AudioPlayManager.isCurrentViewModel(audioPlayVM) && currentIndex + 1 == item.serialNum) {
                when (currentPlayState) {
                    0, 3, 1 -> true
                    else -> false
                }
            } else {
                false
            }
            // Int.MAX_VALUE iterations keep the animation looping for as long as isPlaying stays
            // true.
            val compositionProgress by animateLottieCompositionAsState(
                composition,
                isPlaying = isPlaying,
                iterations = Int.MAX_VALUE,
            )
            // The animation is added only on the current track's row, at the row's left edge and
            // vertically centred.
            if (AudioPlayManager.isCurrentViewModel(audioPlayVM) && currentIndex + 1 == item.serialNum) {
                LottieAnimation(
                    composition = composition,
                    progress = { compositionProgress },
                    modifier = Modifier
                        .size((14 * screenScale()).dp)
                        .constrainAs(playingAnim) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        },
                )
            }

            // Divider pinned to the row bottom with a 28 scaled dp inset, matching the divider of
            // the placeholder branch.
            Image(
                painter = ColorPainter(Color(0x14FFFFFF)),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = (28 * screenScale()).dp)
                    .fillMaxWidth()
                    .height((1 * screenScale()).dp)
                    .constrainAs(divider) {
                        bottom.linkTo(parent.bottom)
                    },
            )
        }
    }
}
