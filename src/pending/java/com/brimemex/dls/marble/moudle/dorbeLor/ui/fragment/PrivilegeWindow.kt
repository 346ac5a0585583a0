/*
 * Shows a dialog for browsing the months of a privilege period between info.startDate and
 * info.endDate. PrivilegeWindowContent builds two remembered Calendar states: d for the selected
 * month and lastDate as a jump target. stageA chooses whether Privilege or PrivilegePopup draws
 * them; both screens get the same states, so a selection made on one carries over to the other.
 * Month arrows step with a linear year*12+month counter and pass over months for which
 * haveMonthPrivilege returns false; Privilege also steps by year and by quarter. Each screen
 * writes the shared Constraints scale and Space gap during composition, before its layout reads
 * them.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import java.util.Calendar
import kotlin.math.max
import app.certificate.PrivilegeInfo

/**
 * fragment supplies date conversion, time zone setup and the privilegeDialog field that is cleared
 * on dismiss. index is used as the calendar year of the initially selected month.
 */
class PrivilegeWindow(
    private val fragment: NewsAudioPlayFragment,
    private val info: PrivilegeInfo,
    private val index: Int
) {

    /**
     * Runs on every recomposition: it hides the system bars, reinstalls the dismiss listener and
     * recomputes startD and endD. d and lastDate are built once by remember and keep their first
     * values.
     */
    @Composable
    fun PrivilegeWindowContent(
        dialog: ComposeKernelDialog
    ){
        // When the dialog has no window, hiding the system bars is skipped.
        dialog.requireDialog().window?.run {
            hideSystemBars()
        }
        // stageA picks the screen, 0 for Privilege and 1 for PrivilegePopup; stageB is only passed
        // along and used as an effect key.
        val stageA = remember { mutableIntStateOf(0) }
        val stageB = remember { mutableIntStateOf(0) }
        LaunchedEffect(stageA.intValue,stageB.intValue) {
            // stageA 或 stageB 变化时都会重新开始协程
            PrivilegePopupShower(stageA,stageB)
        }
        // Each call replaces the previous listener, so only one listener clears
        // fragment.privilegeDialog when the dialog closes.
        dialog.requireDialog().setOnDismissListener {
            fragment.privilegeDialog = null
        }
        // These are not remembered, so they are new Calendar objects on every recomposition.
        val startD = fragment.toCalendar(info.startDate)
        val endD = fragment.toCalendar(info.endDate)

        // Initial month in year index. firstOrNull { it == 0 } yields 0 or null, and indexOf then
        // finds the first entry equal to that value. Example: [3, 0, 0] gives index 1, February;
        // [3, 5] gives null, indexOf(null) is -1, and max clamps it to January. A null map or a
        // missing year also gives January, while the day of month and the time stay as they are
        // now.
        val d = remember {
            val c = Calendar.getInstance()
            fragment.applyTimeZone(c)
            c.set(Calendar.YEAR,index)
            val y = index.toString()
            val ms = info.privilegeMap?.get(y)
            if (ms != null) {
                val mm = ms.firstOrNull { it == 0 }
                c.set(Calendar.MONTH,max(ms.indexOf(mm),0))
            }else{
                c.set(Calendar.MONTH,0)
            }
            mutableStateOf<Calendar>(c)
        }
        // This is the latest month in the start..end range whose entry is 0, searched from the end
        // year backwards. If no year has such a month, the calendar keeps the current date. A null
        // mm makes the search match the last null entry in range, if there is one.
        val lastDate = remember {
            // Starts from the current date; this is the value kept when no month in the period
            // matches.
            val c = Calendar.getInstance()
            fragment.applyTimeZone(c)
            // Years run from the end year down to the start year, so the first hit is the latest;
            // if the end year is before the start year, the range is empty.
            for (ly in endD[Calendar.YEAR] downTo startD[Calendar.YEAR]){
                val ms = info.privilegeMap?.get(ly.toString())
                if (ms != null){
                    val mm = ms.lastOrNull { it == 0 }
                    // lo and hi narrow the month range only in the period's boundary years.
                    // Example: with start November 2023 (month 10) and end February 2024 (month
                    // 1), 2024 searches 0..1 and 2023 searches 10..lastIndex.
                    val lo = if (ly == startD[Calendar.YEAR]) startD[Calendar.MONTH] else 0
                    val hi = if (ly == endD[Calendar.YEAR]) endD[Calendar.MONTH] else ms.lastIndex
                    // indices caps the search at the list's size, and a lo greater than hi finds
                    // nothing, giving -1.
                    val m = ms.indices.lastOrNull { it in lo..hi && ms[it] == mm } ?: -1
                    if (m>=0){
                        c.set(Calendar.YEAR,ly)
                        c.set(Calendar.MONTH,m)
                        break
                    }
                }

            }
            mutableStateOf<Calendar>(c)
        }
        // Any stageA value other than 0 or 1 draws nothing.
        when(stageA.intValue){
            0->{
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    Privilege(dialog,stageA,stageB,d,lastDate)
                }
            }
            1->{
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    PrivilegePopup(stageA,stageB,d,lastDate,startD,endD)
                }
            }
        }
    }

    /**
     * Main screen: a fixed-size card with the month header and a jump button, plus a next-year
     * label and two quarter buttons, all of which edit d within startD..endD.
     */
    @Composable
    fun ConstraintLayoutScope.Privilege(
        dialog: ComposeKernelDialog,
        stageA: MutableIntState,
        stageB: MutableIntState,
        d: MutableState<Calendar>,
        lastDate: MutableState<Calendar>
    ) {
        val (title,leftButton,yearButton,buttonLeft,buttonRight,buttonGone,subscribe) = createRefs()

        // Constraints.value is set from screens.value.width before any child reads it. Every size
        // and margin below is a multiple of it, so the layout scales with screen width.
        val screens = screens
        Constraints.value = screens.value.width
        // Space starts at 0 on each composition and becomes 20 units only when the left arrow is
        // drawn, so the gap before the right arrow exists only when both arrows show.
        Space.value = 0.dp
        // Fresh copies of the period bounds, read by the arrow, year and quarter handlers below.
        val startD = fragment.toCalendar(info.startDate)
        val endD = fragment.toCalendar(info.endDate)
        // Card of 436 by 555 units, inset 25 units from each side and 50 from the top.
        Column(modifier = Modifier
            .ptConstrainAs(title) {
                start.linkTo(parent.start, margin = Constraints.value * 25)
                end.linkTo(parent.end, margin = Constraints.value * 25)
                top.linkTo(parent.top, margin = Constraints.value * 50)
                width = Constraints.value * 436
                height = Constraints.value * 555
                enabled = false
            }
        ) {
            // dismiss closes the dialog, which runs the listener that clears
            // fragment.privilegeDialog; zIndex 3 keeps this button above the card's other layers.
            Image(
                painter = painterResource(id = R.drawable.base_close_red),
                contentDescription = "title",
                modifier = Modifier
                    .ptConstrainAs(
                        buttonGone,
                        Size(Constraints.value * 82, Constraints.value * 82),
                        refOpen = {
                            end.linkTo(parent.end, margin = Constraints.value * 15)
                            top.linkTo(parent.top, margin = Constraints.value * 15)
                        }
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        dialog.dismiss()
                    }.zIndex(3f)
            )
            // weight(1f) lets the Box take the Column height left over after the close button.
            Box(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .ptConstrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            ) {
                Image(
                    modifier = Modifier
                        .zIndex(1f),
                    painter = painterResource(id = R.drawable.teen_news_ladder_privilege_title),
                    contentDescription = "title",
                )
                Row (
                    modifier = Modifier
                        .ptConstrainAs(title) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, margin = Constraints.value * 30)
                        }
                        .zIndex(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {

                    Spacer(modifier = Modifier.weight(1f))
                    // The left arrow appears when the selected year is after the start year or the
                    // selected month number is after the start month number.
                    if (d.value[Calendar.YEAR] > startD[Calendar.YEAR] || d.value[Calendar.MONTH] > startD[Calendar.MONTH]) {
                        Image(
                            modifier = Modifier
                                .width(Constraints.value * 50)
                                .height(Constraints.value * 50)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // ld counts months linearly as year*12 + month. Example: March
                                    // 2024 is 2024*12 + 2 = 24290; one step back is 24289, which
                                    // gives year 2024 and month 1, February. From January 2024
                                    // (24288), one step gives 24287, December 2023.
                                    var ld =
                                        d.value[Calendar.YEAR] * 12 + d.value[Calendar.MONTH]

                                    // Keeps stepping back until a month has privilege or the start
                                    // bound is reached. A null map stops after one step.
                                    val c = d.value.clone() as Calendar
                                    // The loop works on a clone that is assigned at the end, so
                                    // d.value is replaced with a new object once instead of being
                                    // edited at each step.
                                    do {
                                        ld -= 1
                                        val y = ld / 12
                                        c[Calendar.YEAR] = y
                                        c[Calendar.MONTH] = ld - (y * 12)
                                        // Stops once both fields are at or below the start's.
                                        // Example: with start November 2023, stepping from
                                        // December 2023 stops on November even if that month has
                                        // no privilege.
                                        if (c[Calendar.YEAR] <= startD[Calendar.YEAR] && c[Calendar.MONTH] <= startD[Calendar.MONTH]) {
                                            break
                                        }
                                    } while (info.privilegeMap?.haveMonthPrivilege(
                                            c[Calendar.YEAR],
                                            c[Calendar.MONTH]
                                        ) == false
                                    )
                                    d.value = c

                                },
                            painter = painterResource(id = R.drawable.teen_news_ladder_privilege_left),
                            contentDescription = "title",
                        )
                        Space.value = Constraints.value * 20
                    }
                    // The header text is d formatted with the given pattern; it recomposes when
                    // d.value is replaced.
                    Text(
                        text = d.value.format("yyyy年MM月"),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = (Constraints.value * 56).toSp(),
                        fontFamily = labelPingFangSFFontFamily(), fontWeight = FontWeight(700)
                    )
                    // The right arrow appears when the selected year is before the end year or the
                    // selected month number is before the end month number.
                    if (d.value[Calendar.YEAR] < endD[Calendar.YEAR] || d.value[Calendar.MONTH] < endD[Calendar.MONTH]) {
                        Spacer(modifier =  Modifier.width(Space.value))
                        Image(
                            modifier = Modifier
                                .width(Constraints.value * 50)
                                .height(Constraints.value * 50)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Same linear count, stepping forward. Example: December 2023
                                    // is 24287; adding one gives 24288, which is year 2024, month
                                    // 0, January.
                                    var ld =
                                        d.value[Calendar.YEAR] * 12 + d.value[Calendar.MONTH]

                                    val c = d.value.clone() as Calendar
                                    do {
                                        ld += 1
                                        val y = ld / 12
                                        c[Calendar.YEAR] = y
                                        c[Calendar.MONTH] = ld - (y * 12)
                                        // Stops once both fields are at or beyond the end's, so
                                        // the end month is reached even when it has no privilege.
                                        if (c[Calendar.YEAR] >= endD[Calendar.YEAR] && c[Calendar.MONTH] >= endD[Calendar.MONTH]) {
                                            break
                                        }
                                    } while (info.privilegeMap?.haveMonthPrivilege(
                                            c[Calendar.YEAR],
                                            c[Calendar.MONTH]
                                        ) == false
                                    )
                                    d.value = c

                                },
                            painter = painterResource(id = R.drawable.teen_news_ladder_privilege_right),
                            contentDescription = "title",
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Jump button, padded 450 units down and centered in the Box; it moves d to
                // lastDate's year and month.
                Image(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(top = Constraints.value * 450)
                        .height(Constraints.value * 105)
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Changes the Calendar held by d in place and keeps its day of month,
                            // instead of assigning a new value to d as the arrows do.
                            d.value.set(
                                lastDate.value[Calendar.YEAR],
                                lastDate.value[Calendar.MONTH],
                                d.value[Calendar.DAY_OF_MONTH]
                            )
                        },
                    painter = painterResource(id = R.drawable.teen_news_ladder_go_to_exchange),
                    contentDescription = "title",
                )
                // Drawn last but with the default zIndex, so the zIndex 1 title, header and jump
                // button stay above this background.
                Image(
                    painter = painterResource(id = R.drawable.playdetail_diy_popup_bg),
                    contentDescription = "",
                )
            }

        }
        // Label showing the year after the selected one, placed relative to the subscribe
        // reference.
        Column(modifier = Modifier
            .ptConstrainAs(yearButton) {
                start.linkTo(subscribe.end)
                top.linkTo(subscribe.bottom)
                end.linkTo(subscribe.end, margin = Constraints.value * 20)
                enabled = false
            }) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .height(Constraints.value * 74)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // At or past the end year, the click does nothing.
                        if (d.value[Calendar.YEAR] >= endD[Calendar.YEAR]) return@clickable
                        // The year moves forward in place; the month is kept unless the new year's
                        // list has a positive entry.
                        d.value.set(Calendar.YEAR,d.value[Calendar.YEAR] + 1)
                        val y = info.privilegeMap?.get(d.value[Calendar.YEAR].toString())
                        // The month becomes the index of the first positive entry. Example: [null,
                        // 0, 2, 5] gives index 2, March. A list with no positive entry, or no list
                        // at all, leaves the month unchanged.
                        if (y != null && y.any { it != null && it > 0 }){
                            val mth = y.first { it != null && it > 0 }
                            val mthIndex = y.indexOf(mth)
                            d.value.set(Calendar.MONTH,max(mthIndex,0))
                        }
                    }
                    .padding(horizontal = Constraints.value * 12)
                    .zIndex(2f),
                text = "${d.value[Calendar.YEAR] + 1}年",
                color = Color(0xFF727272), fontSize = (Constraints.value * 40).toSp(),
                fontFamily = labelPingFangSCFontFamily(),
                lineHeight =  (Constraints.value * 50).toSp(),
                letterSpacing = 0.38f.sp,
            )
        }
        // mxY is the last quarter index, 0 to 3, reachable in the selected year. In the end year
        // it is the end month's quarter, for example August (7) gives 2; otherwise it is 3. Clicks
        // use the value from the last composition.
        val mxY = if (d.value[Calendar.YEAR] == endD[Calendar.YEAR]) {
            endD[Calendar.MONTH] / 3
        } else {
            3
        }
        // mnY is the first reachable quarter index. In the start year it is the start month's
        // quarter, for example November (10) gives 3; otherwise it is 0.
        val mnY = if (d.value[Calendar.YEAR] == startD[Calendar.YEAR]) {
            startD[Calendar.MONTH] / 3
        } else {
            0
        }
        // Both quarter buttons sit 1600 units below the parent's bottom, one at the left and one
        // at the right, drawn above the card with zIndex 2.
        Box(modifier = Modifier
            .zIndex(2f)
            .ptConstrainAs(buttonLeft) {
                top.linkTo(parent.bottom, margin = Constraints.value * 1600)
                start.linkTo(parent.start, margin = Constraints.value * 40)
            },
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .height(Constraints.value * 66)
                    .width(Constraints.value * 66)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Moves back one quarter. From the first quarter it moves to October of
                        // the previous year; at the start bound it stays where it is.
                        val ny1 = d.value[Calendar.MONTH] / 3  - 1
                        // Blocks moving before mnY while the selection is in or before the start
                        // year.
                        if (ny1 < mnY && d.value[Calendar.YEAR] <= startD[Calendar.YEAR]) return@clickable
                        if (ny1 < 0){
                            // Example: February is month 1, quarter 0, so ny1 is -1 and ny becomes
                            // 4 + -1 = 3, which is month 9.
                            val ny = if (ny1 < mnY) 4 + ny1 else ny1
                            d.value.set(Calendar.YEAR,d.value[Calendar.YEAR] - 1)
                            d.value.set(Calendar.MONTH, ny * 3)
                        }else{
                            // Within the year, the month snaps to the first month of the quarter.
                            // Example: May (4) is quarter 1, so ny1 is 0 and the month becomes
                            // January.
                            d.value.set(Calendar.MONTH,ny1 * 3)
                        }
                    },
                painter = painterResource(id = if (d.value[Calendar.YEAR] > startD[Calendar.YEAR] || d.value[Calendar.MONTH] / 3 > mnY) {
                    R.drawable.teen_news_ladder_privilege_year_button_left
                } else {
                    R.drawable.teen_news_ladder_privilege_year_button_left_disable
                }),
                contentDescription = "title"
            )
        }
        Box(modifier = Modifier
            .zIndex(2f)
            .ptConstrainAs(buttonRight) {
                top.linkTo(parent.bottom, margin = Constraints.value * 1600)
                end.linkTo(parent.end, margin = Constraints.value * 40)
            },
            contentAlignment = Alignment.Center) {
            Image(
                modifier = Modifier
                    .height(Constraints.value * 66)
                    .width(Constraints.value * 66)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Moves forward one quarter. A quarter of 4 moves to January of the
                        // next year.
                        val ny1 = d.value[Calendar.MONTH] / 3 + 1
                        // Blocks moving past mxY while the selection is in or after the end year.
                        if (ny1 > mxY && d.value[Calendar.YEAR] >= endD[Calendar.YEAR]) return@clickable
                        if (ny1 > 3){
                            // ny1 here is 4, which is above mxY (at most 3), so the result is
                            // January of the next year. Example: November (10) is quarter 3, which
                            // gives 4.
                            val ny = if (ny1 > mxY) 0 else ny1
                            d.value.set(Calendar.YEAR,d.value[Calendar.YEAR] + 1)
                            d.value.set(Calendar.MONTH,ny * 3)
                        }else{
                            // Example: May (4) is quarter 1, so the month becomes July (6).
                            d.value.set(Calendar.MONTH,ny1 * 3)
                        }
                    },
                painter = painterResource(id = if (d.value[Calendar.YEAR] < endD[Calendar.YEAR] || d.value[Calendar.MONTH] < endD[Calendar.MONTH]) {
                    R.drawable.teen_news_ladder_privilege_year_button_right
                } else {
                    R.drawable.teen_news_ladder_privilege_year_button_right_disable
                }),
                contentDescription = "title"
            )
        }
    }

    /**
     * Stage 1 screen: a full-size layer under a gradient header card with month arrows, with
     * buttons placed below it. It edits the same d and lastDate as Privilege.
     */
    @Composable
    fun ConstraintLayoutScope.PrivilegePopup(
        stageA: MutableIntState,
        stageB: MutableIntState,
        d: MutableState<Calendar>,
        lastDate: MutableState<Calendar>,
        startD: Calendar,
        endD: Calendar
    ) {
        val (title, fog, goGet, goExchange, exchangeInstructions, buttonGone, subscribe, p, detail, privilegeDetailA, privilegeDetailB, privilegeDetailC) = createRefs()
        // Writes the same Constraints and Space values as Privilege, so both screens scale alike.
        val screens = screens
        Constraints.value = screens.value.width
        Space.value = 0.dp
        // Spans the whole parent at zIndex 1, under the header and buttons drawn at 2 and 3.
        Box(
            modifier = Modifier
                .ptConstrainAs(fog) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .background(
                    color = Color(0),
                    shape = RoundedCornerShape(0.dp)
                )
                .zIndex(1f)
        )
        // Sets stageA to 0, which switches back to Privilege instead of closing the dialog.
        Image(
            painter = painterResource(id = R.drawable.base_close_white),
            contentDescription = "title",
            modifier = Modifier
                .ptConstrainAs(
                    buttonGone,
                    Size(Constraints.value * 82, Constraints.value * 82),
                    refOpen = {
                        top.linkTo(title.bottom, margin = Constraints.value * 34)
                        end.linkTo(title.end, margin = Constraints.value * 24)
                    }
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    stageA.intValue = 0
                }
                .zIndex(2f)
        )
        // Header card, 32 units in from each side and 314 from the top. The gradient stops are
        // scaled by Constraints, so they stretch with screen width.
        Box(
            modifier = Modifier
                .ptConstrainAs(title) {
                    start.linkTo(parent.start, margin = Constraints.value * 32)
                    end.linkTo(parent.end, margin = Constraints.value * 32)
                    top.linkTo(parent.top, margin = Constraints.value * 314)
                    height = Dimension.fillToConstraints
                }
                .background(
                    brush = Brush.verticalGradient(
                        0.6610f to Color(0xFF00AEFF),
                        1.0000f to Color(0xFF9D5DFF),
                        startY = 0.00f * Constraints.value,
                        endY = 121.00f * Constraints.value
                    ), shape = RoundedCornerShape((Constraints.value * 30).toDp())
                )
                .zIndex(2f)
        ) {
            Row(
                modifier = Modifier
                    .ptConstrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top, margin = Constraints.value * 10)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                Spacer(modifier = Modifier.weight(1f))
                // Same month stepping as in Privilege, bounded by the startD and endD passed in
                // from PrivilegeWindowContent.
                if (d.value[Calendar.YEAR] > startD[Calendar.YEAR] || d.value[Calendar.MONTH] > startD[Calendar.MONTH]) {
                    Image(
                        modifier = Modifier
                            .width(Constraints.value * 50)
                            .height(Constraints.value * 50)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Example: March 2024 gives 24290, so one step back is February
                                // 2024.
                                var ld = d.value[Calendar.YEAR] * 12 + d.value[Calendar.MONTH]
                                val c = d.value.clone() as Calendar
                                do {
                                    ld -= 1
                                    val y = ld / 12
                                    c[Calendar.YEAR] = y
                                    c[Calendar.MONTH] = ld - (y * 12)
                                    if (c[Calendar.YEAR] <= startD[Calendar.YEAR] && c[Calendar.MONTH] <= startD[Calendar.MONTH]) {
                                        break
                                    }
                                } while (info.privilegeMap?.haveMonthPrivilege(
                                        c[Calendar.YEAR],
                                        c[Calendar.MONTH]
                                    ) == false
                                )
                                d.value = c

                            },
                        painter = painterResource(id = R.drawable.teen_news_ladder_privilege_left),
                        contentDescription = "title",
                    )
                    Space.value = Constraints.value * 20
                }
                Text(
                    text = d.value.format("yyyy年MM月"),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = (Constraints.value * 56).toSp(),
                    fontFamily = labelPingFangSFFontFamily(), fontWeight = FontWeight(700)
                )
                // The right arrow follows the same rule as in Privilege.
                if (d.value[Calendar.YEAR] < endD[Calendar.YEAR] || d.value[Calendar.MONTH] < endD[Calendar.MONTH]) {
                    Spacer(modifier =  Modifier.width(Space.value))
                    Image(
                        modifier = Modifier
                            .width(Constraints.value * 50)
                            .height(Constraints.value * 50)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Example: December 2023 gives 24287, so one step forward is
                                // January 2024.
                                var ld = d.value[Calendar.YEAR] * 12 + d.value[Calendar.MONTH]
                                val c = d.value.clone() as Calendar
                                do {
                                    ld += 1
                                    val y = ld / 12
                                    c[Calendar.YEAR] = y
                                    c[Calendar.MONTH] = ld - (y * 12)
                                    if (c[Calendar.YEAR] >= endD[Calendar.YEAR] && c[Calendar.MONTH] >= endD[Calendar.MONTH]) {
                                        break
                                    }
                                } while (info.privilegeMap?.haveMonthPrivilege(
                                        c[Calendar.YEAR],
                                        c[Calendar.MONTH]
                                    ) == false
                                )
                                d.value = c

                            },
                        painter = painterResource(id = R.drawable.teen_news_ladder_privilege_right),
                        contentDescription = "title",
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // Moves d in place to lastDate's year and month and keeps the day of month.
        Image(
            modifier = Modifier
                .ptConstrainAs(goGet) {
                    top.linkTo(title.bottom, margin = Constraints.value * 344)
                    centerHorizontallyTo(parent)
                }
                .height(Constraints.value * 99)
                .zIndex(3f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    d.value.set(lastDate.value[Calendar.YEAR], lastDate.value[Calendar.MONTH], d.value[Calendar.DAY_OF_MONTH])
                },
            painter = painterResource(id = R.drawable.teen_news_ladder_get_to_exchange),
            contentDescription = "title",
        )
        // Writes 1 to stageA, the value that already selects this screen.
        Image(
            modifier = Modifier
                .zIndex(3f)
                .ptConstrainAs(goExchange) {
                    // The buttons are stacked under the header at 344, 450 and 587 units, each
                    // centered horizontally.
                    top.linkTo(title.bottom, margin = Constraints.value * 450)
                    centerHorizontallyTo(parent)
                }
                .height(Constraints.value * 99)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    stageA.intValue = 1
                },
            painter = painterResource(id = R.drawable.teen_news_ladder_go_to_exchange),
            contentDescription = "title",
        )
        Image(
            modifier = Modifier
                .zIndex(3f)
                .ptConstrainAs(exchangeInstructions) {
                    top.linkTo(title.bottom, margin = Constraints.value * 587)
                    centerHorizontallyTo(parent)
                }
                .width(Constraints.value * 95)
                .height(Constraints.value * 32)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                },
            painter = painterResource(id = R.drawable.teen_news_ladder_exchange_instructions),
            contentDescription = "title",
        )
        // Row of text and an icon, placed 792 units below the header.
        Row(
            modifier = Modifier
                .ptConstrainAs(p) {
                    top.linkTo(title.bottom, margin = Constraints.value * 792)
                    centerHorizontallyTo(parent)
                }
                .zIndex(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "新人专享隐私特权",
                color = Color(0xFFB7B7B7),
                textAlign = TextAlign.Center,
                fontFamily = labelPingFangSCFontFamily(),
                lineHeight = 25.04.sp,
                fontWeight = FontWeight.Normal,)
            Image(
                modifier = Modifier
                    .ptConstrainAs(detail) {},
                painter = painterResource(R.drawable.teen_news_ladder_privilege_instructions),
                contentDescription = null
            )
        }
    }

    private suspend fun PrivilegePopupShower(
        stageA: MutableIntState,
        stageB: MutableIntState
    ) {
    }
}
