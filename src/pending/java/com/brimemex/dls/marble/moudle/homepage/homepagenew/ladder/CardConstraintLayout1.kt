/*
 * Builds the content of one ladder product card inside a constraint layout scope, reading
 * everything from a single LadderProductResult.Card. Each composition first marks the content
 * tracker and resets the scope, then creates fresh refs and attaches each element to them through
 * constrainAs with named constraint objects. showCardType picks the structure: type 3 gets the
 * cover image and a bottom button bar, while other types get a title, action button, summary,
 * learner count and labels, and type 1 also gets a button grid and a product row. Unbought cards
 * outside type 3 add a notice ticker driven by its own list state and effects. After composition,
 * a SideEffect hands the scope, the start and end states and the channel to
 * ConstraintLayoutEffectCallback.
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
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
import com.brimemex.dls.marble.compose.LottieAssetAnimation
import com.brimemex.dls.marble.compose.support.BackgroundText
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.channels.Channel

/**
 * Every state this content touches comes in through the constructor; the instance itself keeps
 * nothing beyond what remember creates while composing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("LocalVariableName", "RemoveExplicitTypeArguments")
internal class CardConstraintLayout1(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$compositionSource`: Ref<CompositionSource>,
    private val `$scope`: ConstraintLayoutScope,
    private val `$channel`: Channel<Any>,
    private val `$start`: MutableState<Any>,
    private val `$end`: MutableState<Any>,
    private val `$card`: LadderProductResult.Card,
    private val `this$0`: HomePageLadderFragment.LadderCardComposeAdapter,
    private val `$fragment`: HomePageLadderFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Assigned at the start of every composition of the card, before any child is emitted, so
        // readers of this shared state are tied to each recomposition.
        `$contentTracker`.value = Unit
        // Only the first composition moves the source from Unknown to Content; any other value
        // that is already set is left untouched.
        if (`$compositionSource`.value == CompositionSource.Unknown) {
            `$compositionSource`.value = CompositionSource.Content
        }
        // The scope is reset before refs are created and before any constrainAs call, so each
        // composition registers its refs and constraints on the reset scope.
        `$scope`.reset()
        val scope = `$scope`
        // Refs are made for every element, but type 3 attaches only imageRef and bottomButtonRef;
        // the other branch attaches the rest depending on showCardType and isHasBuy.
        val (
            imageRef,
            titleRef,
            buttonRef,
            summaryRef,
            labelsRef,
            gridRef,
            productRowRef,
            tickerRef,
            bottomButtonRef,
            boughtBadgeRef,
            learningCountRef) = scope.createRefs()
        // Remembered across recompositions, so the cover image registered as haze source and the
        // NoticeTicker that receives this state share one HazeState.
        val hazeState = remember {
            HazeState()
        }
        with(scope) {
            // The cover image is shown for every card type. Its ratio is width divided by height
            // with width taken first: at 360 dp wide, type 2 gives about 196 dp of height and any
            // type other than 1 or 2 gives about 210 dp.
            AsyncImage(
                model = `$card`.cardImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(
                    ratio = when (`$card`.showCardType) {
                        1 -> {
                            1.8052632f
                        }
                        2 -> {
                            1.8342246f
                        }
                        else -> {
                            1.715f
                        }
                    },
                    matchHeightConstraintsFirst = false
                ).constrainAs(
                    imageRef,
                    ConstrainToParent
                ).hazeSource(
                    state = hazeState
                ),
                contentScale = ContentScale.Crop
            )
            // Type 3 cards show only the cover image and a 40 dp bar with the button text; the
            // title, summary, labels and ticker are skipped entirely.
            if (`$card`.showCardType == 3) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            height = 40.dp
                        )
                        .constrainAs(
                            bottomButtonRef,
                            BottomButtonConstraint
                        )
                        .background(
                            Color(
                                0x1A000000
                            )
                        )
                ) {
                    // A null buttonText renders as empty text rather than hiding the bar.
                    Text(
                        text = `$card`.buttonText.orEmpty(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Drawn after the text inside the Box, so the animation fills the bar on top
                    // of it; it is left out once the card is bought.
                    if (!`$card`.isHasBuy) {
                        LottieAssetAnimation(
                            assetName = "lottie_ladder_go.json",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            } else {
                // Every type other than 3 gets a title positioned against the cover image through
                // TitleConstraint.
                Text(
                    text = `$card`.title.orEmpty(),
                    modifier = Modifier.constrainAs(
                        titleRef,
                        TitleConstraint(
                            imageRef
                        )
                    ),
                    color = Color(
                        0xFF212937
                    ),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The action button has a fixed 91 by 30 dp size and is placed by
                // EndToCardConstraint against the image.
                BackgroundText(
                    modifier = Modifier.size(
                        width = 91.dp,
                        height = 30.dp
                    ).constrainAs(
                        buttonRef,
                        EndToCardConstraint(
                            imageRef
                        )
                    ),
                    bg = if (`$card`.showCardType == 2 && `$card`.isHasBuy) Color(
                        0xFF2891F1
                    ) else Color(
                        0xFFF75252
                    ),
                    text = `$card`.buttonText.orEmpty(),
                    textColor = Color.White,
                    textSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Uses the same condition as the button color above, so the bought badge and the
                // alternative button color appear together.
                if (`$card`.showCardType == 2 && `$card`.isHasBuy) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.icon_has_bought
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 39.dp,
                            height = 16.dp
                        ).constrainAs(
                            boughtBadgeRef,
                            CardStartConstraint(
                                buttonRef
                            )
                        )
                    )
                }
                // Capped at two lines with a 14 sp line height, so the summary takes at most about
                // 28 sp of height before the ellipsis cuts it.
                Text(
                    text = `$card`.summary.orEmpty(),
                    modifier = Modifier.constrainAs(
                        summaryRef,
                        ChainTopConstraint(
                            titleRef,
                            buttonRef
                        )
                    ),
                    color = Color(
                        0xFF212937
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The learner count is positioned relative to the action button through
                // BottomConstraint, not relative to the summary.
                Text(
                    text = `$card`.learningUserCountText.orEmpty(),
                    modifier = Modifier.constrainAs(
                        learningCountRef,
                        BottomConstraint(
                            buttonRef
                        )
                    ),
                    color = Color(
                        0xFF737A88
                    ),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                )
                // With maxLines set to 1, labels that do not fit on the first row are dropped
                // instead of wrapping; ChainRowConstraint also receives the card itself.
                FlowRow(
                    modifier = Modifier.constrainAs(
                        labelsRef,
                        ChainRowConstraint(
                            summaryRef,
                            `$card`
                        )
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 8.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        space = 8.dp
                    ),
                    maxLines = 1
                ) {
                    // Each label becomes a pill-shaped text with 4 dp horizontal padding; an empty
                    // label list leaves the row empty.
                    `$card`.labels.forEach { label ->
                        Text(
                            text = label,
                            modifier = Modifier
                                .background(
                                    Color(
                                        0x1A337CBC
                                    ),
                                    CircleShape
                                )
                                .padding(
                                    horizontal = 4.dp
                                ),
                            color = Color(
                                0xFF337CBC
                            ),
                            fontSize = 10.sp
                        )
                    }
                }
                // The 48 dp height includes the 8 dp bottom padding, leaving 40 dp for the button
                // cells; for example three buttons give three equal columns separated by 8 dp.
                if (`$card`.showCardType == 1) {
                    // A null button list falls back to two columns; otherwise there is one column
                    // per button, with at least one column.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            count = (`$card`.buttons?.size ?: 2).coerceAtLeast(1)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                height = 48.dp
                            )
                            .constrainAs(
                                gridRef,
                                CardTypeConstraint(
                                    labelsRef
                                )
                            )
                            .background(
                                Color(
                                    0xFFFFF5E5
                                )
                            )
                            .padding(
                                start = 8.dp,
                                end = 8.dp,
                                bottom = 8.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 8.dp
                        ),
                        content = ButtonGridContent(
                            `$card`,
                            `this$0`
                        )
                    )
                }
                // The product row and its two scroll effects exist only for type 1 cards, matching
                // the grid above.
                if (`$card`.showCardType == 1) {
                    // This list state is shared by both effects and the LazyRow below. For
                    // example, with three products and the last bought at index 1, 1073741823 / 3
                    // * 3 stays 1073741823, a multiple of 3, so startIndex is 1073741824, whose
                    // remainder by 3 is 1; with no bought product indexOfLast gives -1, raised to
                    // 0.
                    val state = rememberLazyListState()
                    // Start far into the list so it can be scrolled in both directions,
                    // positioned at the last bought product if there is one
                    val startIndex = if (`$card`.wenshiProductList.isEmpty()) 0 else 1073741823 / `$card`.wenshiProductList.size * `$card`.wenshiProductList.size + `$card`.wenshiProductList.indexOfLast { product ->
                        product.isHasBuy
                    }.coerceAtLeast(0)
                    // Keyed only on the card, so the initial scroll runs when the card enters
                    // composition or a different card is passed, not when visibility changes.
                    LaunchedEffect(key1 = `$card`, block = {
                        ScrollListToItem(
                            state,
                            startIndex
                        )
                    })
                    // Adding visibleState.value as a key cancels and relaunches the auto-scroll
                    // each time that value changes; reading it here also makes this content
                    // recompose on change.
                    LaunchedEffect(key1 = `$card`, key2 = `$card`.visibleState.value, block = {
                        AutoScrollEffect(
                            `$card`,
                            state
                        )
                    })
                    // The row uses the same state the two effects above drive, so their scrolling
                    // moves this row.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().constrainAs(
                            productRowRef,
                            ProductRowConstraint(
                                imageRef
                            )
                        ),
                        state = state,
                        contentPadding = PaddingValues(
                            horizontal = 8.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 8.dp
                        ),
                        content = WenshiProductRowBuilder(
                            `$card`,
                            `this$0`
                        )
                    )
                }
                // The ticker and its effects appear only for unbought cards in the non-type-3
                // branch.
                if (!`$card`.isHasBuy) {
                    // A list state separate from the product row's; the two effects below and
                    // NoticeTicker all receive this one.
                    val lazyListState = rememberLazyListState()
                    // Keyed only on the card, so it is not restarted when visibility changes.
                    LaunchedEffect(key1 = `$card`, block = {
                        CardDismissEffect(
                            `$card`,
                            `$fragment`
                        )
                    })
                    // Restarted on every change of visibleState.value, like the product row's
                    // auto-scroll, and cancelled when the card leaves composition.
                    LaunchedEffect(key1 = `$card`, key2 = `$card`.visibleState.value, block = {
                        ToastScrollLoop(
                            `$card`,
                            lazyListState,
                            `$fragment`
                        )
                    })
                    // The ticker is 24 dp tall and placed by CardBadgeConstraint using the card,
                    // the product row ref and the image ref.
                    `this$0`.NoticeTicker(
                        modifier = Modifier.height(
                            height = 24.dp
                        ).constrainAs(
                            tickerRef,
                            CardBadgeConstraint(
                                `$card`,
                                productRowRef,
                                imageRef
                            )
                        ),
                        card = `$card`,
                        hazeState = hazeState,
                        lazyListState = lazyListState
                    )
                }
            }
        }
        // SideEffect runs only after a composition is applied, so the callback receives the scope
        // after every constrainAs call above has run.
        SideEffect(
            ConstraintLayoutEffectCallback(
                `$scope`,
                `$start`,
                `$end`,
                `$channel`
            )
        )
    }
}
