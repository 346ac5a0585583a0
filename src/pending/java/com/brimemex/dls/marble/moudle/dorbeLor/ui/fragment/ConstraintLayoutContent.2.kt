/*
 * Draws the body of a course-period purchase dialog inside a ConstraintLayout. It shows a white
 * card with a close icon, a title, start and end date pills, a summary of the chosen span, a price
 * button and, when a star-coin offer exists, an exchange button. Exchange info from the fragment's
 * privilege view model sets the card height, the prices, the optional exchange row and the bottom
 * note. Tapping a pill writes currentIndex and currentStep for other code to act on. The selected
 * Calendars feed the shown dates, a derived month list and a LaunchedEffect that asks the fragment
 * to load month privileges, and after each composition a SideEffect copies end into start.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.annotatedTextButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import kotlinx.coroutines.channels.o_2
import model.NewsAudioPrivilege
import java.util.Calendar
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height

/**
 * Holds every state object the content reads or writes, so invoke() takes no parameters; the
 * MutableState fields are the caller's own objects, so writes here are seen by the caller.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: o_2,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val fragment: NewsAudioPlayFragment,
    private val dialog: ComposeKernelDialog,
    private val newsAudioPrivilege: NewsAudioPrivilege,
    private val currentIndex: MutableIntState,
    private val currentStep: MutableIntState,
    private val currentSelectStartTime: MutableState<Calendar>,
    private val currentSelectEndTime: MutableState<Calendar>
) {
    /**
     * Lets an instance be called like a composable, as content(), and each call rebuilds the whole
     * card from the current state values.
     */
    @Composable
    operator fun invoke() {
        this.contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a source set earlier is left as it
        // is.
        if (this.compositionSource.a() == CompositionSource.Unknown) {
            this.compositionSource.b(CompositionSource.Content)
        }

        this.scope.b0()
        with(this.scope) {
            // createRefs destructures into at most 16 references, so the last three come from a
            // second call. Some refs share names with ConstrainScope anchors (parent, bottom);
            // inside constrainAs blocks the local ref wins, so the layout root and a block's own
            // bottom edge are reached through this.parent and this.bottom.
            val (id, parent, bottom, midTopStart, midTopEnd, midEnd, midStart, midTop, midBottom,
                startField, endField, topStart, topEnd, grandParent, flowChrono, startLabelParam) = createRefs()
            val (topStartParam, endParam, bottomParam) = createRefs()
            // Its value is read throughout the card: for the height, both prices, the star-coin
            // row and the note.
            val exchangeInfo = fragment.privilegeViewModel.exchangeInfoState()

            val closeIcon = painterResource(R.drawable.icon_close_circle)
            // Every size is a design value multiplied by getScreenScale(); for example, a scale of
            // 1.5 turns this 32 into 48 dp.
            val imgSizeModifier = Modifier.size(Dp(getScreenScale() * 32))
            // The close icon is pinned to the layout root's top-end corner through this.parent,
            // not to the card's corner.
            val paramcApl = imgSizeModifier.constrainAs(startLabelParam) {
                top.linkTo(this.parent.top)
                end.linkTo(this.parent.end)
            }
            Image(
                painter = closeIcon,
                contentDescription = null,
                modifier = paramcApl.clickWithSound(onClick = { dialog.dismiss() })
            )

            val style = ColorPainter(Color.White)
            val containerSize = Dp(411 * getScreenScale())
            val product = exchangeInfo.value
            // The card is taller when a star-coin exchange option is shown
            val imgSize = Dp((if (product?.starProduct == null) 277 else 321) * getScreenScale())
            // Example: with scale 1 the card is 411 by 277 dp without a star product and 411 by
            // 321 with one, and the extra 44 leaves room for the 36-high exchange row.
            val imgModifier = Modifier.size(containerSize, imgSize)
                .clip(RoundedCornerShape(Dp(14 * getScreenScale())))
            // The card ref id is the anchor that most later elements center on horizontally, and
            // the card itself is centered on the layout root.
            val contentBg = imgModifier.constrainAs(id) {
                centerTo(this.parent)
            }
            Image(
                painter = style,
                contentDescription = null,
                modifier = contentBg
            )

            val style2 = ColorPainter(Color(0xFFDAF4FF))
            val imgSize2 = Modifier.height(Dp(5 * getScreenScale()))
            // This thin tint strip is tied to the title's start, end and bottom, and it is
            // composed before the title, so the text draws over it. In this block start and end
            // resolve to the strip's own anchors, while bottom names the title ref.
            val imgModifier2 = imgSize2.constrainAs(parent) {
                start.linkTo(bottom.start)
                end.linkTo(bottom.end)
                this.bottom.linkTo(bottom.bottom)
            }
            Image(
                painter = style2,
                contentDescription = null,
                modifier = imgModifier2
            )

            Text(
                text = "请选择思辨课课程周期",
                modifier = Modifier.constrainAs(bottom) {
                    top.linkTo(id.top)
                    centerHorizontallyTo(id)
                },
                color = Color(0xDE121212),
                fontSize = intToDpPacked(16),
                fontWeight = FontWeight.SemiBold
            )

            val styleback = ColorPainter(Color(0xFFEDFAFF)) // 背景颜色
            val bgModifier = Modifier.size(Dp(getScreenScale() * 374), Dp(116 * getScreenScale()))
            // Here a bare parent is the strip ref, not the layout root, so the light panel starts
            // just below the strip.
            val optimizeDrawAfterConstraintsSolved = bgModifier.constrainAs(midTopStart) {
                top.linkTo(parent.bottom)
                centerHorizontallyTo(id)
            }
            val imgSize3 = optimizeDrawAfterConstraintsSolved.clip(RoundedCornerShape(Dp(getScreenScale() * 9)))
            Image(
                painter = styleback,
                contentDescription = null,
                modifier = imgSize3
            )

            val styleback2 = ColorPainter(Color(0xFFDAF4FF)) // 背景颜色
            val imgSize4 = Modifier.size(Dp(374 * getScreenScale()), Dp(84 * getScreenScale()))
            // The darker panel shares the light panel's bottom edge, so the light panel shows only
            // as a band of 116 − 84 = 32 scaled dp above it.
            val imgSize5 = imgSize4.constrainAs(midTopEnd) {
                this.bottom.linkTo(midTopStart.bottom)
                centerHorizontallyTo(id)
            }
            val modifier2 = imgSize5.clip(RoundedCornerShape(Dp(9 * getScreenScale())))
            Image(
                painter = styleback2,
                contentDescription = null,
                modifier = modifier2
            )

            // The start label sits at the darker panel's top and ends at the divider's left end;
            // the end label mirrors it from the divider's right end.
            Text(
                text = "开始时间",
                modifier = Modifier.constrainAs(midEnd) {
                    top.linkTo(midTopEnd.top)
                    end.linkTo(midTop.start)
                },
                color = Color(0xDE121212),
                fontSize = intToDpPacked(13),
                fontWeight = FontWeight.Normal
            )

            Text(
                text = "结束时间",
                modifier = Modifier.constrainAs(midStart) {
                    top.linkTo(midTopEnd.top)
                    start.linkTo(midTop.end)
                },
                color = Color(0xDE121212),
                fontSize = intToDpPacked(13),
                fontWeight = FontWeight.Normal
            )

            val styleBanner = Color.Transparent
            val imgSize6 = Modifier.size(Dp(51 * getScreenScale()), Dp(2 * getScreenScale()))
            // The divider is centered inside the darker panel and acts as the hinge for both
            // columns. Labels, pills and date texts are placed to its left or right.
            val box = imgSize6.constrainAs(midTop) {
                centerHorizontallyTo(id)
                centerVerticallyTo(midTopEnd)
            }
            // The painter is transparent, so only this background shows: transparent at both ends,
            // fading to blue in the middle.
            val modifier3 = box.background(
                Brush.horizontalGradient(
                    0f to styleBanner,
                    0.5f to Color(0xFF2890F1),
                    1f to styleBanner
                )
            )
            Image(
                painter = ColorPainter(styleBanner),
                contentDescription = null,
                modifier = modifier3
            )

            val styleIcon = ColorPainter(styleBanner)
            val imgSize7 = Modifier.size(Dp(getScreenScale() * 140), Dp(getScreenScale() * 32))
            // The start pill hangs below the start label, right-aligned to the divider, and gets a
            // white rounded fill and then a thin border.
            val modifier5 = imgSize7.constrainAs(midBottom) {
                top.linkTo(midEnd.bottom)
                end.linkTo(midTop.start)
            }.background(Color.White, RoundedCornerShape(50))
            val appendContentColorInt = modifier5.border(
                Dp(getScreenScale() * 1),
                Color(0xFFB8DEFF),
                RoundedCornerShape(50)
            )
            // Index 0 marks the start date as the one being chosen, and both pills set step 1;
            // these values are read outside this class.
            val clickWithSound9 = appendContentColorInt.clickWithSound(onClick = {
                currentIndex.intValue = 0
                currentStep.intValue = 1
            })
            Image(
                painter = styleIcon,
                contentDescription = null,
                modifier = clickWithSound9
            )

            val styleIcon7 = ColorPainter(styleBanner)
            val imgSize8 = Modifier.size(Dp(140 * getScreenScale()), Dp(getScreenScale() * 32))
            val modifier6 = imgSize8.constrainAs(startField) {
                top.linkTo(midStart.bottom)
                start.linkTo(midTop.end)
            }.background(Color.White, RoundedCornerShape(50))
            val clickWithSound10 = modifier6.border(
                Dp(1 * getScreenScale()),
                Color(0xFFB8DEFF),
                RoundedCornerShape(50)
            )
            // Index 1 marks the end date as the one being chosen.
            val clickWithSound11 = clickWithSound10.clickWithSound(onClick = {
                currentIndex.intValue = 1
                currentStep.intValue = 1
            })
            Image(
                painter = styleIcon7,
                contentDescription = null,
                modifier = clickWithSound11
            )

            // The dates are formatted again on each recomposition and centered on the pill behind
            // them. The pill is composed earlier, so the text draws on top.
            val startTime = fragment.formatTime(currentSelectStartTime.value)
            Text(
                text = startTime,
                modifier = Modifier.constrainAs(endField) {
                    centerTo(midBottom)
                },
                color = Color(0xFF2890F1),
                fontSize = intToDpPacked(15),
                fontWeight = FontWeight.SemiBold
            )

            val endTime = fragment.formatTime(currentSelectEndTime.value)
            Text(
                text = endTime,
                modifier = Modifier.constrainAs(topStart) {
                    centerTo(startField)
                },
                color = Color(0xFF2890F1),
                fontSize = intToDpPacked(15),
                fontWeight = FontWeight.SemiBold
            )

            val startArrow = painterResource(R.drawable.icon_arrow_down)
            val styleIcon9 = Modifier.size(Dp(getScreenScale() * 11))
            Image(
                painter = startArrow,
                contentDescription = null,
                modifier = styleIcon9.constrainAs(topEnd) {
                    // The arrow sits at the pill's end edge and is vertically centered on it. It
                    // is composed after the pill, so it stays visible over the white fill.
                    centerVerticallyTo(midBottom)
                    end.linkTo(midBottom.end)
                }
            )
            val endArrow = painterResource(R.drawable.icon_arrow_down)
            val styleIcon10 = Modifier.size(Dp(11 * getScreenScale()))
            Image(
                painter = endArrow,
                contentDescription = null,
                modifier = styleIcon10.constrainAs(grandParent) {
                    centerVerticallyTo(startField)
                    end.linkTo(startField.end)
                }
            )

            // False once some month in the selected range already has the privilege
            val b = remember { mutableStateOf(true) }
            // derivedStateOf runs collectPrivilegeMonths again whenever a state it reads changes,
            // including both selected Calendars. remember without keys keeps one derived state for
            // the life of this composition, and b is passed in so the call can set the overlap
            // flag shown below.
            val exp = remember {
                derivedStateOf {
                    fragment.collectPrivilegeMonths(
                        newsAudioPrivilege,
                        currentSelectStartTime.value,
                        currentSelectEndTime.value,
                        b
                    )
                }
            }

            // Example: a month list with 3 entries and b still true reads "课程有效时间 start～end 共3个月".
            // When b is false, the note about months that already have the privilege is added at
            // the end.
            val usefulDurationContent =
                "课程有效时间 ${
                    fragment.formatTime(currentSelectStartTime.value)
                }～${
                    fragment.formatTime(currentSelectEndTime.value)
                } 共${
                    exp.value.size
                }个月${if (b.value) "" else "，部分月份已有权益"}"

            Text(
                text = usefulDurationContent,
                modifier = Modifier.constrainAs(flowChrono) {
                    // Top and bottom both link to the panels' shared bottom edge, so the summary
                    // is centered on that edge and straddles it.
                    top.linkTo(midTopEnd.bottom)
                    this.bottom.linkTo(midTopStart.bottom)
                    centerHorizontallyTo(id)
                },
                color = Color(0xB8121212),
                fontSize = intToDpPacked(11),
                fontWeight = FontWeight.Normal
            )

            val monthList = exp.value
            // Keyed on the list, so the load starts again only when collectPrivilegeMonths returns
            // a list that is not equal to the last one; a load still running for the old key is
            // cancelled.
            LaunchedEffect(monthList) {
                fragment.loadMonthPrivileges(newsAudioPrivilege, exp.value)
            }

            val imgSize11 = Modifier.size(Dp(getScreenScale() * 297), Dp(getScreenScale() * 36))
            // The buy button sits directly below the light panel, centered on the card.
            val modifier11 = imgSize11.constrainAs(topStartParam) {
                top.linkTo(midTopStart.bottom)
                centerHorizontallyTo(id)
            }
            // Tapping the buy button only dismisses the dialog.
            val clickWithSound13 = modifier11.clickWithSound(onClick = { dialog.dismiss() })
            val styleBgGradient = Brush.horizontalGradient(
                0f to Color(0xFFFF4D00),
                1f to Color(0xFFFF8A2A)
            )
            val buyText = buildAnnotatedString {
                withStyle(SpanStyle(fontSize = intToDpPacked(21), fontWeight = FontWeight.SemiBold)) {
                    // Prices are stored in hundredths: a salePrice of 1990 shows as ¥19.9, and a
                    // missing product shows ¥0.0.
                    val price = exchangeInfo.value?.product?.salePrice ?: 0
                    append("¥${price / 100f}")
                }
                append(" ")
                val product2 = exchangeInfo.value?.product
                // The smaller original price is added only when a product exists and is flagged as
                // discounted. The baseline shift lifts it toward the large price, and originPrice
                // follows the same hundredths rule, so 2990 shows 原价¥29.9.
                if (product2 != null && product2.isHasDiscount) {
                    withStyle(
                        SpanStyle(
                            fontSize = intToDpPacked(11),
                            fontWeight = FontWeight.Medium,
                            baselineShift = BaselineShift(0.23f),
                            textDecoration = TextDecoration.b()
                        )
                    ) {
                        val price = exchangeInfo.value?.product?.originPrice ?: 0
                        append("原价¥${price / 100f}")
                    }
                }
                append(" ")
                withStyle(
                    SpanStyle(
                        fontSize = intToDpPacked(14),
                        fontWeight = FontWeight.SemiBold,
                        baselineShift = BaselineShift(0.2f)
                    )
                ) {
                    append("立即购买")
                }
            }
            annotatedTextButton(
                modifier = clickWithSound13,
                brush = styleBgGradient,
                text = buyText,
                textColor = Color.White
            )

            // The exchange row appears under the same condition that made the card 44 scaled dp
            // taller, and it is placed right under the buy button.
            if (exchangeInfo.value?.starProduct != null) {
                val imgSize9 = Modifier.size(Dp(getScreenScale() * 297), Dp(36 * getScreenScale()))
                val pager = imgSize9.constrainAs(endParam) {
                    top.linkTo(topStartParam.bottom)
                    centerHorizontallyTo(id)
                }
                // Tapping the exchange button also only dismisses the dialog.
                val appendContentColorInt3 = pager.clickWithSound(onClick = { dialog.dismiss() })
                val exchangeText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = intToDpPacked(11),
                            fontWeight = FontWeight.Medium,
                            baselineShift = BaselineShift(0.05f)
                        )
                    ) {
                        val starNum = exchangeInfo.value?.starProduct?.starNum
                        append("使用${starNum}星星币")
                    }
                    append("  ")
                    withStyle(SpanStyle(fontSize = intToDpPacked(14), fontWeight = FontWeight.SemiBold)) {
                        append("立即兑换")
                    }
                }
                annotatedTextButton(
                    modifier = appendContentColorInt3,
                    backgroundColor = Color(0xFFFFE9E0),
                    text = exchangeText,
                    textColor = Color(0xFFFF5003)
                )
            }

            // A missing note shows as an empty text, which is still pinned to the card's bottom
            // edge.
            val fallbackPrivilege = exchangeInfo.value?.note ?: ""
            Text(
                text = fallbackPrivilege,
                modifier = Modifier.constrainAs(bottomParam) {
                    this.bottom.linkTo(id.bottom)
                    centerHorizontallyTo(id)
                },
                color = Color(0xFFFF5003),
                fontSize = intToDpPacked(11),
                fontWeight = FontWeight.Normal
            )
        }

        // SideEffect runs only after a composition is applied, so start catches up to end after
        // this frame's content is committed. The inequality check skips the write when both
        // already match.
        SideEffect {
            if (start.value != end.value) {
                start.value = end.value
            }
        }
    }
}
