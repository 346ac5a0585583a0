/*
 * Renders the reading-plan chooser, where the reader picks one of two daily plans and then
 * confirms or cancels. The choice is kept in the Compose state planWay, which both ComposeUI and
 * PlanTypeDialog read. Tapping an option row in ComposeUI writes 1 or 2 into it, and Compose
 * redraws the radio buttons and label colours to match. ComposeUI creates one EditPlanPresenter
 * and attaches it on first composition; the confirm button calls that presenter, and cancel calls
 * dismiss(). PlanTypeDialog is a separate modal sheet with its own planType, seeded from
 * readPlanWay, which it hands out through onConfirm.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PlainTooltipBox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.base.ActivityContext

/**
 * Serves as the MvpView for EditPlanPresenter on top of a bottom-sheet dialog fragment. ComposeUI
 * supplies all of the visible content, and the cancel button closes it through dismiss().
 */
@ActivityContext
class EditPlanActivity : MvpView, MvpBottomSheetDialogFragment<EditPlanPresenter>() {
    /**
     * Sealed, so a when over IPostResultEvent can cover success, error and progress without an
     * else branch.
     */
    sealed class IPostResultEvent {
        /**
         * Carries the result string of a success. As a plain class without an equals override, two
         * instances are equal only if they are the same object.
         */
        class PostResultSucc(val result: String): IPostResultEvent()
        class PostResultError(val result: String): IPostResultEvent() // 上报文件队列完成，可能有一部分文件上报失败
        /**
         * Describes a step in a run as index out of total, with a url attached to that step.
         */
        class PostResultProgress(val total: Int, val index: Int, val url: String): IPostResultEvent() {
            /**
             * Equality compares only index and url and ignores total. For example, (total 5, index
             * 2, url u) equals (total 7, index 2, url u).
             */
            override fun equals(other: Any?): Boolean {
                // Any other type, null included, is unequal. This check also smart-casts other so
                // its index and url can be read below.
                if (other !is PostResultProgress) return false
                return index == other.index && url == other.url
            }
        }
    }


    /**
     * 阅读计划方式
     * 1: 1天1个（默认）
     * 2: 1天2个
     * @see EditPlanActivity.PlanTypeDialog
     */
    var planWay by mutableIntStateOf(1)

