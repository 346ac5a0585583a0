/*
 * Builds the content of one ladder card inside a Compose ConstraintLayout and chooses its layout
 * from card.showCardType. Type 3 shows the cover image with a 40.dp bottom bar; every other type
 * adds a title, a button, a summary, a learning count and a row of label chips, and type 1 also
 * adds a button grid and a looping product row. Cards not yet bought also get a user toast that
 * shares the image's haze state. Each pass writes the tracker, settles the composition source,
 * calls b0 and creates refs before placing children, and it ends by registering a SideEffect that
 * is handed the scope, start, end and channel.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieAsset
import com.brimemex.dls.marble.compose.support.ColoredTextButton
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.AutoScrollEffect
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.BottomBarConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ButtonConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ButtonGridConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ButtonGridContent
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.CornerImageConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.FlowConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.HasBoughtIconConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.LabelFlowContent
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.LearningCountConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ParentBoxConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ProductRowConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ProductRowContent
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.ScrollToStartEffect
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.SummaryConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.TitleConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.UserToastConstraints
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.UserToastInitEffect
import com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder.HomePageLadderFragmentLand.LadderCardComposeAdapter.UserToastScrollEffect
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

import kotlinx.coroutines.channels.Channel

/**
 * Holds everything one composition of a card needs: the layout scope and its tracking state, the
 * card data, and the adapter and fragment that the remembered constraint, content and effect
 * objects are built from.
 */
class CardConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragmentLand.LadderCardComposeAdapter,
    private val land: HomePageLadderFragmentLand
) {
    /**
     * As an operator, an instance can be called like a composable content lambda; it has to run
     * where scope is the active ConstraintLayoutScope, because every child is placed through
     * scope.constrainAs.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Writes the tracker on every invocation, before any child is emitted.
        contentTracker.value = Unit
        // Only the first pass moves the source from Unknown to Content; any other value already
        // set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Runs on the scope before createRefs, so it is called on every pass ahead of reference
        // creation.
        scope.b0()
        with(scope) {
            // All twelve references are created on every pass, whatever the card type; each branch
            // below binds only the ones it places.
            val (parentBox, titleRef, buttonRef, summaryRef, flowRef, buttonGridRef, lazyRowRef, toastBoxRef, bottomRef, hasBoughtIconRef, learningNumberRef, cornerImageRef) = createRefs()

            // The same HazeState marks the cover image as a haze source and is passed to
            // renderUserToastStatic, which links the toast to the image. Remembering it keeps the
            // link across recompositions.
            val hazeState = remember { HazeState() }

            // Coil loads the cover at a fixed 370.dp width, and its height comes from the aspect
            // ratio. Clipping happens after constrainAs, and the bottom corners are rounded only
            // for type 3, where nothing is stacked under the image.
            AsyncImage(
                model = card.carouselImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(370.dp)
                    .aspectRatio(
                        when (card.showCardType) {
                            // At the 370.dp width, the ratios below give heights of about 205.dp
                            // for type 1, 202.dp for type 2 and 336.dp for every other type.
                            1 -> 1.804878f

                            // 370 * 202
                            2 -> 1.8316832f

                            else -> 1.1011904f
                        }
                    )
                    .constrainAs(parentBox, remember { ParentBoxConstraints })
                    .clip(
                        RoundedCornerShape(
                            topStart = 13.dp, topEnd = 13.dp,
                            bottomEnd = if (card.showCardType == 3) 13.dp else 0.dp,
                            bottomStart = if (card.showCardType == 3) 13.dp else 0.dp
                        )
                    )
                    .hazeSource(hazeState),
                contentScale = ContentScale.Crop,
            )

            // Type 3 replaces the text block with a bar whose background is black at alpha 0x1A,
            // roughly 10% opacity.
            if (card.showCardType == 3) {
                // ===== 单品卡：底部按钮栏 =====
                Box(
                    modifier = Modifier
                        .width(370.dp)
                        .height(40.dp)
                        .constrainAs(bottomRef, remember { BottomBarConstraints })
                        .background(Color(0x1A000000)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null buttonText shows as an empty label rather than failing.
                    Text(
                        text = card.buttonText ?: "",
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The animation is drawn after the text, so it sits above it across the full
                    // bar width, and it is only added while the card is unbought.
                    if (!card.isHasBuy) {
                        LottieAsset(
                            fileName = "lottie_ladder_go.json",
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
            } else {
                // ===== 非单品卡：标题/按钮/描述布局 =====

                val previewVectorPainter = ColorPainter(Color.White)
                // A ColorPainter has no intrinsic size, so this white shape's size comes entirely
                // from CornerImageConstraints, which is rebuilt only when parentBox changes.
                Image(
                    painter = previewVectorPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(cornerImageRef, remember(parentBox) { CornerImageConstraints(parentBox) })
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = 13.dp,
                                bottomStart = 13.dp,
                            )
                        ),
                )
                // Title, button and summary constraints are remembered per reference, so the
                // constraint objects survive recomposition until a reference they depend on
                // changes.
                Text(
                    text = card.title ?: "",
                    modifier = Modifier
                        .constrainAs(titleRef, remember(parentBox) { TitleConstraints(parentBox) }),
                    color = Color(0xFF212937),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The fill is blue (0xFF2891F1) only for a bought type 2 card and red (0xFFF75252)
                // otherwise; the condition matches the badge check below.
                ColoredTextButton(
                    modifier = Modifier
                        .size(91.dp, 30.dp)
                        .constrainAs(buttonRef, remember(parentBox) { ButtonConstraints(parentBox) }),
                    gradient = Color(
                        if (card.showCardType == 2 && card.isHasBuy)
                            0xFF2891F1 else 0xFFF75252
                    ),
                    text = card.buttonText ?: "",
                    textColor = Color.White,
                    textSize = 15.sp,
                    fontStyle = FontWeight.SemiBold,
                )

                // The bought badge appears only under the same condition as the blue button, and
                // it is positioned relative to buttonRef.
                if (card.showCardType == 2 && card.isHasBuy) {
                    Image(
                        painter = painterResource(R.drawable.icon_has_bought),
                        contentDescription = null,
                        modifier = Modifier
                            .size(39.dp, 16.dp)
                            .constrainAs(hasBoughtIconRef, remember(buttonRef) { HasBoughtIconConstraints(buttonRef) })
                    )
                }

                // The summary is anchored to both the title and the button, and it is cut to two
                // lines with an ellipsis.
                Text(
                    text = card.summary ?: "",
                    modifier = Modifier
                        .constrainAs(summaryRef, remember(titleRef, buttonRef) { SummaryConstraints(titleRef, buttonRef) }),
                    color = Color(0xFF212937),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // A null learningUserCountText renders as an empty string, so the reference is
                // still placed.
                Text(
                    text = card.learningUserCountText ?: "",
                    modifier = Modifier
                        .constrainAs(learningNumberRef, remember(buttonRef) { LearningCountConstraints(buttonRef) }),
                    color = Color(0xFF737A88),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                )

                // --- label chip ---
                FlowRow(
                    modifier = Modifier
                        .constrainAs(flowRef, remember(parentBox, summaryRef) { FlowConstraints(parentBox, summaryRef) }),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxLines = 1,
                ) {
                    // LabelFlowContent is built for the card and then invoked with the FlowRow
                    // scope. With maxLines = 1, chips that do not fit on the first row are not
                    // shown.
                    LabelFlowContent(card)(this)
                }

                // Example of the row count: buttons null or empty gives 2 rows, and three buttons
                // give 3 rows. The remembered content lambda is reused until the card or adapter
                // changes.
                if (card.showCardType == 1) {
                    // A null or empty button list falls back to two rows. Modifier order matters here: the
                    // first padding insets the background 18.dp top and 13.dp bottom, and the last
                    // padding insets the cells by 6.dp on start, top and bottom only.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(card.buttons?.size?.takeIf { it > 0 } ?: 2),
                        modifier = Modifier
                            .padding(top = 18.dp, bottom = 13.dp)
                            .width(44.dp)
                            .fillMaxHeight()
                            .constrainAs(buttonGridRef, remember(parentBox) { ButtonGridConstraints(parentBox) })
                            .background(
                                color = Color(0xFFFFF5E5),
                                shape = RoundedCornerShape(
                                    topEnd = 13.dp,
                                    bottomEnd = 13.dp,
                                )
                            )
                            .padding(
                                start = 6.dp,
                                top = 6.dp,
                                bottom = 6.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        content = remember(card, adapter) { ButtonGridContent(card, adapter) },
                    )
                }

                // Type 1 cards with at least one product, kept as its own block for the product
                // row and its effects.
                if (card.showCardType == 1 && card.wenshiProductList.isNotEmpty()) {
                    // This list state belongs only to the product row and is separate from the
                    // toast's list state below.
                    val listState = rememberLazyListState()
                    // indexOfLast returns -1 when nothing is bought, which maps to 0. Otherwise it
                    // is the position of the last bought product.
                    val initialIndex = card.wenshiProductList.indexOfLast { it.isHasBuy }.let { if (it < 0) 0 else it }
                    // 从接近 Int.MAX_VALUE / 2 且为列表长度整数倍的位置起步，再偏移到最后一个已购商品
                    val infiniteStart = 1073741823 / card.wenshiProductList.size * card.wenshiProductList.size + initialIndex
                    // The effect object is the LaunchedEffect block keyed on card alone, so the
                    // block that runs is the one created when this card first appeared; a new
                    // infiniteStart does not relaunch it until the card changes.
                    LaunchedEffect(card, remember(listState, infiniteStart) { ScrollToStartEffect(listState, infiniteStart) })
                    // Reading visibleState.value during composition subscribes this content to it,
                    // so a visibility change recomposes the card and re-keys the auto-scroll
                    // effect.
                    val visible = card.visibleState.value
                    // Keyed on card and visible, so the auto-scroll coroutine is cancelled and
                    // restarted each time the visibility value changes.
                    LaunchedEffect(card, visible, remember(card, listState) { AutoScrollEffect(card, listState) })
                    // The row shares listState with both effects above, so their scrolling moves
                    // this row. Its content lambda is remembered per card and adapter.
                    LazyRow(
                        modifier = Modifier
                            .constrainAs(lazyRowRef, remember(parentBox) { ProductRowConstraints(parentBox) }),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(card, adapter) { ProductRowContent(card, adapter) },
                    )
                }

                // The toast is added for any card type while the card is unbought, and it gets its
                // own list state that is driven by UserToastScrollEffect.
                if (!card.isHasBuy) {
                    val listState = rememberLazyListState()
                    // The init effect runs once per card, while the scroll effect below also
                    // restarts on each change of visibility.
                    LaunchedEffect(card, remember(card, land) { UserToastInitEffect(card, land) })
                    val visible = card.visibleState.value
                    LaunchedEffect(card, visible, remember(card, listState, land) { UserToastScrollEffect(card, listState, land) })
                    // The renderer gets the adapter, the 24.dp constrained modifier, the card, the
                    // shared haze state and the toast's list state. Its constraints are rebuilt
                    // when parentBox, card or lazyRowRef changes.
                    HomePageLadderFragmentLand.LadderCardComposeAdapter.renderUserToastStatic(
                        adapter,
                        Modifier
                            .height(24.dp)
                            .constrainAs(toastBoxRef, remember(parentBox, card, lazyRowRef) { UserToastConstraints(parentBox, card, lazyRowRef) }),
                        card,
                        hazeState,
                        listState
                    )
                }

            }
        }

        // This is registered after all children and runs after every successful composition of
        // this content. The remembered effect object is rebuilt only when scope or channel
        // changes; start and end are captured as the MutableState objects passed in.
        SideEffect(remember(scope, channel) { CardConstraintLayoutEffect(scope, start, end, channel) })
    }
}
