/*
 * Draws the month-range purchase popup and wires it to state owned elsewhere. The two month boxes
 * write the caller's index and step states. The Calendar states feed a derived list of months, and
 * that list drives a validation effect, the summary count and the buy and exchange actions. Every
 * read of the view model's product state happens in one composable body, so a new product updates
 * the panel height, the prices, the exchange button and the note in the same recomposition. Click
 * handling is passed to soundClickable as action objects, each built with the dialog, state or
 * month list it needs.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.certificate.PrivilegeInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.annotatedTextButton
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import java.util.Calendar

/**
 * Body of the privilege-period popup, built inside a ConstraintLayout. It holds the title,
 * the start and end month boxes, the month summary, the buy button, the optional star-coin
 * exchange button and a note. The Calendar states and the two index states are shared with the
 * caller, so reads here follow the caller's latest selection.
 */
class PrivilegePopupContent(
    private val fragment: NewsHomePageFragment,
    private val dialog: ComposeKernelDialog,
    private val privilegeInfo: PrivilegeInfo,
    private val currentIndex: MutableIntState,
    private val currentStep: MutableIntState,
    private val selectStartTime: MutableState<Calendar>,
    private val selectEndTime: MutableState<Calendar>
) {

    /**
     * Runs as content() inside a composable scope. The body reads privilegeState.value,
     * months.value, noOwnedMonth.value and both Calendar states, so a change to any of them
     * recomposes the whole layout.
     */
    @Composable
    operator fun invoke() {
        // The product (price, star-coin offer, note) of the selected months, read through the
        // fragment's view model. Its value may be null, so every use goes through ?.
        val privilegeState = fragment.viewModel.audioProductState
        // Every size, margin and border below is a design unit times s. For example, with s = 0.5
        // the 411-unit panel becomes Dp(205.5).
        val s = screenScale()
        // Cleared by the collector when a month in the range is missing or already owned.
        val noOwnedMonth = remember { mutableStateOf(true) }
        // remember keeps one derivedStateOf and one collector for the life of this composition.
        // derivedStateOf re-runs the collector only when a state it reads changes, and it notifies
        // readers only when the new list is unequal to the old one.
        val months = remember {
            derivedStateOf(PrivilegeDateCollector(privilegeInfo, noOwnedMonth, fragment, selectStartTime, selectEndTime))
        }
        // Every change of the selected months checks the limit and asks for the product of that
        // many months.
        LaunchedEffect(months.value) {
            // The effect is keyed on the list value itself. A recomposition that yields an equal
            // list keeps the current run, while a different list cancels it and launches a fresh
            // validation.
            ValidateMonthSelection(privilegeInfo, fragment, months).validate()
        }
        ConstraintLayout {
            // createRefs() destructures into at most sixteen references, so the nineteen refs used
            // here are split across three calls.
            val (panel, close, underline, title, card, inner, startLabel, endLabel) = createRefs()
            val (divider, startBox, endBox, startText, endText, startArrow, endArrow, summary) = createRefs()
            val (buyButton, exchangeButton, note) = createRefs()

            // Panel is 411 wide and 277 tall, or 321 tall when a star-coin product adds the
            // exchange button.
            Image(
                painter = ColorPainter(Color.White),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(411 * s), Dp((if (privilegeState.value?.starProduct == null) 277 else 321) * s))
                    .clip(RoundedCornerShape(Dp(14 * s)))
                    .constrainAs(panel) {
                        // The panel is the only child anchored to the parent; every other child is
                        // positioned relative to the panel or to a chain that starts at it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            // Declared after the panel, so it paints on top of it. A click goes to a
            // CloseDialogAction built with both the dialog and the fragment.
            Image(
                painter = painterResource(R.drawable.icon_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(32 * s))
                    .constrainAs(close) {
                        // The 7-unit top inset and 14-unit end inset keep the 32-unit icon inside
                        // the panel's rounded corner.
                        top.linkTo(panel.top, Dp(7 * s))
                        end.linkTo(panel.end, Dp(14 * s))
                    }
                    .soundClickable(CloseDialogAction(dialog, fragment))
            )
            // Drawn under the title text, as wide as the title.
            Image(
                painter = ColorPainter(Color(0xFFDAF4FF)),
                contentDescription = null,
                modifier = Modifier
                    .height(Dp(5 * s))
                    .constrainAs(underline) {
                        // Declaring the underline before the title makes it paint first, so the
                        // title text sits over it. fillToConstraints stretches its width across
                        // exactly the span between title.start and title.end.
                        start.linkTo(title.start)
                        end.linkTo(title.end)
                        bottom.linkTo(title.bottom)
                        width = Dimension.fillToConstraints
                    }
            )
            Text(
                text = "请选择思辨课课程周期",
                modifier = Modifier.constrainAs(title) {
                    // The card hangs off the underline, and the underline's bottom equals the
                    // title's bottom. Moving the title therefore shifts the card, labels, summary
                    // and buy button together.
                    top.linkTo(panel.top, Dp(24 * s))
                    centerHorizontallyTo(panel)
                },
                color = Color(0xDE121212),
                fontSize = 16.intToDpPacked(),
                fontWeight = FontWeight.SemiBold
            )
            // The card and the inner band share width 374 and corner radius 9; the card is 116
            // tall and the band 84, at the card's bottom.
            Image(
                painter = ColorPainter(Color(0xFFEDFAFF)),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(374 * s), Dp(116 * s))
                    .constrainAs(card) {
                        // The card top is 14 units under the title's bottom edge, and the clip
                        // after constrainAs rounds the painted colour.
                        top.linkTo(underline.bottom, Dp(14 * s))
                        centerHorizontallyTo(panel)
                    }
                    .clip(RoundedCornerShape(Dp(9 * s)))
            )
            Image(
                painter = ColorPainter(Color(0xFFDAF4FF)),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(374 * s), Dp(84 * s))
                    .constrainAs(inner) {
                        // Bottom-aligning the 84-unit band inside the 116-unit card leaves a
                        // 32-unit strip at the card's top for the two labels.
                        bottom.linkTo(card.bottom)
                        centerHorizontallyTo(panel)
                    }
                    .clip(RoundedCornerShape(Dp(9 * s)))
            )
            Text(
                text = "开始时间",
                modifier = Modifier.constrainAs(startLabel) {
                    // Vertically the label centres in that 32-unit strip between card.top and
                    // inner.top. Horizontally it follows the start box, so the label moves if the
                    // box moves.
                    top.linkTo(card.top)
                    bottom.linkTo(inner.top)
                    centerHorizontallyTo(startBox)
                },
                color = Color(0xDE121212),
                fontSize = 13.intToDpPacked(),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "结束时间",
                modifier = Modifier.constrainAs(endLabel) {
                    // Placed the same way as the start label, but over the end box.
                    top.linkTo(card.top)
                    bottom.linkTo(inner.top)
                    centerHorizontallyTo(endBox)
                },
                color = Color(0xDE121212),
                fontSize = 13.intToDpPacked(),
                fontWeight = FontWeight.Medium
            )
            // Short line between the two month boxes, strongest in the middle.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(51 * s), Dp(2 * s))
                    .constrainAs(divider) { centerTo(inner) }
                    .background(
                        Brush.horizontalGradient(
                            0.0f to Color.Transparent,
                            0.5f to Color(0xFF2890F1),
                            1.0f to Color.Transparent
                        )
                    )
            )
            // Each box opens the month picker: the start box on step 0, the end box on step 1.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(140 * s), Dp(32 * s))
                    .constrainAs(startBox) {
                        // Both boxes hang off the centred divider, 12 units away on either side.
                        // The row spans 140 + 12 + 51 + 12 + 140 = 355 units, inside the 374-unit
                        // band.
                        centerVerticallyTo(divider)
                        end.linkTo(divider.start, Dp(12 * s))
                    }
                    .background(Color.White, RoundedCornerShape(50))
                    .border(Dp(s), Color(0xFFB8DEFF), RoundedCornerShape(50))
                    .soundClickable(PurchasePopupStartTimeClick(currentIndex, currentStep))
            )
            // Declared after the divider, so its white fill and border paint over the gradient
            // line's area where they meet.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(140 * s), Dp(32 * s))
                    .constrainAs(endBox) {
                        centerVerticallyTo(divider)
                        start.linkTo(divider.end, Dp(12 * s))
                    }
                    .background(Color.White, RoundedCornerShape(50))
                    .border(Dp(s), Color(0xFFB8DEFF), RoundedCornerShape(50))
                    .soundClickable {
                        // Here the two shared states are written directly, while the start box
                        // passes them to PurchasePopupStartTimeClick. Both values are set, so the
                        // caller sees index and step change together.
                        currentIndex.intValue = 1
                        currentStep.intValue = 1
                    }
            )
            // The text is recomputed only when selectStartTime gets a new value. mutableStateOf
            // compares values with equals, so mutating the Calendar in place and setting the same
            // instance back does not recompose.
            Text(
                text = fragment.formatYearMonth(selectStartTime.value),
                modifier = Modifier.constrainAs(startText) { centerTo(startBox) },
                color = Color(0xFF2890F1),
                fontSize = 15.intToDpPacked(),
                fontWeight = FontWeight.SemiBold
            )
            // Same rule as the start text, applied to selectEndTime.
            Text(
                text = fragment.formatYearMonth(selectEndTime.value),
                modifier = Modifier.constrainAs(endText) { centerTo(endBox) },
                color = Color(0xFF2890F1),
                fontSize = 15.intToDpPacked(),
                fontWeight = FontWeight.SemiBold
            )
            Image(
                painter = painterResource(R.drawable.icon_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(11 * s))
                    .constrainAs(startArrow) {
                        // Declared after the box and its text, so the arrow paints over the box,
                        // 12 units in from its end edge.
                        centerVerticallyTo(startBox)
                        end.linkTo(startBox.end, Dp(12 * s))
                    }
            )
            Image(
                painter = painterResource(R.drawable.icon_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(11 * s))
                    .constrainAs(endArrow) {
                        centerVerticallyTo(endBox)
                        end.linkTo(endBox.end, Dp(12 * s))
                    }
            )
            // The count is months.value.size, so an empty list reads as 0 months. The trailing
            // clause appears only after the collector has set noOwnedMonth to false.
            Text(
                text = "课程有效时间 " + fragment.formatYearMonth(selectStartTime.value) + "～" +
                        fragment.formatYearMonth(selectEndTime.value) + " 共" + months.value.size + "个月" +
                        (if (noOwnedMonth.value) "" else "，部分月份已有权益"),
                modifier = Modifier.constrainAs(summary) {
                    // The summary sits 10 units below the card and centres on the panel, not on
                    // the two boxes.
                    top.linkTo(card.bottom, Dp(10 * s))
                    centerHorizontallyTo(panel)
                },
                color = Color(0xB8121212),
                fontSize = 11.intToDpPacked(),
                fontWeight = FontWeight.Medium
            )
            // Prices are in fen and shown in yuan; the original price shows only with a discount.
            annotatedTextButton(
                modifier = Modifier
                    .size(Dp(297 * s), Dp(36 * s))
                    .constrainAs(buyButton) {
                        // This 14-unit gap below the summary is what the rest of the column hangs
                        // from; the exchange button is placed relative to this button.
                        top.linkTo(summary.bottom, Dp(14 * s))
                        centerHorizontallyTo(panel)
                    }
                    .soundClickable(BuyPrivilegeAction(dialog, privilegeState, months)),
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = 21.intToDpPacked(), fontWeight = FontWeight.SemiBold)) {
                        // salePrice is divided as a Float and appended through Float.toString. For
                        // example, 9900 shows as 99.0 and 1990 as 19.9, and a missing product or
                        // price shows 0.0.
                        append("¥" + (privilegeState.value?.product?.salePrice ?: 0) / 100.0f)
                    }
                    append(" ")
                    // Copying into a local lets the null check smart-cast, which a read of
                    // privilegeState.value cannot do because the state may change between reads.
                    val product = privilegeState.value?.product
                    if (product != null && product.isHasDiscount) {
                        withStyle(
                            SpanStyle(
                                fontSize = 11.intToDpPacked(), fontWeight = FontWeight.Normal,
                                baselineShift = BaselineShift(0.23f), textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            // The same fen-to-yuan division applies here, so an originPrice of
                            // 12900 renders as 129.0 with a strike-through.
                            append("原价¥" + product.originPrice / 100.0f)
                        }
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(fontSize = 14.intToDpPacked(), fontWeight = FontWeight.SemiBold, baselineShift = BaselineShift(0.2f))
                    ) {
                        append("立即购买")
                    }
                },
                textColor = Color.White,
                brush = Brush.horizontalGradient(0.0f to Color(0xFFFF4D00), 1.0f to Color(0xFFFF8A2A))
            )
            // The local again enables a smart cast. The button and its exchangeButton ref exist
            // only when starProduct is non-null, which is the same condition that selects the
            // 321-unit panel height.
            val starProduct = privilegeState.value?.starProduct
            if (starProduct != null) {
                annotatedTextButton(
                    modifier = Modifier
                        .size(Dp(297 * s), Dp(36 * s))
                        .constrainAs(exchangeButton) {
                            // The exchange button sits 10 units under the buy button. With no star
                            // product nothing occupies this slot and the shorter panel is used.
                            top.linkTo(buyButton.bottom, Dp(10 * s))
                            centerHorizontallyTo(panel)
                        }
                        .soundClickable(PrivilegeExchangeClickAction(fragment, dialog, privilegeState, months)),
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(fontSize = 11.intToDpPacked(), fontWeight = FontWeight.Normal, baselineShift = BaselineShift(0.05f))
                        ) {
                            // starNum is concatenated as is, with no unit conversion, unlike the
                            // prices above.
                            append("使用" + starProduct.starNum + "星星币")
                        }
                        append("  ")
                        withStyle(SpanStyle(fontSize = 14.intToDpPacked(), fontWeight = FontWeight.SemiBold)) {
                            append("立即兑换")
                        }
                    },
                    textColor = Color(0xFFFF5053),
                    backgroundColor = Color(0xFFFFE9E0)
                )
            }
            // A missing product or note gives an empty string, so the text still takes part in
            // layout but shows nothing.
            Text(
                text = privilegeState.value?.note ?: "",
                modifier = Modifier.constrainAs(note) {
                    // The note is tied to the panel's bottom edge rather than to the buttons. Its
                    // position therefore follows the panel height chosen from starProduct, so it
                    // stays below whichever buttons are shown.
                    bottom.linkTo(panel.bottom, Dp(12 * s))
                    centerHorizontallyTo(panel)
                },
                color = Color(0xFFFF5053),
                fontSize = 11.intToDpPacked(),
                fontWeight = FontWeight.Medium
            )
        }
    }
}
