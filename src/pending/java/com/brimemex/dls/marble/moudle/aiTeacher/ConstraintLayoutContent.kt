/*
 * Composes the content of a stepped personal-info screen inside a ConstraintLayout scope: a
 * background, a back icon that finishes the activity, a title, and a pager whose pages come from
 * renderPage. A column of step buttons below it shows previous from the second page on, next
 * before the last page, and submit on the last page. A hasNext flag gates the next button, and a
 * disposable effect restarts on each page change. After each composition, the scope's current
 * constraints are published into the start and end states or into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeTxtBtn
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.computeScreenScale
import com.brimemex.dls.marble.compose.support.textSize
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type, so an instance can be called as composable content, and
 * all state it touches comes in through the constructor.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: AITeacherPersonalInfoActivity,
    private val viewModel: AITeacherViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every composition; the measure policy reads this same state, so a write that
        // the state records as a change makes the layout measure again.
        contentTracker.value = Unit

        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }

        scope.b0()
        val createHelpersTabItem = scope.m0()
        val itemTab = createHelpersTabItem.a()
        val itemContent1 = createHelpersTabItem.i()
        val itemContent2 = createHelpersTabItem.j()
        val itemContent3 = createHelpersTabItem.k()

        // Background image, cropped to the full width; it is emitted first, so later siblings draw
        // over it.
        Image(
            painter = painterResource(id = R.drawable.back_ai_teacher),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // Remembered without keys, so the same object is reused for the life of this composition.
        val backModifier = remember {
            AITeacherPersonalInfoActivity.BackNavigationAction
        }
        // Back icon sized 32 dp times the screen scale; clicking it finishes the activity, and
        // zIndex 1 draws it above siblings left at the default of 0.
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = scope.k0(
                Modifier.size((32 * computeScreenScale()).dp),
                itemTab,
                backModifier
            ).clickWithSound {
                activity.finish()
            }.zIndex(1f)
        )

        // Keyed on itemTab, so the title's constraints are rebuilt only when that reference
        // changes.
        val titleModifier = remember(itemTab) {
            AITeacherPersonalInfoActivity.AnchorConstraints(itemTab)
        }
        Text(
            text = "我的信息",
            modifier = scope.k0(
                Modifier,
                itemContent1,
                titleModifier
            ),
            color = Color.White,
            fontSize = 18.textSize,
            fontWeight = FontWeight.Bold
        )

        // The page count is a lambda, so the pager reads viewModel.pageCount each time it needs
        // the count instead of fixing it once.
        val pagerState = rememberPagerState(
            pageCount = {
                viewModel.pageCount
            }
        )
        // Starts false, so the next button begins gray and disabled; the same state is handed to
        // renderPage for every page.
        val hasNext = remember {
            mutableStateOf(false)
        }
        //内容
        val ctsModifier = remember {
            AITeacherPersonalInfoActivity.TopBottomConstraints
        }
        // User swiping is off, so the page changes only through the step buttons below.
        HorizontalPager(
            state = pagerState,
            modifier = scope.k0(
                Modifier.fillMaxHeight(),
                itemContent2,
                ctsModifier
            ),
            pageSize = PageSize.Fill,
            userScrollEnabled = false,
            pageContent = { page: Int ->
                renderPage(
                    page,
                    hasNext,
                    pagerState,
                    viewModel,
                    activity
                )
            }
        )

        //下一步
        val coroutineScope = rememberCoroutineScope()
        val finishModifier = scope.k0(
            Modifier,
            itemContent3,
            remember {
                AITeacherPersonalInfoActivity.StepButtonsConstraints
            },
        )
        // Spacing scales with the screen, for example a scale of 1.5 gives 27 dp between buttons.
        val spaceBy18 = androidx.compose.foundation.layout.Arrangement.spacedBy((18 * computeScreenScale()).dp)
        Column(
            modifier = finishModifier,
            verticalArrangement = spaceBy18,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The previous button appears only from the second page onward.
            if (pagerState.currentPage > 0) {
                // Keyed on activity, coroutineScope and pagerState, so a new action object is
                // created only when one of them changes.
                val nextPageModifier = remember(activity, coroutineScope, pagerState) {
                    AITeacherPersonalInfoActivity.PreviousStepAction(
                        activity,
                        coroutineScope,
                        pagerState
                    )
                }
                Image(
                    painterResource(id = R.drawable.ic_question_pre),
                    null,
                    Modifier
                        .size((40 * computeScreenScale()).dp)
                        .clickWithSound(onClick = nextPageModifier)
                )
            }

            // With pageCount 3, maxPage is 2: pages 0 and 1 show next, and page 2 shows submit;
            // with pageCount 0, maxPage is -1 and submit is shown.
            val maxPage = pagerState.pageCount - 1
            if (pagerState.currentPage < maxPage) {
                val nextPageModifier = remember(activity, coroutineScope, pagerState) {
                    AITeacherPersonalInfoActivity.NextStepAction(
                        activity,
                        coroutineScope,
                        pagerState
                    )
                }
                // The icon and the click's enabled flag both follow hasNext, so a gray icon never
                // responds to a click.
                val painter =
                    if (hasNext.value) {
                        painterResource(id = R.drawable.ic_question_next)
                    } else {
                        painterResource(id = R.drawable.ic_question_next_gray)
                    }
                Image(
                    painter,
                    null,
                    Modifier
                        .size((40 * computeScreenScale()).dp)
                        .clickWithSound(enabled = hasNext.value, onClick = nextPageModifier)
                )
            } else {
                // This inner finishModifier shadows the outer one of the same name and holds the
                // submit click action, remembered per activity, coroutineScope and viewModel.
                val finishModifier = remember(activity, coroutineScope, viewModel) {
                    AITeacherPersonalInfoActivity.FinishAction(activity, coroutineScope, viewModel)
                }
                // Submit button sized 85 by 40 dp times the screen scale, with white bold text.
                ComposeTxtBtn(
                    text = "提交",
                    fontSize = 15.textSize,
                    modifier = Modifier
                        .size(width = (85 * computeScreenScale()).dp, height = (40 * computeScreenScale()).dp)
                        .clickWithSound(onClick = finishModifier),
                    brush = Brush.t(0f to Color(0xFF8FE6A4), 1f to Color(0xFF34C759)),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The current page is the key, so the remembered effect is disposed and started again each
        // time the page changes.
        DisposableEffect(
            pagerState.currentPage,
            remember(pagerState, activity) {
                AITeacherPersonalInfoActivity.StepTrackingEffect(pagerState, activity)
            }
        )

        // Publishes the current constraints; the first set seeds both start and end.
        SideEffect {
            val cs = scope.containerObject.clone()
            val element = RawConstraintSet(cs)
            // A null in either state means nothing has been published yet.
            if (start.value == null || end.value == null) {
                start.value = element
                // end receives the same RawConstraintSet instance as start.
                end.value = start.value
            } else {
                // trySend does not suspend inside the side effect, and its result is not checked,
                // so a set the channel cannot accept at once is not delivered.
                channel.trySend(element)
            }
        }
    }
}
