/*
 * Builds a personal-info screen inside a ConstraintLayout scope: a cropped background, a back
 * icon, a title, a full-width horizontal pager of question pages and a footer row of previous,
 * next or submit controls. Each pass writes the content tracker, records the scope's helpers hash,
 * resets the scope and creates four references before placing children. The pager state drives
 * which footer controls appear, and a disposable effect keyed on the current page runs step
 * tracking. If the helpers hash changed while the children were built, the supplied callback is
 * scheduled as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.GradientButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp

/**
 * Holds no state of its own; every remembered value lives in the composition of invoke.
 */
class ContentRootConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: AITeacherPersonalInfoActivity,
    private val viewModel: AITeacherViewModel
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Captured before the reset so it can be compared with the hash after all children have
        // been constrained.
        val helpersHash = scope.helpersHashCode
        // Reset comes before createRefs so the references are made afresh on each pass instead of
        // piling up.
        scope.reset()
        val refs = scope.createRefs()
        // Destructuring order fixes the roles: the first reference is the back icon, then the
        // title, the pager and the footer.
        val backImage = refs.component1()
        val title = refs.component2()
        val pager = refs.component3()
        val footer = refs.component4()

        val backPainter = painterResource(R.drawable.back_ai_teacher)
        // It has no constrainAs, so it is placed at the origin, and fillMaxSize makes it cover the
        // whole layout behind later children.
        Image(backPainter, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

        val closeIconPainter = painterResource(R.drawable.icon_back_white_dark)
        val backConstraint = with(scope) {
            Modifier.size((32 * getScreenScale()).dp).constrainAs(backImage, remember { BackNavigationAction })
        }
        // zIndex 1 draws the back icon above its siblings where they overlap.
        Image(
            closeIconPainter,
            null,
            backConstraint.clickWithSound(onClick = remember(activity) { BackPressAction(activity) }).zIndex(1f)
        )

        val titleConstraint = with(scope) {
            // Keyed on the back reference so the title block is rebuilt if that reference changes.
            Modifier.constrainAs(title, remember(backImage) { TitleConstraint(backImage) })
        }
        Text(
            "我的信息",
            titleConstraint,
            color = Color.White,
            fontSize = scaledSp(18),
            fontWeight = FontWeight.SemiBold
        )

        // The pager state calls this provider for its page count instead of taking a fixed number.
        val pagerCount = remember(viewModel) { QuestionCountProvider(viewModel) }
        val pagerState = rememberPagerState(pageCount = pagerCount)

        // Starts disabled. It is shared with the page content and read by the footer's next arrow.
        val nextButtonEnabled = remember { mutableStateOf(false) }

        val pagerConstraint = with(scope) {
            Modifier.fillMaxWidth().constrainAs(pager, remember { NoConstraint })
        }
        // Each page is drawn by ContentRootLambda, which gets the shared next-enabled state and
        // the pager state.
        HorizontalPager(
            state = pagerState,
            modifier = pagerConstraint,
            pageSize = PageSize.Fill,
            pageContent = ContentRootLambda(
                viewModel,
                activity,
                nextButtonEnabled,
                pagerState
            )
        )

        val coroutineScope = rememberCoroutineScope()

        val footerConstraint = with(scope) {
            Modifier.constrainAs(footer, remember { TopBottomConstraints })
        }
        Row(
            footerConstraint,
            Arrangement.spacedBy((18 * getScreenScale()).dp)
        ) {
            // The previous arrow appears only after the first page.
            if (pagerState.currentPage > 0) {
                val prevIconPainter = painterResource(R.drawable.ic_question_pre)
                val prevIconSize = Modifier.size((40 * getScreenScale()).dp)
                Image(
                    prevIconPainter,
                    null,
                    prevIconSize.clickWithSound(
                        onClick = remember(activity, coroutineScope, pagerState) {
                            PreviousStepAction(activity, coroutineScope, pagerState)
                        }
                    )
                )
            }
            // With 3 pages, pages 0 and 1 show the next arrow and page 2 shows the submit button.
            // With a single page, only submit shows.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                val nextIconPainter = painterResource(
                    if (nextButtonEnabled.value) R.drawable.ic_question_next else R.drawable.ic_question_next_gray
                )
                val nextIconSize = Modifier.size((40 * getScreenScale()).dp)
                // Reading the state here makes a change recompose this content, and the icon and
                // clickability then follow the same value.
                val nextEnabled = nextButtonEnabled.value
                Image(
                    nextIconPainter,
                    null,
                    nextIconSize.clickWithSound(
                        enabled = nextEnabled,
                        onClick = remember(activity, coroutineScope, pagerState) {
                            // The remember keys leave out the enabled flag, so toggling it keeps
                            // the same action instance.
                            NextStepAction(activity, coroutineScope, pagerState)
                        }
                    )
                )
            } else {
                // On the last page the "next" arrow becomes a submit button
                val submitButtonSize = Modifier.size((85 * getScreenScale()).dp, (40 * getScreenScale()).dp)
                val submitModifier = submitButtonSize.clickWithSound(
                    onClick = remember(activity, coroutineScope, viewModel) {
                        // Unlike the paging actions, FinishAction receives the view model rather
                        // than the pager state.
                        FinishAction(activity, coroutineScope, viewModel)
                    }
                )
                GradientButton(
                    modifier = submitModifier,
                    brush = Brush.verticalGradient(0f to Color(0xFF8FE6A4), 1f to Color(0xFF34C759)),
                    text = "提交",
                    color = Color.White,
                    fontSize = scaledSp(15),
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Keyed on the current page, so the effect is disposed and restarted on each page change.
        // The effect object is remembered per pager state and activity.
        DisposableEffect(pagerState.currentPage, remember(pagerState, activity) { StepTrackingEffect(pagerState, activity) })

        // Notify the layout when the constraint helpers changed during this pass
        if (scope.helpersHashCode != helpersHash) {
            // SideEffect defers the callback until this composition is applied, and it is
            // registered only on passes where the hash differed.
            SideEffect(onHelpersChanged)
        }
    }
}
