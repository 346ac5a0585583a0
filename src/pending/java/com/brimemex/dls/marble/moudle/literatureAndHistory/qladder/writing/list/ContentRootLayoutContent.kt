/*
 * Composes a writing screen: a header, a centered row of category tabs and a horizontal pager with
 * one page per category. The pager starts on the view model's selected tab. Two keyed effects
 * coordinate the pager, the selected tab and the tab row whenever the selection or the current
 * page changes. Each run also writes the content tracker, records the composition source, resets
 * the constraint scope and schedules a page-loading side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brimemex.dls.marble.compose.support.readDensity
import com.brimemex.dls.marble.compose.support.screenScale
import kotlinx.coroutines.channels.Channel

internal class ContentRootLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    val start: MutableState<Boolean>,
    val end: MutableState<Boolean>,
    val viewModel: QLadderPicWritingViewModel,
    val activity: QLadderPicWritingActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker makes the measure policy, which reads it, remeasure with the content
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already recorded as something else is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before this composition declares its contents again.
        scope.reset()

        val category = viewModel.categoryList
        val selectedTab = viewModel.selectedTab
        // The initial page is read only when the state is first remembered, so later selection
        // changes reach the pager through the effect below; with 5 categories the pages run from 0
        // to 4.
        val pagerState = rememberPagerState(selectedTab.intValue) { category.size }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Because it is keyed on the tab index, this restarts on every selection change and
        // cancels any run still in progress.
        LaunchedEffect(selectedTab.intValue) {
            ScrollPagerToIndex(
                pagerState,
                selectedTab
            )
        }
        // The same list state drives the tab row and is handed to TabScrollSync.
        val listState = rememberLazyListState()
        val density = readDensity()
        // Restarts each time the pager's current page changes, cancelling any run still in
        // progress.
        LaunchedEffect(pagerState.currentPage) {
            TabScrollSync(
                pagerState,
                selectedTab,
                listState,
                density,
                viewModel
            )
        }

        Column(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                WritingHeader(activity)
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                horizontalArrangement = Arrangement.Center
            ) {
                categoryTabItems(category, viewModel, selectedTab)
            }

            // With a threshold of 0.1, a release without enough fling speed settles on the
            // neighbouring page once the drag passes a tenth of a page.
            val flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapPositionalThreshold = 0.1f
            )
            // weight(1f) gives the pager whatever height the header and tabs leave. The bottom gap
            // scales with screenScale: 13dp at scale 1, 26dp at scale 2.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = (13 * screenScale()).dp)
                    .weight(1f)
                    .nestedScroll(remember { PagerNestedScrollConnection() }),
                flingBehavior = flingBehavior
            ) { page ->
                WritingPageContent(
                    category,
                    viewModel,
                    activity,
                    lifecycleOwner,
                    pagerState,
                    flingBehavior,
                    page
                )
            }
        }
        // SideEffect runs after every successful composition. The effect object is remembered per
        // scope and channel, so start and end are the ones captured when it was first created.
        SideEffect(remember(scope, channel) { PagesLoaderEffect(scope, start, end, channel) })
    }
}
