/*
 * Builds a full-screen unit review page in Jetpack Compose that shows an ExaminationInfo's
 * knowledge points as swipeable cards and reports taps on the "next" controls through a callback.
 * Every element sits in one ConstraintLayout, and each constrains against a fresh createRef()
 * rather than against another element. A pager state and a coroutine scope are remembered once per
 * composition and shared by the pager and its per-card arrow buttons, which scroll the pager.
 * Every size given in dp, except those inside each card, is multiplied by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieAnimation
import com.brimemex.dls.marble.compose.support.TtsButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import kotlinx.coroutines.launch
import model.ExaminationInfo

/**
 * Renders the page for info.pointList and calls onClick with 0 for either "next" control; the
 * caller decides what that index means.
 */
@Composable
fun UnitStep2Page(info: ExaminationInfo, onClick: (Int) -> Unit) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF5F5F5))) {
        Image(
            painter = painterResource(id = R.drawable.img_qladder_notelist_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The page count is a lambda, so the pager reads the current size of pointList; an empty
        // list gives zero pages and no cards.
        val pagerState = rememberPagerState { info.pointList.size }
        val scope = rememberCoroutineScope()
        // The text-to-speech button gets a fixed Chinese prompt and a TtsViewModel instance, but
        // Modifier.size(0.dp) gives it no visible area in the layout.
        TtsButton(
            modifier = Modifier
                .size(0.dp * screenScale)
                .constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }, "请复习下本单元的知识清单", ttsViewModel = TtsViewModel.instance()
        )
        // Centred vertically and 303 dp (scaled) tall; the 106 dp side contentPadding keeps each
        // card narrower than the screen, so the neighbouring cards show at both edges.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(303.dp * screenScale)
                .constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentPadding = PaddingValues(horizontal = 106.dp * screenScale),
            pageSpacing = 10.dp * screenScale
        ) { page ->
            val point = info.pointList[page]
            // The padding comes before the clip and background, so the rounded cream card is inset
            // 16 dp by 10 dp inside the page slot.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(13.dp))
                    .background(Color(0xFFFAF2E7))
            ) {
                Column(Modifier.align(Alignment.Center)) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 18.dp), verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Draws the card's header for this point; the final 0 is passed through
                        // unchanged.
                        SelectPointCardTop(
                            Modifier
                                .padding(start = 10.dp)
                                .align(Alignment.CenterVertically), point, 0
                        )

                        Image(
                            painter = painterResource(id = R.drawable.ic_page_arrow), contentDescription = null, modifier = Modifier
                                .width(18.dp)
                                .height(20.dp)
                                .padding(horizontal = 3.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                                .clickWithSound {
                                    // The target page is this card's own index plus one, not the
                                    // pager's current page, so tapping the arrow on any visible
                                    // card moves one past that card.
                                    scope.launch { pagerState.animateScrollToPage(page + 1) }
                                }, contentScale = ContentScale.Crop
                        )
                    }
                    // Lists the point's content under the header row.
                    SelectPointListCard(point)
                }
            }
        }
        // A 46 dp (scaled) strip pinned to the bottom of the screen that acts as a wide tap
        // target.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(createRef()) {
                    bottom.linkTo(parent.bottom)
                }
                .height(46.dp * screenScale)
        ) {
            // The Spacer fills the whole strip, so a tap anywhere along the bottom edge calls
            // onClick(0), as the next arrow does.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(createRef()) {
                        centerTo(parent)
                    }
                    .clickWithSound {
                        onClick(0)
                    }
            )
        }
        // zIndex(1f) draws this button above its siblings, including the cloud animations declared
        // after it, which would otherwise be drawn on top.
        Image(
            painter = painterResource(id = R.drawable.ic_question_next),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(createRef()) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .size(40.dp * screenScale)
                .clickWithSound {
                    onClick(0)
                }
                .zIndex(1f)
        )
        // A decorative cloud animation pinned to the top-left, drawn over the pager.
        LottieAnimation(
            lottieFile = "qladder_home_page_cloud_left.json", modifier = Modifier
                .fillMaxWidth()
                .height(120.dp * screenScale)
                .constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )
        // The matching cloud is pinned to the bottom-right, where it overlaps the bottom tap
        // strip.
        LottieAnimation(
            lottieFile = "qladder_home_page_cloud_right.json", modifier = Modifier
                .fillMaxWidth()
                .height(120.dp * screenScale)
                .constrainAs(createRef()) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        )
    }
}
