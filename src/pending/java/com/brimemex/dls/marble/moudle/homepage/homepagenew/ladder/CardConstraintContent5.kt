/*
 * Fills a ConstraintLayout scope with one ladder card's content and picks the layout from
 * card.showCardType. The code saves the scope's helpers hash, resets the scope and creates fresh
 * references. After every child is placed, it compares the hash again so that onHelpersChanged is
 * scheduled only when the hash moved. The header image is the haze source, and its HazeState is
 * passed on to the adapter's billboard row. Type 3 shows only the image and a bottom button bar;
 * the other types add title, button, summary and tags, and type 1 also adds a button grid and an
 * endless product row.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieComposeImpl
import com.brimemex.dls.marble.compose.support.BackgroundText
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.delay

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardConstraintContent5(
    contentTracker: MutableState<Unit>,
    constraintSetScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    card: LadderProductResult.Card,
    adapter: HomePageLadderFragment.LadderCardComposeAdapter,
    fragment: HomePageLadderFragment
) {

    // This writes the tracker on every composition of this content, before any constraint is
    // declared.
    contentTracker.value = Unit
    // The hash is saved before reset() so that, after all children are placed, any change in the
    // helpers can be detected.
    var hashCode = constraintSetScope.helpersHashCode
    // Clearing the scope first lets createRefs below start from a blank set on each recomposition.
    constraintSetScope.reset()
    constraintSetScope.run {
        // The eleven references are bound by position, and their names do not match their roles:
        // topGuideline is the header image, offset is the type-3 bottom bar, startRef is the
        // bought badge and constraintIds is the learner count text.
        val (topGuideline, centerVerticallyRef, widthRef, summaryRef, tagsRef, gridRef, productRowRef,
            marqueeRef, offset, startRef, constraintIds) = createRefs()
        // 用独立的state控制高斯模糊
        val state = remember {
            // With no keys, the same HazeState survives recomposition, including when a different
            // card is passed. It is the source on the header image and is also handed to
            // BillboardRow.
            HazeState()
        }

        // aspectRatio takes width over height. Type 1 and type 2 get their own ratios, and any
        // other type, including 3, gets 1.715. For example, a 360dp wide card of type 3 gets a
        // header about 360 / 1.715 ≈ 209.9dp tall.
        val constant: Float = if (card.showCardType == 1) 1.8052632f
        else if (card.showCardType == 2) 1.8342246f
        else 1.715f
        // The image is linked only to the parent top; its width comes from fillMaxWidth, not from
        // start/end links.
        AsyncImage(
            model = card.cardImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(constant)
                .constrainAs(topGuideline) {
                    top.linkTo(parent.top)
                }
                .hazeSource(state),
            contentScale = ContentScale.Crop
        )
        // Type 3 composes only the image and this bar, so the title, summary, tags, grid, product
        // row and billboard are all skipped for it.
        if (card.showCardType == 3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .constrainAs(offset) {
                        bottom.linkTo(parent.bottom)
                    }
                    .background(Color(0x1A000000))
            ) {
                // A null buttonText shows as empty text, here and in the other text fields below.
                Text(
                    text = card.buttonText ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600
                )
                // Box draws its children in order, so the animation is drawn over the centered
                // text, and only while the card is not bought.
                if (!card.isHasBuy) {
                    LottieComposeImpl(
                        filename = "lottie_ladder_go.json",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        } else {
            Text(
                text = card.title ?: "",
                modifier = Modifier.constrainAs(centerVerticallyRef) {
                    top.linkTo(topGuideline.bottom)
                    start.linkTo(parent.start)
                },
                color = Color(0xFF212937),
                fontSize = 17.sp,
                fontWeight = FontWeight.W600
            )
            // The button has a fixed 91×30dp size at the top end under the image. It is blue only
            // for a bought type-2 card and red in every other case.
            BackgroundText(
                modifier = Modifier
                    .size(91.dp, 30.dp)
                    .constrainAs(widthRef) {
                        top.linkTo(topGuideline.bottom)
                        end.linkTo(parent.end)
                    },
                backgroundColor = Color(
                    if (card.showCardType == 2 && card.isHasBuy) 0xFF2891F1 else 0xFFF75252
                ),
                text = card.buttonText ?: "",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
            if (card.showCardType == 2 && card.isHasBuy) {
                // The badge is pinned to the button's top and end, so it overlaps the button's
                // top-end corner.
                Image(
                    painter = painterResource(R.drawable.icon_has_bought),
                    contentDescription = null,
                    modifier = Modifier
                        .size(39.dp, 16.dp)
                        .constrainAs(startRef) {
                            top.linkTo(widthRef.top)
                            end.linkTo(widthRef.end)
                        }
                )
            }
            // The summary is anchored between the title's start and the button's start, and it is
            // cut to two ellipsized lines.
            Text(
                text = card.summary ?: "",
                modifier = Modifier.constrainAs(summaryRef) {
                    top.linkTo(centerVerticallyRef.bottom)
                    start.linkTo(centerVerticallyRef.start)
                    end.linkTo(widthRef.start)
                },
                color = Color(0xFF212937),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The learner count sits under the button, aligned to the button's end edge.
            Text(
                text = card.learningUserCountText ?: "",
                modifier = Modifier.constrainAs(constraintIds) {
                    top.linkTo(widthRef.bottom)
                    end.linkTo(widthRef.end)
                },
                color = Color(0xFF737A88),
                fontSize = 10.sp,
                fontWeight = FontWeight.W400
            )
            // With maxLines = 1, tags that do not fit on the first line are not shown. Null tags
            // leave the row empty.
            FlowRow(
                modifier = Modifier.constrainAs(tagsRef) {
                    top.linkTo(summaryRef.bottom)
                    start.linkTo(summaryRef.start)
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxLines = 1
            ) {
                card.tags?.forEach { tag ->
                    Text(text = tag)
                }
            }
            if (card.showCardType == 1) {
                // Two columns when buttons is null or empty. The grid then has no items, because
                // the items use orEmpty().
                val size = card.buttons?.size?.takeIf { it > 0 } ?: 2
                // The grid has a fixed height of 48dp and gets one column per button.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(size),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .constrainAs(gridRef) {
                            top.linkTo(tagsRef.bottom)
                        }
                        .background(Color(0xFFFFF5E5))
                        .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(card.buttons.orEmpty()) { button ->
                        adapter.LadderButtonItem(card, button)
                    }
                }
            }
            if (card.showCardType == 1) {
                val listState = rememberLazyListState()
                // This finds the index of the last bought product, or 0 when none is bought. With
                // [no, yes, no], it gives 1.
                val scrollPosition = card.wenshiProductList
                    .indexOfLast { it.isHasBuy }
                    .takeIf { it >= 0 } ?: 0
                // 无限循环列表，从中间位置开始定位到最后一个已购买的商品
                val startIndex = if (card.wenshiProductList.isEmpty()) 0
                else Int.MAX_VALUE / 2 / card.wenshiProductList.size *
                        card.wenshiProductList.size + scrollPosition
                // Keyed on the card, this jumps without animation once per card, not on every
                // recomposition.
                LaunchedEffect(card) {
                    listState.scrollToItem(startIndex)
                }
                // The effect restarts when the card or visibleState changes, which cancels any
                // running loop. While the value is true, it advances one item every 5 seconds.
                LaunchedEffect(card, card.visibleState.value) {
                    if (card.visibleState.value == true) {
                        while (true) {
                            delay(5000)
                            listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                        }
                    }
                }
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(productRowRef) {
                            top.linkTo(gridRef.bottom)
                        },
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Int.MAX_VALUE items together with the modulo make the list repeat endlessly.
                    // An empty list gives 0 items, so the modulo never divides by zero.
                    items(if (card.wenshiProductList.isEmpty()) 0 else Int.MAX_VALUE) { index ->
                        adapter.WenShiProductItem(
                            card,
                            card.wenshiProductList[index % card.wenshiProductList.size]
                        )
                    }
                }
            }
            if (!card.isHasBuy) {
                val scrollState = rememberLazyListState()
                LaunchedEffect(card) {
                    // This copies the fragment's resumed state into visibleState once per card.
                    // The type-1 product loop above reads the same state.
                    card.visibleState.value = fragment.isResumed
                }
                LaunchedEffect(card, card.visibleState.value) {
                    // Besides the flag, this also requires the fragment to be resumed at the
                    // moment the effect starts; after that, the loop runs until the effect
                    // restarts.
                    if (card.visibleState.value == true && fragment.isResumed) {
                        while (true) {
                            delay(5000)
                            scrollState.animateScrollToItem(scrollState.firstVisibleItemIndex + 1)
                        }
                    }
                }
                // The row sits under the product row for type 1 and directly under the header
                // image otherwise. It also receives the HazeState sourced from the header image
                // and the scroll state driven by the loop above.
                adapter.BillboardRow(
                    Modifier
                        .height(24.dp)
                        .constrainAs(marqueeRef) {
                            top.linkTo(
                                if (card.showCardType == 1) productRowRef.bottom else topGuideline.bottom
                            )
                        },
                    card,
                    state,
                    scrollState
                )
            }
        }
    }
    // When the helpers changed, onHelpersChanged is passed to SideEffect, so it runs only after
    // this composition is applied.
    if (constraintSetScope.helpersHashCode != hashCode) {
        SideEffect(onHelpersChanged)
    }
}
