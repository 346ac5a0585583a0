/*
 * Renders the body of one pager page on the audio screen and picks the layout from the numeric
 * value of the tab at that page index. Tab 1 shows a list whose builder depends on the book's
 * audio type. Tabs 2, 3 and 4 each start a loader in a LaunchedEffect keyed on the current items
 * and keep its result in a status state. They then switch between a spinner, an empty-content
 * message and the loaded view. Tab 5 shows a three-column grid after a one-time refresh. The
 * fragment, view model and observed State objects go to builder and loader objects, which are
 * constructed first and then invoked, most with the current lazy scope or coroutine scope.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.certificate.DailyQuestion
import app.certificate.MindMapLayout

import coil.compose.AsyncImage

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.rememberLocalStatus
import com.brimemex.dls.marble.compose.support.sdp
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

/**
 * The function keeps no state of its own beyond what rememberLocalStatus and rememberLazyListState
 * hold for the active branch. When the page switches to another branch, that remembered state is
 * forgotten and starts fresh if the branch comes back.
 */
@Composable
fun PagerScope.NewsAudioTabPage(
    tabs: List<AudioBookResult.Tab>?,
    pageIndex: Int,
    listState: LazyListState,
    pageIndexes: MutableList<Int>,
    audioBookResult: State<AudioBookResult?>,
    vm: AudioPlayViewModel,
    items: AudioBookResult.Items,
    fragment: NewsAudioPlayFragment,
    mediaDuration: State<Long>
) {
    // Nothing is shown when there is no tab for this page
    when (tabs?.getOrNull(pageIndex)?.value) {
        // Tab value 1. A missing tab, or any value outside 1 to 5, falls through the when and
        // draws nothing.
        1 -> {
            // An audioType of 2 picks the period builder. Any other type uses the plain item list,
            // including a null result, whose audioType is then null. Both lists are driven by the
            // caller's listState.
            if (audioBookResult.value?.audioType == 2) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // The builder is created with its inputs and then called with this
                    // LazyListScope as its argument, so it emits its items into this column.
                    PeriodsLazyColumnBuilder(pageIndexes, audioBookResult, vm)(this)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    ItemListBuilder(vm)(this)
                }
            }
        }
        2 -> {
            // Holds the load result for this tab and is remembered only while this branch stays
            // composed.
            val bookStatus = rememberLocalStatus()
            // Keyed on items. When a different items value arrives, the running coroutine is
            // cancelled and a new one starts with the same status holder. While items stays equal,
            // recompositions don't restart it.
            LaunchedEffect(key1 = items) {
                BookStatusUpdateCoroutine(
                    fragment,
                    items,
                    bookStatus
                )(this)

            }
            // Read once, so every branch of the when below tests the same snapshot of the status.
            val bookStatusSecond = bookStatus.value
            when (bookStatusSecond) {
                is LoadState.Loading -> Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // While loading, a centered spinner with a transparent track is shown. Tabs 3
                    // and 4 repeat the same spinner.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.sdp)
                            .align(Alignment.Center),
                        color = colorResource(id = R.color.progress_gray),
                        trackColor = Color.Transparent,
                    )
                }

                is LoadState.ErrorState -> {
                    // An error state shows the empty-folder image with the no-content text below
                    // it, centered horizontally. Tabs 3 and 4 use the same block.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_empty_folder),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(id = R.string.noContent),
                            modifier = Modifier.padding(top = 25.sdp),
                            color = Color(0xDEFFFFFF),
                            fontSize = 14.intToDpPacked(),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                is LoadState.SuccessState<*> -> {
                    // A list state local to this branch, separate from the listState parameter, so
                    // the automatic text scrolling only moves this list.
                    val listState = rememberLazyListState()
                    // Reading the value here subscribes the composition to the playback time. Each
                    // change recomposes and, through the key below, restarts the effect.
                    val mediaTime = mediaDuration.value
                    LaunchedEffect(
                        key1 = mediaTime
                    ) {
                        // The scroller gets the State itself rather than mediaTime, so it can read
                        // the latest time. Each key change cancels the previous run, so only one
                        // scroll is in flight at a time.
                        ScrollToCurrentTextLambda(
                            fragment = fragment,
                            currentTime = mediaDuration,
                            textListState = listState
                        )()
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        userScrollEnabled = true,
                    ) {
                        // User scrolling stays enabled, so the reader can scroll by hand between
                        // the automatic scrolls.
                        LazyColumnContent(fragment, mediaDuration)(this)
                    }
                }

                is LoadState.None -> {}
            }

        }
        3 -> {
            // Same load pattern as tab 2, but here the loader is invoked with no arguments instead
            // of the coroutine scope.
            val dailyAnswer = rememberLocalStatus()
            LaunchedEffect(key1 = items) {
                SetCurrentItemStatusLambda(
                    fragment = fragment,
                    currentItem = items,
                    localStatusState = dailyAnswer
                )()
            }
            val dailyAnswerSecond = dailyAnswer.value
            when (dailyAnswerSecond) {
                is LoadState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.sdp)
                                .align(Alignment.Center),
                            color = colorResource(id = R.color.progress_gray),
                            trackColor = Color.Transparent,
                        )
                    }
                }
                is LoadState.ErrorState -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_empty_folder),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(id = R.string.noContent),
                            modifier = Modifier.padding(top = 25.sdp),
                            color = Color(0xDEFFFFFF),
                            fontSize = 14.intToDpPacked(),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                is LoadState.SuccessState<*> -> {
                    // Assumes the success payload for this tab is a DailyQuestion. The as-cast
                    // requires that type.
                    val dailyQuestion =
                        (dailyAnswer.value as LoadState.SuccessState<*>).value as DailyQuestion
                    // Horizontal padding is applied before fillMaxSize, so the column fills the
                    // space left inside the padding.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 23.sdp)
                            .fillMaxSize()
                    ) {
                        QuestionSectionBuilder(dailyQuestion)
                    }
                }
                is LoadState.None -> {}
            }
        }
        4 -> {
            // Status holder for the tab 4 load. Its success payload is read below as a
            // MindMapLayout.
            val lifecycleOwner = rememberLocalStatus()
            LaunchedEffect(key1 = items) {
                BookStatusLoadCoroutine(
                    fragment,
                    items,
                    lifecycleOwner
                )(this)
            }
            val content = lifecycleOwner.value
            when (content) {
                is LoadState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(32.sdp)
                                .align(Alignment.Center),
                            color = colorResource(id = R.color.progress_gray),
                            trackColor = Color.Transparent,
                        )
                    }
                }
                is LoadState.ErrorState -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_empty_folder),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(id = R.string.noContent),
                            modifier = Modifier.padding(top = 25.sdp),
                            color = Color(0xDEFFFFFF),
                            fontSize = 14.intToDpPacked(),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                is LoadState.SuccessState<*> -> {
                    // Assumes the success payload for this tab is a MindMapLayout. The as-cast
                    // requires that type.
                    val mindMapLayout: MindMapLayout =
                        (lifecycleOwner.value as LoadState.SuccessState<*>).value as MindMapLayout
                    // Coil loads the mindMap value and scales it with Fit, so the whole image
                    // stays visible inside the page over a white background.
                    AsyncImage(
                        model = mindMapLayout.mindMap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickWithSound {
                                // A click runs the open action with the same layout that supplied
                                // the image.
                                MindMapOpenAction(fragment, mindMapLayout)()
                            }
                            .background(Color.White),
                        contentScale = ContentScale.Fit,
                    )
                }
                is LoadState.None -> {

                }
            }
        }
        5 -> {
            // With a constant null key, the refresh runs once when this branch enters composition.
            // It runs again only after the page leaves and re-enters composition.
            LaunchedEffect(key1 = null){
                RefreshCoroutine(fragment)(this)
            }
            // The content padding leaves out the top, so the first row starts flush with the top
            // edge.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 11.sdp,
                    end = 11.sdp,
                    bottom = 11.sdp
                ),//内边距值
                verticalArrangement = Arrangement.spacedBy(9.sdp),//垂直方向网格间隔
                horizontalArrangement = Arrangement.spacedBy(9.sdp)//水平方向网格间隔
            ) {
                // Like the list builders, the grid builder is created first and then applied to
                // the grid's LazyGridScope.
                AlbumGridBuilder(fragment, audioBookResult)(this)
            }
        }
    }
}
