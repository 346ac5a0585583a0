/*
 * Renders one category page of a pager of picture-writing questions. The page collects the view
 * model's page flow for its category. Only while its tab is selected and the lifecycle is at least
 * RESUMED, it asks the view model for the category data. The current result then picks the body: a
 * loading view, an error view that retries when tapped, or a horizontally scrolling grid of square
 * picture tiles two rows high. Tapping a tile logs an analytics event and opens the detail screen
 * for that question.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowColumnOverflow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.LoadingView
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailActivity
import app.learning.TalkingQuestionCategoryItem
import app.learning.TalkingQuestionSearchResponse
import log.Logger2
import kotlinx.coroutines.flow.StateFlow

/**
 * Log tag for the state-change message written when the request effect runs.
 */
private val tag = "QLadderPicWritingActivity"

/**
 * selectedTab is this page's own index; it is compared with the view model's selected tab to
 * decide whether this page is the one in view.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@SuppressLint("InvalidColorHexValue")
@Composable
internal fun CategoryItemViewPager(
    viewModel: QLadderPicWritingViewModel,
    param: QLadderPicWritingActivity.IntentParam,
    lifecycleState: StateFlow<Lifecycle.State>,
    categoryItem: TalkingQuestionCategoryItem,
    selectedTab: Int,
    pagerState: PagerState,
    flingBehavior: TargetedFlingBehavior
) {

    // Starts as null until the flow emits. The effect below treats null as never requested, and
    // the body renders nothing for it.
    val searchResultListState = viewModel.getPageFlow(categoryItem.categoryId).collectAsState(null)
    // Recomputed on every recomposition; because it is an effect key, selecting or leaving this
    // tab restarts the effect.
    val isSelect = viewModel.selectedTab.value == selectedTab
    // True only in RESUMED, so coming back to the foreground flips it from false to true and
    // re-runs the effect, refreshing the visible page.
    val isActivityResume = lifecycleState.collectAsStateWithLifecycle().value.isAtLeast(Lifecycle.State.RESUMED)

    // The result state is deliberately not a key: the effect reads it once when it starts, so a
    // new emission such as Loading or Success does not restart it and issue another request.
    LaunchedEffect(categoryItem.categoryId, isActivityResume, isSelect) {

        // Pages that are composed but not selected never request data.
        if (!isSelect) {
            return@LaunchedEffect
        }

        // A paused or stopped activity does not request either; the RESUMED transition later
        // restarts this effect.
        if (!isActivityResume) {
            return@LaunchedEffect
        }
        Logger2.info(tag, "数据状态变化:${searchResultListState.value.toString()}")
        // Example: on the first selection the value is null, so a plain request is made. If the
        // user later reselects the tab after a Success, the second call with true is made. While
        // Loading, nothing happens, so no duplicate request is sent.
        when (searchResultListState.value) {
            null -> {
                viewModel.requestCategoryPageData(categoryItem)
            }

            is NetWorkResult.Loading -> {

            }

            is NetWorkResult.Error -> {
                viewModel.requestCategoryPageData(categoryItem)
            }

            is NetWorkResult.Success -> {
                // The true flag is passed only on this path, where data is already on screen.
                viewModel.requestCategoryPageData(categoryItem, true)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {

        // The content area takes 90% of the page height, centered, leaving a margin above and
        // below the grid.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.9f)
                .fillMaxWidth(1f),
            contentAlignment = Alignment.Center,
        ) {

            // Each result state maps to one body; null falls through to an empty branch.
            when (val result = searchResultListState.value) {
                is NetWorkResult.Loading -> {
                    // The factory runs when this branch enters composition, so each switch into
                    // Loading builds a fresh LoadingView.
                    AndroidView(
                        factory = { context ->
                            LoadingView(context)
                        }
                    )
                }

                is NetWorkResult.Error -> {
                    // Both the ErrorView's own listener and the wrapper's click send the same
                    // plain request, so either tap retries.
                    AndroidView(
                        factory = { context ->
                            val errorView = ErrorView(context)
                            errorView.setErrorTip("加载失败")
                            errorView.setLoadingListener {
                                viewModel.requestCategoryPageData(categoryItem)
                            }
                            errorView
                        },
                        modifier = Modifier
                            .clickWithSound {
                                viewModel.requestCategoryPageData(categoryItem)
                            }
                    )
                }

                is NetWorkResult.Success -> {
                    // The generic type in this cast is not checked at runtime. If data or
                    // questionList is null, the list below is empty and the grid shows no tiles.
                    val questionList =
                        (result.data as NetBaseBean<TalkingQuestionSearchResponse>).data?.questionList
                    val list = questionList?.list ?: emptyList()


                    // With at most two items per column, items fill top then bottom and then wrap
                    // into a new column to the right; for example, five questions give columns
                    // [0,1], [2,3] and [4]. The horizontal scroll lets those columns run past the
                    // screen width, and Visible overflow keeps every item.
                    FlowColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .horizontalScroll(rememberScrollState())
                            // Overscroll effect that passes scroll and fling through without any visual effect
                            .overscroll(object : OverscrollEffect {
                                override val isInProgress: Boolean
                                    get() = false

                                override val effectModifier: Modifier
                                    get() = Modifier

                                override fun applyToScroll(
                                    delta: Offset,
                                    source: NestedScrollSource,
                                    performScroll: (Offset) -> Offset
                                ): Offset {
                                    // The result of performScroll is returned unchanged, so this
                                    // effect itself takes none of the delta.
                                    return performScroll(delta)
                                }

                                override suspend fun applyToFling(
                                    velocity: Velocity,
                                    performFling: suspend (Velocity) -> Velocity
                                ) {
                                    // The fling runs at its full velocity, with nothing added
                                    // before or after it.
                                    performFling(velocity)
                                }
                            })
                            .padding(start = 10.dp * getScreenScale())
                            .displayCutoutPadding(),
                        maxItemsInEachColumn = 2,
                        overflow = FlowColumnOverflow.Visible,
                    ) {
                        // Read here in composable scope because the click lambda below cannot read
                        // composition locals.
                        val context = LocalContext.current
                        // Each tile is 49% of the column height and square through aspectRatio, so
                        // two tiles plus padding fit in one column.
                        list.forEachIndexed { _, questionItem ->
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight(0.49f)
                                    .padding(7.dp * getScreenScale())
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(14.dp * getScreenScale()))
                                    .background(Color(0xFF8FE6A4))
                                    .clickWithSound {
                                        // Arguments after the first are key/value pairs; state is
                                        // "1" for a learned question and "0" otherwise.
                                        AnalysisApi.trackItem(
                                            "",
                                            "writingQuestion",
                                            "grade",
                                            param.grade.toString(),
                                            "questionID",
                                            questionItem.id.toString(),
                                            "state",
                                            if(questionItem.learned) "1" else "0"
                                        )
                                        // Opens the detail screen with this question's id and the
                                        // grade from the intent parameters.
                                        QLadderPicWritingDetailActivity.actionStart(
                                            context,
                                            questionItem.id,
                                            param.grade
                                        )
                                    }
                            ) {
                                // The border uses the same corner radius as the tile clip so it
                                // follows the rounded edge. It is green only for learned questions
                                // and transparent otherwise.
                                AsyncImage(
                                    model = questionItem.pictureUrl,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .border(
                                            2.dp * getScreenScale(),
                                            if (questionItem.learned) Color(0xFF8FE6A4) else Color.Transparent,
                                            RoundedCornerShape(14.dp * getScreenScale())
                                        ),
                                    contentScale = ContentScale.Crop,
                                )

                                // Learned questions also get a centered finish icon drawn over the
                                // picture.
                                if (questionItem.learned == true) {
                                    Image(
                                        painter = painterResource(R.drawable.icon_pic_desc_finish),
                                        contentDescription = "完成",
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .size(41.dp * getScreenScale())
                                            .align(Alignment.Center)
                                    )
                                }


                            }

                        }
                    }


                }

                // Nothing is drawn before the first emission; the effect's request moves the state
                // on from here.
                null -> {}
            }

        }

    }


}
