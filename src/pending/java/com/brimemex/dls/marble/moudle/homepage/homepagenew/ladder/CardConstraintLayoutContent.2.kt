/*
 * Draws one ladder product card inside a ConstraintLayout, and serves as the content lambda that
 * the layout runs on each composition. invoke first marks the shared tracker, resets the scope and
 * creates every constraint reference. It then places the cover image and, depending on
 * card.showCardType, either a banner bar or a white body holding a title, an action button, a
 * summary, labels, a button grid, an endless product row and a rotating chat-user row. Last, it
 * compares the scope's helper hash with the value taken before the reset. The effects are keyed on
 * card and card.visibleState, and the fragment is asked to load chat users.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.Lottie
import com.brimemex.dls.marble.compose.support.TextView
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.delay

/**
 * The suppression lets this class reach scope members that are not normally visible, namely
 * helpersHashCode and reset(). Implementing the composable function type lets an instance be
 * passed wherever composable content is expected, with all six constructor values captured as
 * fields.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private class CardConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragmentLand.LadderCardComposeAdapter,
    private val fragment: HomePageLadderFragmentLand
) : @Composable () -> Unit {
    /**
     * Runs with the adapter as receiver, so its members can be called without qualification. Every
     * branch below adds its children to the same ConstraintLayoutScope.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() = with(adapter) {
        // Writes the shared tracker state at the start of every composition of this content, so
        // code that reads contentTracker is tied to this content recomposing.
        contentTracker.value = Unit

        // Reads the helper hash before the reset, so that the end of invoke can tell whether
        // building the children changed the helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope's references and helpers from the previous pass, so the references
        // created below start from an empty scope each time.
        scope.reset()

        // Creates all twelve references in one call, even though each card type uses only some of
        // them.
        val (imageIconRef, userNameRef, goodNameRef,
            userTitleRef, vipIconRef, itemRef,
            productRowRef, userAvatarRef, joinLoodRef,
            boughtIconRef, chatNameRef, cardBodyRef) = scope.createRefs()
        // Remembered so the same HazeState survives recomposition. The cover image registers it as
        // a haze source, and ChatUserRow receives it.
        val hazeState = remember { HazeState() }
        with(scope) {
            // A bought card hides the Lottie animation on the type-3 banner.
            val isOpen = card.isHasBuy
            // The width is fixed at 370dp and the height follows from the type's ratio. For
            // example, type 1 gives 370 / 1.804878 ≈ 205dp, type 2 about 202dp, and any other type
            // about 336dp.
            AsyncImage(
                modifier = Modifier.width(370.dp).aspectRatio(
                    when (card.showCardType) {
                        // The ratio is chosen only by showCardType. Any value other than 1 or 2
                        // falls to the else ratio, including type 3 and unknown types.
                        1 -> 1.804878f
                        2 -> 1.8316832f
                        else -> 1.1011904f
                    }
                ).constrainAs(imageIconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }.clip(
                    RoundedCornerShape(
                        topStart = 13.dp,
                        topEnd = 13.dp,
                        bottomEnd = if (card.showCardType == 3) 13.dp else 0.dp,
                        bottomStart = if (card.showCardType == 3) 13.dp else 0.dp,
                    )
                ).hazeSource(hazeState),
                contentScale = ContentScale.Crop,
                model = card.carouselImageUrl,
                contentDescription = null
            )

            // Type 3 has no white body: the image keeps all four corners rounded, and a 40dp bar
            // sits at the bottom of the parent.
            if (card.showCardType == 3) {
                Box(
                    Modifier.width(370.dp).height(40.dp).constrainAs(joinLoodRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }.background(Color(0x1A000000))
                ) {
                    Text(
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.align(Alignment.Center),
                        text = card.buttonText ?: "",
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                    // The banner text is always drawn, and the animation is layered over the full
                    // bar only while the card is not bought.
                    if (!isOpen) {
                        Lottie(
                            "lottie_ladder_go.json",
                            Modifier.fillMaxSize()
                        )
                    }
                }
            } else {

                // A plain white painter that serves as the card body's background fill.
                val painter16 = ColorPainter(Color.White)

                // Stretched from the image bottom to the parent bottom and between the image's
                // edges, so it fills the space under the cover with bottom-rounded white.
                Image(
                    modifier = Modifier.constrainAs(cardBodyRef) {
                        top.linkTo(imageIconRef.bottom)
                        start.linkTo(imageIconRef.start)
                        end.linkTo(imageIconRef.end)
                        bottom.linkTo(parent.bottom)
                    }.clip(
                        RoundedCornerShape(
                            bottomEnd = 13.dp,
                            bottomStart = 13.dp,
                        )
                    ),
                    painter = painter16,
                    contentDescription = null
                )
                // card title
                Text(
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.constrainAs(userNameRef) {
                        top.linkTo(imageIconRef.bottom, 13.dp)
                        start.linkTo(imageIconRef.start, 13.dp)
                    },
                    text = card.title ?: "",
                    fontSize = 18.sp,
                    color = Color(0xFF212937),
                )

                // Type 2 with a purchase counts as owned; this switches the button to blue and
                // adds the bought badge.
                val isOwn = card.showCardType == 2 && card.isHasBuy

                TextView(
                    modifier = Modifier.size(91.dp, 30.dp).constrainAs(goodNameRef) {
                        top.linkTo(imageIconRef.bottom, 13.dp)
                        end.linkTo(imageIconRef.end, 13.dp)
                    },
                    backgroundColor = if (isOwn) Color(0xFF2891F1) else Color(0xFFF75252),
                    text = card.buttonText ?: "",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The badge is pinned to the button's top-end corner, so it overlaps the button
                // instead of taking its own space.
                if (isOwn) {
                    val painter15 = painterResource(
                        R.drawable.icon_has_bought
                    )

                    Image(
                        modifier = Modifier.size(39.dp, 16.dp).constrainAs(boughtIconRef) {
                            top.linkTo(goodNameRef.top)
                            end.linkTo(goodNameRef.end)
                        },
                        painter = painter15,
                        contentDescription = null
                    )
                }

                // summary
                Text(
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.constrainAs(userTitleRef) {
                        // The end is linked to the button's start so the summary lies between the
                        // title column and the button, cut to two lines with an ellipsis.
                        top.linkTo(userNameRef.bottom)
                        start.linkTo(userNameRef.start)
                        end.linkTo(goodNameRef.start)
                    },
                    text = card.summary ?: "",
                    color = Color(0xFF212937),
                    maxLines = 2,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.constrainAs(chatNameRef) {
                        // Placed under the action button and centred on it horizontally.
                        top.linkTo(goodNameRef.bottom)
                        centerHorizontallyTo(goodNameRef)
                    },
                    text = card.learningUserCountText ?: "",
                    color = Color(0xFF737A88),
                    fontSize = 11.sp,
                )

                // With maxLines = 1, a status chip that does not fit beside the label chip is left
                // out rather than wrapped.
                FlowRow(
                    modifier = Modifier.constrainAs(vipIconRef) {
                        top.linkTo(userTitleRef.bottom)
                        start.linkTo(imageIconRef.start, 13.dp)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxLines = 1
                ) {
                    Text(
                        text = " ${card.labelText ?: ""} ",
                        color = Color(0xFF895200),
                        fontSize = 13.sp,
                        modifier = Modifier.background(Color(0xFFFFEFDB))
                    )
                    Text(
                        text = card.statusText ?: "",
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier
                            .background(Color(0xFFF5F0D4), RoundedCornerShape(1.dp))
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                    )
                }
                // Only type 1 gets the vertical button strip, laid over the left edge of the cover
                // image.
                if (card.showCardType == 1) {
                    // The row count equals the number of buttons. A null list gives 2 and an empty
                    // list is raised to 1, so GridCells.Fixed never gets zero. The first padding
                    // acts as an outer margin because it is applied before the background.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed((card.buttons?.size ?: 2).coerceAtLeast(1)),
                        modifier = Modifier
                            .padding(top = 18.dp, bottom = 13.dp)
                            .width(44.dp)
                            .fillMaxHeight()
                            .constrainAs(itemRef) {
                                top.linkTo(imageIconRef.top)
                                start.linkTo(imageIconRef.start)
                            }
                            .background(
                                Color(0xFFFFF5E5),
                                RoundedCornerShape(topEnd = 13.dp, bottomEnd = 13.dp)
                            )
                            .padding(start = 6.dp, top = 6.dp, bottom = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(card.buttons.orEmpty()) { bean ->
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .background(Color(0xFFFCEAD5), RoundedCornerShape(10.dp))
                                    .fillMaxSize()
                            ) {
                                Text(
                                    text = bean.mBtnTitle ?: "",
                                    color = Color(0xFF785B00),
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                }

                // endlessly scrolling product row
                if (card.showCardType == 1) {
                    // Type 1 also gets an endless product row.
                    val listState = rememberLazyListState()
                    // This is -1 when no product is bought, and that case is treated as index 0
                    // below.
                    val lastBoughtIndex = card.wenshiProductList.indexOfLast { it.isHasBuy }
                    // start near the middle of the endless list, on the last bought product
                    val initialIndex = 1073741823 / card.wenshiProductList.size.coerceAtLeast(1) *
                            card.wenshiProductList.size + (if (lastBoughtIndex < 0) 0 else lastBoughtIndex)

                    // Runs once per card and jumps the row to the computed start without
                    // animation.
                    LaunchedEffect(card) {
                        listState.scrollToItem(initialIndex)
                    }
                    // Restarts whenever card or its visibleState value changes. It drifts the row
                    // 0.25px every 10ms, about 25px per second, until the effect leaves
                    // composition.
                    LaunchedEffect(card, card.visibleState.value) {
                        while (true) {
                            listState.scrollBy(0.25f)
                            delay(10)
                        }
                    }
                    // Pinned to the image's bottom-start, so the products overlay the lower edge
                    // of the cover.
                    LazyRow(
                        modifier = Modifier.constrainAs(productRowRef) {
                            bottom.linkTo(imageIconRef.bottom)
                            start.linkTo(imageIconRef.start)
                        },
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Int.MAX_VALUE items are mapped onto the real list by index modulo size,
                        // which makes the row appear endless. An empty list yields no items.
                        items(if (card.wenshiProductList.isEmpty()) 0 else Int.MAX_VALUE) { index ->
                            ProductItem(card.wenshiProductList[index % card.wenshiProductList.size])
                        }
                    }
                }

                // Unbought cards of any type other than 3 show the chat-user row.
                if (!card.isHasBuy) {

                    val listState = rememberLazyListState()
                    // Asks the fragment once per card to load the chat users for this card.
                    LaunchedEffect(card) {
                        fragment.loadChatUsers(card)
                    }
                    LaunchedEffect(card, card.visibleState.value) {
                        // The list reference is read once when the effect starts, and a null list
                        // ends the effect at once. The effect restarts with card or its
                        // visibleState value.
                        val users = card.wenshiChatUserList ?: return@LaunchedEffect
                        var index = 0
                        // An empty list skips the loop. Otherwise, every 10 seconds the index
                        // advances and wraps, for example 0, 1, 2, 0 with three users.
                        while (users.isNotEmpty()) {
                            delay(10_000)
                            index = (index + 1) % users.size
                            listState.animateScrollToItem(index)
                        }
                    }
                    ChatUserRow(
                        Modifier.height(24.dp).constrainAs(userAvatarRef) {
                            start.linkTo(imageIconRef.start, 13.dp)
                            // On type 1 the avatars sit 8dp above the product row. On other types
                            // they sit 13dp above the image bottom.
                            if (card.showCardType == 1) {
                                bottom.linkTo(productRowRef.top, 8.dp)
                            } else {
                                bottom.linkTo(imageIconRef.bottom, 13.dp)
                            }
                        },
                        card,
                        hazeState,
                        listState
                    )
                }
            }
        }
        // The hash is compared only after all children are declared. If the helpers changed,
        // onHelpersChanged is scheduled to run after this composition commits.
        if (scope.helpersHashCode != helpersHashCode) SideEffect(onHelpersChanged)
    }
}
