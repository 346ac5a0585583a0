/*
 * Lays out a card-result screen in a ConstraintLayout scope: a star badge and icon for a got card,
 * an anchor box, an optional background animation with a got image, the card picture from url, a
 * message, a time label, a +upNum popup and a closing animation. Each child is placed through
 * scope.k0 with a constraint object remembered on the references it uses. scope.X() is read at the
 * start and at the end, and onHelpersChanged runs only when the two values differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.o_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f2_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.draw.u_2
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.graphics.n2_2
import androidx.compose.ui.text.font.q0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.n1_2
import androidx.constraintlayout.compose.s_2
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.ui.zIndex

/**
 * As a composable function type, the instance itself serves as layout content. Its inputs are
 * fixed at construction, while firstLottiePlaying and the animation holders are read on each
 * invocation.
 */
internal class CardUpConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isGot: Boolean,
    private val bounceAnim: b_2<Float, o_2>,
    private val firstLottiePlaying: MutableState<Boolean>,
    private val url: String,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val maxTransW: Float,
    private val starTranslateAnimProgress: b_2<Float, o_2>,
    private val maxTransH: Float,
    private val name: String,
    private val timeStr: String,
    private val upTextTranslateAnim: b_2<Float, o_2>,
    private val upNum: Int,
    private val starCountUpAnim: b_2<Float, o_2>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // This value is taken before any reference is created, so the final comparison sees
        // whatever the calls in between changed.
        val newHelpers = scope.X()
        scope.b0()
        // The badge, its icon and their star reference exist only for a got card.
        if (isGot) {
            val star = scope.l0()
            val bgModifier = Modifier
            val bgSize = bgModifier.wrapContentWidth().height(Dp(21 * getScreenScale()))
            val bgBottom = scope.l0()
            // CardTopConstraint is remembered on star, so it is rebuilt only when that reference
            // changes; bounceAnim.v() goes to u_2.a together with the constrained modifier.
            Box(
                modifier = u_2.a(
                    scope.k0(
                                bgSize,
                                bgBottom,
                                remember(star) { CardTopConstraint(star) },
                            ).background(n2_2.d(2399141888L), RoundedCornerShape(50)).padding(start = Dp(20 * getScreenScale()), end = Dp(9 * getScreenScale())),
                    bounceAnim.v(),
                ),
                contentAlignment = c_2.a.C(),
            ) {
                // The value is cut to an Int, so a count of 4.7 shows as 4.
                Text(
                    text = starCountUpAnim.v().toInt().toString(),
                    modifier = bgModifier.g(c_2.a.i()),
                    color = n2_2.d(4294962241L),
                    fontSize = intToDpPacked(11),
                    fontWeight = q0_2.c.c(),
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_question_card),
                contentDescription = null,
                modifier = scope.k0(
                    bgModifier.size(Dp(27 * getScreenScale())),
                    star,
                    remember { CardBottomConstraint() },
                ),
            )
        }
        val refs = scope.m0()
        val star = refs.a()
        val card = refs.i()
        val content = refs.j()
        val textReference = refs.k()
        val modifier = Modifier
        // This places star even for a card that was not got, because the card image and both texts
        // are constrained against it.
        Box(modifier = scope.k0(modifier, star, remember { CardSquareConstraint() }))
        // OneLottie receives the same state that gates this block, and that state also gates the
        // got image below.
        if (firstLottiePlaying.value) {
            val cardRef = scope.l0()
            OneLottie(
                "lottie_question_card_bg.json",
                firstLottiePlaying,
                scope.k0(
                    modifier,
                    cardRef,
                    remember(star) {
                        CardFillConstraint(
                            star,
                        )
                    },
                ),
            )
            // zIndex 0.5 draws this image above siblings left at the default 0 and under any
            // sibling with a higher value.
            Image(
                painter = painterResource(R.drawable.ic_question_card_got),
                contentDescription = null,
                modifier = scope.k0(
                        modifier.width(Dp(54 * getScreenScale())).height(Dp(45 * getScreenScale())),
                        scope.l0(),
                        remember(card) {
                            CardBarrierConstraint(
                                card,
                            )
                        },
                    ).zIndex(0.5f),
            )
        }
        // f2_2.e gets maxTransW and maxTransH times starTranslateAnimProgress.v(), and u_2.a gets
        // one minus that progress. At progress 0.25 with maxTransW 40, the first value is 10 dp
        // and the last argument is 0.75.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = u_2.a(
                f2_2.e(
                    scope.k0(
                        modifier.width(Dp(cardWidth)).height(Dp(cardHeight)),
                        card,
                        remember(star) { CardHorizontalCenterConstraint(star) }
                    ),
                    Dp(maxTransW * starTranslateAnimProgress.v()),
                    Dp(maxTransH * starTranslateAnimProgress.v()),
                ),
                1 - starTranslateAnimProgress.v(),
            ),
            contentScale = androidx.compose.ui.layout.m_2.a.a(),
        )
        // The got message includes name. Color s() is chosen only after firstLottiePlaying turns
        // false on a got card; w() is used in every other case.
        Text(
            text = if (isGot) { "太棒了！你已获得了${name}卡" } else { "差一点就拿到卡牌啦，继续加油呀！" },
            color = if (!firstLottiePlaying.value && isGot) {
                l2_2.b.s()
            } else {
                l2_2.b.w()
            },
            fontSize = intToDpPacked(17),
            modifier = scope.k0(
                modifier,
                content,
                remember(card, isGot, textReference, star)
                {
                    CardConditionalConstraint(
                        card,
                        isGot,
                        textReference,
                        star
                    )
                }
            ),
        )
        // For a got card both texts share one color: w() while firstLottiePlaying holds and s()
        // after it ends. For a card that was not got, the message uses w() and this label uses
        // s().
        Text(
            text = "$timeStr 获得",
            color = if (firstLottiePlaying.value && isGot) {
                l2_2.b.w()
            } else {
                l2_2.b.s()
            },
            fontSize = intToDpPacked(13),
            modifier = scope.k0(
                modifier,
                textReference,
                remember(content, star) {
                    // firstAnchor is content and secondAnchor is star, so the label's top follows
                    // the message's bottom and its bottom lines up with star's bottom.
                    TimeTextConstraints(
                        content,
                        star,
                    )
                }
            ),
        )
        // scope.T gets card plus two s_2.j0 results, built from content and textReference with 10
        // and 3 times the screen scale.
        scope.T(
            arrayOf<n1_2>(
                card,
                s_2.j0(
                    scope,
                    content,
                    Dp(10 * getScreenScale()),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    30,
                    null,
                ),
                s_2.j0(
                    scope,
                    textReference,
                    Dp(3 * getScreenScale()),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    30,
                    null,
                ),
            ),
            androidx.constraintlayout.compose.m_2.c.b(),
        )
        // The popup exists only while upTextTranslateAnim.v() is above zero. f2_2.e gets a y value
        // of -(20 × scale × value), and a_2.a gets one minus the value; e.g. at value 0.5 and
        // scale 2 these are -20 dp and 0.5.
        if (upTextTranslateAnim.v() > 0.0f) {
            Text(
                text = "+$upNum",
                color = n2_2.d(4294962241L),
                fontSize = intToDpPacked(11),
                modifier = a_2.a(
                    f2_2.e(
                        scope.k0(modifier, scope.l0(), remember { CardMarginConstraint() }),
                        Dp(0 * getScreenScale()),
                        Dp(
                            -(20 * getScreenScale()) * upTextTranslateAnim.v()
                        ),
                    ),
                    1 - upTextTranslateAnim.v(),
                ),
            )
        }
        //是否已获得
        val isPlayState = remember { mutableStateOf(isGot) }
        // isPlayState takes isGot only at the first composition, since remember has no key, so a
        // later change to isGot leaves it as it was; OneLottie receives this state too.
        if (isPlayState.value) {
            OneLottie(
                "so_peng.json",
                isPlayState,
                scope.k0(modifier.fillMaxSize(), scope.l0(), remember { CardCenterConstraint() }),
            )
        }
        // SideEffect schedules onHelpersChanged to run after this composition is applied, and only
        // when scope.X() no longer equals the value read at the start.
        if (scope.X() != newHelpers) {
            SideEffect(onHelpersChanged)
        }
    }
}
