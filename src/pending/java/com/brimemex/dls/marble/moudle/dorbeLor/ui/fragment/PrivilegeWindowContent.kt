package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.tagText

import app.certificate.PrivilegeInfo

import java.util.Calendar

class PrivilegeWindowContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: NewsAudioPlayFragment,
    private val dialog: ComposeKernelDialog,
    private val newsAudioPrivilege: PrivilegeInfo,
    private val currentIndex: MutableIntState,
    private val currentStep: MutableIntState,
    private val currentSelectStartTime: MutableState<Calendar>,
    private val currentSelectEndTime: MutableState<Calendar>,
) {

    @Composable
    operator fun invoke() {
        // Assigned on every composition so whatever watches the tracker sees that this content ran
        // again.
        contentTracker.value = Unit
        // Read before reset() so the check at the end can tell whether this composition added
        // helpers to the scope.
        val helperCount = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Destructuring createRefs() stops at sixteen references, so the last three are made
            // by a second call.
            val (ref0, ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, ref9, ref10, ref11, ref12, ref13, ref14, ref15) = createRefs()
            val (ref16, ref17, ref18) = createRefs()
            val productState = fragment.viewModel.privilegeState
            // Closing is remembered per dialog and fragment, so a fresh action is built only when
            // either of them changes.
            Image(painterResource(R.drawable.icon_close_circle), contentDescription = null, modifier = Modifier.size((getScreenScale() * 32).dp).constrainAs(ref15, remember { CloseIconConstraints }).clickWithSound(onClick = remember(dialog, fragment) { ClosePurchasePopupAction(dialog, fragment) }))
            // The popup is taller when a star-coin exchange is offered as well
            Image(ColorPainter(Color.White), contentDescription = null, modifier = Modifier.size((411 * getScreenScale()).dp, ((if (productState.value?.starProduct == null) 277 else 321) * getScreenScale()).dp).clip(RoundedCornerShape((14 * getScreenScale()).dp)).constrainAs(ref0, remember { PopupTextConstraints }))
            Image(ColorPainter(Color(4292539647L)), contentDescription = null, modifier = Modifier.height((5 * getScreenScale()).dp).constrainAs(ref1, remember(ref2) { TitleUnderlineConstraints(ref2) }))
            Text("请选择思辨课课程周期", modifier = Modifier.constrainAs(ref2, remember(ref0) { TitleConstraints(ref0) }), color = Color(3725726226L), fontSize = scaledSp(16), fontWeight = FontWeight.SemiBold)
            Image(ColorPainter(Color(4293786367L)), contentDescription = null, modifier = Modifier.size((getScreenScale() * 374).dp, (116 * getScreenScale()).dp).constrainAs(ref3, remember(ref0, ref1) { PrivilegeTitleConstraints(ref0, ref1) }).clip(RoundedCornerShape((getScreenScale() * 9).dp)))
            Image(ColorPainter(Color(4292539647L)), contentDescription = null, modifier = Modifier.size((374 * getScreenScale()).dp, (84 * getScreenScale()).dp).constrainAs(ref4, remember(ref0, ref3) { PrivilegeBadgeConstraints(ref0, ref3) }).clip(RoundedCornerShape((9 * getScreenScale()).dp)))
            Text("开始时间", modifier = Modifier.constrainAs(ref5, remember(ref4, ref7) { BadgeConstraintLinks(ref4, ref7) }), color = Color(3725726226L), fontSize = scaledSp(13), fontWeight = FontWeight.Normal)
            Text("结束时间", modifier = Modifier.constrainAs(ref6, remember(ref7, ref4) { EndConstraintLinks(ref7, ref4) }), color = Color(3725726226L), fontSize = scaledSp(13), fontWeight = FontWeight.Normal)
            Image(ColorPainter(Color.Transparent), contentDescription = null, modifier = Modifier.size((51 * getScreenScale()).dp, (2 * getScreenScale()).dp).constrainAs(ref7, remember(ref0, ref4) { PopupChainConstraints(ref0, ref4) }).background(Brush.horizontalGradient(0.0f to Color.Transparent, 0.5f to Color(4280848625L), 1.0f to Color.Transparent)))
            Image(ColorPainter(Color.Transparent), contentDescription = null, modifier = Modifier.size((getScreenScale() * 140).dp, (getScreenScale() * 32).dp).constrainAs(ref8, remember(ref5, ref7) { PopupCenterConstraints(ref5, ref7) }).background(Color.White, RoundedCornerShape(50)).border((getScreenScale() * 1).dp, Color(4290305791L), RoundedCornerShape(50)).clickWithSound(onClick = remember { StartTimeSelectAction(currentIndex, currentStep) }))
            Image(ColorPainter(Color.Transparent), contentDescription = null, modifier = Modifier.size((140 * getScreenScale()).dp, (getScreenScale() * 32).dp).constrainAs(ref9, remember(ref6, ref7) { PrivilegeThreeWayConstraints(ref6, ref7) }).background(Color.White, RoundedCornerShape(50)).border((1 * getScreenScale()).dp, Color(4290305791L), RoundedCornerShape(50)).clickWithSound(onClick = remember { EndTimeConfirmAction(currentIndex, currentStep) }))
            val startCal = currentSelectStartTime.value
            // Reading the start time here makes this text recompose whenever a new start date is
            // picked.
            Text(fragment.formatCalendar(startCal), modifier = Modifier.constrainAs(ref10, remember(ref8) { PrivilegeIconConstraints(ref8) }), color = Color(4280848625L), fontSize = scaledSp(15), fontWeight = FontWeight.SemiBold)
            val endCal = currentSelectEndTime.value
            Text(fragment.formatCalendar(endCal), modifier = Modifier.constrainAs(ref11, remember(ref9) { PrivilegeTextConstraint(ref9) }), color = Color(4280848625L), fontSize = scaledSp(15), fontWeight = FontWeight.SemiBold)
            Image(painterResource(R.drawable.icon_arrow_down), contentDescription = null, modifier = Modifier.size((getScreenScale() * 11).dp).constrainAs(ref12, remember(ref8) { StartArrowConstraints(ref8) }))
            Image(painterResource(R.drawable.icon_arrow_down), contentDescription = null, modifier = Modifier.size((11 * getScreenScale()).dp).constrainAs(ref13, remember(ref9) { EndArrowConstraints(ref9) }))
            // False once some of the selected months already carry the privilege
            val allMonthsAvailable = remember { mutableStateOf(true) }
            val selectedRange = remember {
                // Remembered without keys, so the calculation object built on first composition is
                // kept; its value is recomputed only when the states it reads change.
                derivedStateOf(ConstrainStartBottomEighteen(newsAudioPrivilege, allMonthsAvailable, fragment, currentSelectStartTime, currentSelectEndTime))
            }
            // The month count is the size of the derived range, and the note is appended only once
            // some month is already covered.
            Text("课程有效时间 ${fragment.formatCalendar(currentSelectStartTime.value)}～${fragment.formatCalendar(currentSelectEndTime.value)} 共${selectedRange.value.size}个月${if (allMonthsAvailable.value) "" else "，部分月份已有权益"}", modifier = Modifier.constrainAs(ref14, remember(ref0, ref4, ref3) { MonthLimitCheckSuspend(ref0, ref4, ref3) }), color = Color(3088192018L), fontSize = scaledSp(11), fontWeight = FontWeight.Normal)
            // Keyed on the current range, so the effect restarts, and any earlier run is
            // cancelled, each time the selected months change.
            LaunchedEffect(selectedRange.value, remember(newsAudioPrivilege, fragment) { ConstrainBaselineToSelf(newsAudioPrivilege, fragment, selectedRange) })
            // The State itself is handed over, not its value, so a click uses whatever product has
            // loaded by then.
            val clickWithSound = Modifier.size((getScreenScale() * 297).dp, (getScreenScale() * 36).dp).constrainAs(ref16, remember(ref0, ref3) { ConstrainVerticalChainOffset(ref0, ref3) }).clickWithSound(onClick = remember(dialog, productState) { BuyPrivilegeAction(dialog, productState, selectedRange) })
            val brush = Brush.horizontalGradient(0.0f to Color(4294921472L), 1.0f to Color(4294937130L))
            val annotatedString = buildAnnotatedString {
                withStyle(SpanStyle(fontSize = scaledSp(21), fontWeight = FontWeight.SemiBold)) {
                    // Prices are in hundredths; a salePrice of 1990 shows as "¥19.9", and a
                    // missing product shows as "¥0.0".
                    append("¥" + (productState.value?.product?.salePrice ?: 0) / 100.0f)
                }
                append(" ")
                // The struck-through original price is shown only when the discount flag is
                // exactly true; a missing product counts as no discount.
                if (productState.value?.product?.isHasDiscount == true) {
                    withStyle(SpanStyle(fontSize = scaledSp(11), fontWeight = FontWeight.ExtraLight, baselineShift = BaselineShift(0.23f), textDecoration = TextDecoration.LineThrough)) {
                        append("原价¥" + (productState.value?.product?.originPrice ?: 0) / 100.0f)
                    }
                }
                append(" ")
                withStyle(SpanStyle(fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold, baselineShift = BaselineShift(0.2f))) {
                    append("立即购买")
                }
            }
            tagText(modifier = clickWithSound, brush = brush, text = annotatedString, color = Color.White)
            // This second button appears only with a star product, which is also when the popup
            // grows from 277 to 321 scaled units.
            if (productState.value?.starProduct != null) {
                val clickWithSound2 = Modifier.size((getScreenScale() * 297).dp, (36 * getScreenScale()).dp).constrainAs(ref17, remember(ref0, ref16) { ConstrainStartAndBottomFourteen(ref0, ref16) }).clickWithSound(onClick = remember(fragment, productState, dialog) { PurchaseButtonClick(fragment, dialog, productState, selectedRange) })
                val annotatedString2 = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = scaledSp(11), fontWeight = FontWeight.ExtraLight, baselineShift = BaselineShift(0.05f))) {
                        append("使用" + productState.value?.starProduct?.starNum + "星星币")
                    }
                    append("  ")
                    withStyle(SpanStyle(fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold)) {
                        append("立即兑换")
                    }
                }
                tagText(modifier = clickWithSound2, backgroundColor = Color(4294961632L), text = annotatedString2, color = Color(4294922243L))
            }
            // A missing note becomes an empty line of text, so its reference still gets laid out.
            Text(productState.value?.note ?: "", modifier = Modifier.constrainAs(ref18, remember(ref0) { NoteConstraints(ref0) }), color = Color(4294922243L), fontSize = scaledSp(11), fontWeight = FontWeight.Normal)
        }
        // Helpers added during this composition need the measure policy to be refreshed
        if (scope.helpersHashCode != helperCount) {
            // Runs only after this composition is applied, so the callback never sees a half-built
            // set of helpers.
            SideEffect(onHelpersChanged)
        }
    }
}