    /**
     * Builds the whole sheet body: two selectable plan rows backed by planWay, a cancel and
     * confirm button row, and a fixed hint line. Every size goes through dp(density), using the
     * density read once below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeUI() {

        // remember keeps a single presenter across recompositions, so taps on confirm always reach
        // the same instance. The class itself is passed for both constructor arguments.
        val presenter = remember {
            EditPlanPresenter(this, this)
        }.also {
            // Keyed on Unit, this effect runs once, when ComposeUI first enters composition, and
            // not on later recompositions. onAttach is therefore called a single time on the
            // remembered presenter.
            LaunchedEffect(Unit) {
                it.onAttach(null)
            }
        }

        // The raw density factor, for example 3.0 on a 480 dpi screen. It is captured once and fed
        // to every dp(density) call in this method.
        val density = LocalDensity.current.density

                // Outer card, 277 by 181 units, with only the top two corners rounded. background
                // comes after clip, so the white fill stays inside the rounded shape.
                Column(
                    modifier = Modifier
                        .width(277.dp(density))
                        .height(181.dp(density))
                        .padding(bottom = 1.dp(density))
                        .clip(shape = RoundedCornerShape(topStart = 10.dp(density), topEnd = 10.dp(density)))
                        .background(Color(0xFFFFFFFF))
                ) {
                    // Options panel holding both plan rows and their separators. offset moves it
                    // up one unit when drawn without changing the space it takes in the column;
                    // clip before background rounds its top corners.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(133.dp(density))
                            .offset(y = -1.dp(density))
                            .clip(shape = RoundedCornerShape(topStart = 10.dp(density), topEnd = 10.dp(density)))
                            .background(color = Color(0xFFFFFFFF))
                    ) {
                        // Hairline separator, 0.5 units tall, above the first option.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(.5.dp(density))
                                .background(Color(0xFFBCB8B1))
                        )
                        // First option row. selectable gives it the radio-button role for
                        // accessibility and makes the whole row the tap target, so a tap anywhere
                        // inside it sets planWay to 1.
                        Row(
                            modifier = Modifier
                                .height(35.50988.dp(density))
                                .padding(top = 12.dp(density), bottom = 13.490221955.dp(density), start = 20.dp(density))
                                .selectable(planWay == 1, role = Role.RadioButton) {
                                    // Writing the state recomposes every reader of it: both radio
                                    // buttons, both label colours and both selectable flags flip
                                    // together.
                                    planWay = 1
                                }
                        ) {
                            // Wraps the info icon in a tooltip that explains plan 1.
                            // containerColor has alpha 0, so only the inner dark rounded Box
                            // shows.
                            PlainTooltipBox(
                                tooltip = {
                                    Box(
                                        modifier = Modifier
                                            .width(168.dp(density))
                                            .padding(6.dp(density))
                                            .background(color = Color(0xFF151517), shape = RoundedCornerShape(5.dp(density))),
                                    ) {
                                        // White 11 sp tip text. The 6-unit padding sits outside
                                        // the dark background, so the text fills 168 - 12 = 156
                                        // units of width.
                                        DefaultText(
                                            text = "即每天会学习一个知识点的环节，如完成蓄力",
                                            style = TextStyle(
                                                fontSize = 11.sp,
                                                color = Color(0xFFFFFFFF),
                                            ),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                        )
                                    }
                                },
                                modifier = Modifier
                                    .height(25.dp(density)),
                                containerColor = Color(0x00FFFFFF),
                            ) {
                                // FillBounds stretches the drawable to a 14.69989-unit square
                                // whatever its own aspect ratio.
                                Image(
                                    painter = painterResource(R.drawable.jihuashuoming),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillBounds,
                                    modifier = Modifier
                                        .width(14.69989.dp(density))
                                        .height(14.69989.dp(density))
                                )
                            }
                            // onClick is null, so the button takes no clicks of its own. Selection
                            // comes only from the row's selectable, and this button just mirrors
                            // planWay == 1.
                            RadioButton(
                                selected = planWay == 1,
                                onClick = null,
                                colors = RadioButtonDefaults.colors(unselectedColor = Color(0xFF212121)),
                                modifier = Modifier
                                    .height(20.dp(density))
                            )
                            // The label turns the accent colour 0xFFf45b4d while plan 1 is chosen,
                            // and the dark text colour otherwise. The 72-unit end padding reserves
                            // space after the text inside the row.
                            DefaultText(
                                text = "1天1个",
                                color = if (planWay == 1) Color(0xFFf45b4d) else Color(0xFF212121),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    lineHeightStyle =
                                    LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.None,
                                    ),
                                ),
                                modifier = Modifier
                                    .padding(start = 8.dp(density), top = 1.dp(density), end = 72.dp(density))
                                    .height(25.dp(density))
                            )
                        }
                        // Separator between the two option rows.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(.5.dp(density))
                                .background(Color(0xFFBCB8B1))
                        )
                        // Second option row, the mirror of the first for value 2. Its height,
                        // padding and styling match the first row, so a change to one row's layout
                        // needs the same change in the other.
                        Row(
                            modifier = Modifier
                                .height(35.50988.dp(density))
                                .padding(top = 12.dp(density), bottom = 13.490221955.dp(density), start = 20.dp(density))
                                .selectable(planWay == 2, role = Role.RadioButton) {
                                    // Only 1 and 2 are written from this screen, so taps here keep
                                    // planWay within those two values.
                                    planWay = 2
                                }
                        ) {
                            // Same tooltip as the first row but for plan 2. This Box also fixes
                            // its height at 39 units, which the first row's tooltip does not.
                            PlainTooltipBox(
                                tooltip = {
                                    Box(
                                        modifier = Modifier
                                            .height(39.dp(density))
                                            .width(168.dp(density))
                                            .padding(6.dp(density))
                                            .background(color = Color(0xFF151517), shape = RoundedCornerShape(5.dp(density))),
                                    ) {
                                        DefaultText(
                                            text = "即每天会学习两个知识点的环节，如完成蓄力、攀登",
                                            style = TextStyle(
                                                fontSize = 11.sp,
                                                color = Color(0xFFFFFFFF),
                                            ),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                        )
                                    }
                                },
                                modifier = Modifier
                                    .height(25.dp(density)),
                                containerColor = Color(0x00FFFFFF),
                            ) {
                                // Same stretched info icon as in the first row.
                                Image(
                                    painter = painterResource(R.drawable.jihuashuoming),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillBounds,
                                    modifier = Modifier
                                        .width(14.69989.dp(density))
                                        .height(14.69989.dp(density))
                                )
                            }
                            // Reflects planWay == 2 and, like the first button, has no click
                            // handler of its own.
                            RadioButton(
                                selected = planWay == 2,
                                onClick = null,
                                colors = RadioButtonDefaults.colors(unselectedColor = Color(0xFF212121)),
                                modifier = Modifier
                                    .height(20.dp(density))
                            )
                            // Label for plan 2. It takes the accent colour only while it is the
                            // current choice.
                            DefaultText(
                                text = "1天2个",
                                color = if (planWay == 2) Color(0xFFf45b4d) else Color(0xFF212121),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    lineHeightStyle =
                                    LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.None,
                                    ),
                                ),
                                modifier = Modifier
                                    .padding(start = 8.dp(density), top = 1.dp(density), end = 72.dp(density))
                                    .height(25.dp(density))
                            )
                        }
                    }
                    // Button row. Each button has weight 1, and spacedBy puts 9 units between
                    // them. On the 277-unit card less 40 units of side padding, each button is
                    // (237 - 9) / 2 = 114 units wide.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp(density), end = 20.dp(density))
                            .fillMaxWidth()
                            .height(48.dp(density)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(9.dp(density))
                    ) {
                        // Cancel button. clip comes before clickable, so the ripple stays inside
                        // the rounded shape. The click only calls dismiss(); it does not call the
                        // presenter or read planWay.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clip(shape = RoundedCornerShape(5.dp(density)))
                                .clickable { dismiss() }
                                .border(
                                    border = BorderStroke(.5.dp(density), Color(0xFFECE7E1)),
                                    shape = RoundedCornerShape(5.dp(density))
                                )
                                .height(48.dp(density))
                                .background(Color(0xFFFFFFFF))
                        ) {
                            // The text is 47 units tall inside the 48-unit button and is centred
                            // horizontally by TextAlign.Center.
                            DefaultText(
                                text = "取消",
                                color = Color(0xFF212121),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    lineHeightStyle =
                                    LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.None,
                                    ),
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(47.dp(density))
                            )
                        }
                        // Confirm button. shadow is applied before clip, so the 4-unit elevation
                        // shadow falls outside the rounded shape; advancedShadow is applied after
                        // clip. padding comes before background, so the red fill is inset 2 units
                        // from the tappable area.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .shadow(
                                    elevation = 4.dp(density), shape = RoundedCornerShape(5.dp(density)),
                                    ambientColor = Color(0x1AF45B4D), spotColor = Color(0x1AF45B4D)
                                )
                                .clip(shape = RoundedCornerShape(5.dp(density)))
                                .advancedShadow(
                                    Color(0x1AF45B4D),
                                    5.dp(density),
                                    2.dp(density),
                                    0.dp(density),
                                    1.dp(density),
                                    0.dp(density),
                                    0.dp(density)
                                )
                                .clickable {
                                    // Passes the literal 1 to the presenter whatever planWay
                                    // holds. This handler does not call dismiss(), so tapping
                                    // confirm leaves the sheet open from this code's side.
                                    presenter.updateRecommendStatus(1)
                                }
                                .height(44.dp(density))
                                .padding(2.dp(density))
                                .fillMaxSize()
                                .background(Color(0xFFF45B4D))
                        ) {
                            // White label that fills the padded red area of the confirm button.
                            DefaultText(
                                text = "确定",
                                color = Color(0xFFFFFFFF),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    lineHeightStyle =
                                    LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.None,
                                    ),
                                ),
                                modifier = Modifier
                                    .fillMaxSize()
                            )
                        }
                    }
                    // Hint row under the buttons. Its wording is fixed to the one-per-day
                    // recommendation, unlike the dialog's hint, which follows planWay.
                    Row(
                        modifier = Modifier
                            .height(20.dp(density))
                            .padding(top = 17.dp(density), bottom = 11.890139621955.dp(density))
                        ,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Sizes the hint area to 275 units wide and the row's height, inset by 4
                        // units of padding on every side.
                        BoxWithConstraints(
                            modifier = Modifier
                                .width(275.dp(density))
                                .fillMaxHeight()
                                .padding(4.dp(density))
                        ) {
                            // ConstraintLayout fills the padded box so the icon can be centred
                            // vertically against its full height.
                            ConstraintLayout(
                                modifier = Modifier
                                    .fillMaxSize()
                            ) {
                                // Only the icon gets a reference. The text has no constraints, so
                                // it is placed at the layout's top-start corner.
                                val imageTishi = createRef()
                                // Static 12 sp text in the app's regular font resource. It does
                                // not change when planWay changes.
                                Text(
                                    text = "系统将按最近7天的学习情况，推荐您调整到1天1个知识点的阅读环节，确定后您可以在“设置”中手动切换",
                                    color = Color(0xFF212121),
                                    textAlign = TextAlign.Left,
                                    style = TextStyle(
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(R.font.app_ps_regular)),
                                        fontSize = 12.sp,
                                        letterSpacing = 0.28666668.sp,
                                    ),
                                    modifier = Modifier
                                )
                                // Hint icon, 16 units square.
                                Image(
                                    painter = painterResource(R.drawable.tishi),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(16.dp(density))
                                        .height(16.dp(density))
                                        .constrainAs(imageTishi) {
                                            // Linking both top and bottom to the parent centres
                                            // the icon vertically. With no start or end link it
                                            // stays at the start edge, where the unconstrained
                                            // text also begins.
                                            this.top.linkTo(parent.top, margin = 0.dp(density), goneMargin = 0.dp(density))
                                            this.bottom.linkTo(parent.bottom, margin = 0.dp(density), goneMargin = 0.dp(density))
                                        }
                                )
                            }
                        }
                    }
                }
    }

    /**
     * Alternative chooser shown as a modal sheet. It keeps its own planType copy and never writes
     * planWay. The choice leaves only through onConfirm(way, onDismiss, empty lambda), so closing
     * after confirmation is left to whatever onConfirm does with those callbacks.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PlanTypeDialog(onDismiss: () -> Unit, onConfirm: (way: Int,(() -> Unit),(() -> Unit)) -> Unit) {
        // Seeded from readPlanWay() when the dialog first composes. remember keeps taps across
        // recompositions, but they are lost once the dialog leaves composition.
        var planType by remember { mutableIntStateOf(readPlanWay()) }
        // Its navigationBarsPadding becomes the bottom padding of the sheet content below.
        val screenState = LocalScreenState.current

        // One selectable plan option; highlighted when it matches the current selection.
        @Composable
        fun PlanTypeItem(itemType: Int, onClick: () -> Unit) {
            // The whole item is the click target. ConstraintLayout places the title, the subtitle
            // and, when selected, a tick.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClick()
                    }
            ) {
                // tv3 is used only when this item is the selected one.
                val (tv1, tv2, tv3) = createRefs()
                // Title chosen by itemType. Any value other than 1 or 2 falls to the third
                // wording, but this dialog builds only items 1 and 2.
                Text(
                    text = when (itemType) {
                        1 -> "1天1个知识点"
                        2 -> "1天1个知识点环节"
                        else -> "1天2个知识点环节"
                    },
                    color = if (itemType == planType) Color(0xFFF75252) else Color(0xFF212937),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .constrainAs(tv1) {
                            // The title sits 12 units from the item's top and start.
                            top.linkTo(parent.top, margin = 12.dp)
                            start.linkTo(parent.start, margin = 12.dp)
                        }
                )
                // Subtitle chosen by the same itemType cases, with the same else fallback.
                Text(
                    text = when (itemType) {
                        1 -> "完成蓄力、攀登、腾跃、达己4个环节"
                        2 -> "1天学习1个知识点环节，如完成蓄力，适合低龄段孩子"
                        else -> "1天学习2个知识点环节，如完成蓄力、攀登"
                    },
                    color = Color(0xFF676C77),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    modifier = Modifier.constrainAs(tv2) {
                        // The subtitle is linked only under the title. With no start link it lines
                        // up at the parent's start, not under the title's 12-unit indent.
                        top.linkTo(tv1.bottom, margin = 0.dp)
                    }
                )
                // The tick shows only for the selected item. Because it compares against planType,
                // the highlight moves as soon as an item is tapped.
                if(itemType == planType) {
                    Image(
                        painter = painterResource(R.drawable.icon_tag_red_tick),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .constrainAs(tv3) {
                                // Top and bottom links centre the tick across the item's height,
                                // and it sits 12 units from the end.
                                this.top.linkTo(parent.top)
                                this.bottom.linkTo(parent.bottom)
                                this.end.linkTo(parent.end, margin = 12.dp)
                            }
                    )
                }
            }
        }

        // onDismissRequest calls onDismiss directly, so dismissing the sheet this way reports no
        // selection.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            dragHandle = {
                Box(Modifier.height(58.dp)) {
                    // Centred drag indicator. The close and confirm icons share this 58-unit
                    // handle Box, so the whole header is drawn as the drag handle.
                    DefaultIcon(
                        painter = painterResource(id = R.drawable.sheet_drag_indicator),
                        modifier = Modifier.align(Alignment.Center),
                        contentDescription = ""
                    )
                    // Close icon at the top start. It calls onDismiss without reporting planType.
                    DefaultIcon(
                        onClick = onDismiss,
                        painter = painterResource(id = R.drawable.icon_close),
                        modifier = Modifier
                            .statusBarsPadding()
                            .align(Alignment.TopStart),
                        contentDescription = ""
                    )
                    // Confirm icon at the top end. It calls onConfirm with the current planType,
                    // onDismiss as the second callback and an empty lambda as the third. It does
                    // not close the sheet itself.
                    DefaultIcon(
                        onClick = {
                            onConfirm(planType, onDismiss) {

                            }
                        },
                        painter = painterResource(id = R.drawable.tag_tick),
                        modifier = Modifier
                            .size(34.dp)
                            .statusBarsPadding()
                            .align(Alignment.TopEnd),
                        contentDescription = ""
                    )
                }
            },
            containerColor = Color.White,
            scrimColor = Color(0x66212121)
        ) {
            // heightIn(279.dp) sets only a minimum height, so the content may grow taller but
            // never shrinks below 279 dp.
            Column(
                modifier = Modifier
                    .heightIn(279.dp)
                    .padding(bottom = screenState.navigationBarsPadding)
            ) {
                // Sheet title, centred horizontally 24 dp below the handle.
                DefaultText(
                    text = "设置阅读计划",
                    color = defaultTextColor,
                    style = TextStyle(
                        fontWeight = FontWeight(510),
                        fontFamily = appFonts.PingFangSCSemiBold,
                        fontSize = 19.sp,
                        lineHeight = 19.sp,
                        letterSpacing = 0.2.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp)
                )
                // Card holding both items. shadow with clip = false draws a soft 16 dp shadow
                // around a 10 dp rounded shape, while the white background is painted as a plain
                // rectangle.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(top = 18.dp, start = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .shadow(16.dp, RoundedCornerShape(10.dp), clip = false, spotColor = Color(
                            0x0D000000
                        )
                        )
                        .background(defaultWhite)
                ) {
                    // The three refs form a vertical chain: item 1, then the divider linked under
                    // it, then item 2 linked under the divider.
                    val (planType1, planType2, divider) = createRefs()
                    // Item 1 is anchored to the card's top.
                    Box(Modifier.constrainAs(planType1) { top.linkTo(parent.top) }) {
                        // Tapping item 1 sets only the local planType; planWay is untouched.
                        PlanTypeItem(itemType = 1) {
                            planType = 1
                        }
                    }
                    // Divider linked under item 1. Item 2 is positioned from this divider, so
                    // moving or removing it shifts item 2 as well.
                    Divider(
                        color = Color(0x14212121), modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp)
                            .constrainAs(divider) {
                                top.linkTo(planType1.bottom)
                            }
                    )
                    // Item 2 starts directly below the divider.
                    Box(Modifier.constrainAs(planType2) { top.linkTo(divider.bottom) }) {
                        // Tapping item 2 sets planType to 2, which moves the highlight and tick
                        // from item 1 to item 2.
                        PlanTypeItem(itemType = 2) {
                            planType = 2
                        }
                    }
                }
                // This hint is built from planWay, the state of the enclosing class, not from the
                // dialog's planType, so toggling items in the sheet does not change it. With
                // planWay 2 it reads "…推荐您调整到1天2个知识点的阅读环节…"; any value other than 1 or 2 falls
                // back to the 1 wording.
                DefaultText(
                    text = "系统将按最近7天的学习情况，推荐您调整到" + when (planWay) {
                        1 -> "1天1个知识点的"
                        2 -> "1天2个知识点的"
                        else -> "1天1个知识点的"
                    } + "阅读环节，确定后您可以在“设置”中手动切换",
                    color = Color(0xFF7F7F7F),
                    style = TextStyle(
                        fontWeight = FontWeight(400),
                        fontFamily = appFonts.PingFangSCRegular,
                        fontSize = 12.sp,
                        letterSpacing = 0.23.sp,
                    ),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }


    /**
     * Only delegates to the superclass. No presenter teardown is done here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
