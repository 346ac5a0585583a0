/*
 * Binds each DayPlan to a list row: two title texts, a status chip, a row background color, a
 * cover image, an optional badge, an optional step-label list and a bottom bar that appears when
 * the plan has tasks. A row click sends an analytics event and then does one of three things. It
 * shows a toast when there is no link. It follows the link when the task list is null or empty.
 * Otherwise showTasksDialog wraps TaskDialogView in a popup and stores it in dialog, so the
 * popup's close button can hide it. Each popup open is paired with a closeMod call under the same
 * module name when the popup is dismissed.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.clearCompoundDrawables
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.itemClick
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.R
import app.ladder.DayPlan
import app.ladder.DayTask
import app.drawer.DrawerPopup
import app.util.ResUtils

/**
 * This binds DayPlan rows, and on click opens either a link or a task popup. The owners passed
 * in are attached to that popup's view tree so its Compose content can run.
 */
class PointAdapterLand(
    private var lifecycleOwner: LifecycleOwner,
    private val saveStateRegistry: SavedStateRegistryOwner
) : BaseRecyclerAdapter<DayPlan>(R.layout.item_ladder_point_plan_land) {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_EMPTY = 3
    }


    /**
     * Holds the popup most recently built by showTasksDialog; every call replaces it. It is null
     * until the first popup opens, so the close button's safe call does nothing before then.
     */
    internal var dialog: DrawerPopup? = null

    /**
     * Popup content for one DayPlan. It shows a gradient card that switches between the TODAY and
     * NEXT_DAY task lists, a weekend view above the card, a title pill with a cloud on each side,
     * and a close button below the card. Everything is placed by ConstraintLayout references
     * inside a fixed 483dp height.
     */
    @Composable
    fun TaskDialogView(plan: DayPlan) {
        // Only the top corners are rounded. The popup that hosts this content is created with
        // Gravity.BOTTOM, so it sits at the bottom edge.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().height(483.dp).clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
            val tasks = createRef()
            val image = createRef()
            val cardView = createRef()
            val cardView2 = createRef()
            val guideline1 = createGuidelineFromStart(64.dp)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .wrapContentHeight()
                    .padding(top = 16.dp)
                    .constrainAs(cardView) {
                        // The card hangs from the bottom of the title pill and is pinned to the
                        // parent bottom with a fixed height of 415dp.
                        top.linkTo(tasks.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.value(415.dp)

                    }.background(
                        Brush.verticalGradient(
                            0f to Color(0xFFFFFFFF),
                            0.71f to Color(0xFFF6FBFF),
                            1f to Color(0xFFF6FBFF)
                        )
                    )
            ) {
                // first is the selected tab, and below it is read as 0 for TODAY and anything else
                // for NEXT_DAY. second is 0 when TODAY has items, otherwise 1. With TODAY items
                // [a] the state starts as Pair(0, 0); with TODAY missing or empty it starts as
                // Pair(0, 1). The remember has no key, so a different plan passed into the same
                // composition does not reset this value.
                val tabPair = remember {
                    mutableStateOf(
                        Pair(
                            0, when {
                                plan.tasks?.find { it.scene == "TODAY" }?.items?.isNotEmpty() == true -> 0
                                else -> 1
                            }
                        )
                    )
                }
                // This is keyed on tabPair, so it is recomputed whenever the selected tab changes.
                // The initial first value is always
                // 0, so it starts true exactly when TODAY has no items.
                val isEmptyState = remember(tabPair.value) {
                    // Trace for tab 0: with second equal to 1, isEmptyState is true. Trace for the
                    // other tab: a NEXT_DAY scene that is missing, has null items or has empty
                    // items also gives true.
                    mutableStateOf(
                        when (tabPair.value.first) {
                            0 -> tabPair.value.second != 0
                            else -> plan.tasks?.find { it.scene == "NEXT_DAY" }?.items?.isNotEmpty() != true
                        }
                    )
                }
                Column(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    // Both branches take weight 1f in the Column, so whichever view is shown fills
                    // the space above the tab group. The empty view's message depends on the
                    // selected tab.
                    if (isEmptyState.value) {
                        StateViews.EmptyView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            message = when (tabPair.value.first) {
                                0 -> "\u5c1a\u672a\u751f\u6210\u4eca\u65e5\u5b66\u4e60\u4efb\u52a1"
                                else -> "\u5c1a\u672a\u751f\u6210\u660e\u65e5\u5b66\u4e60\u4efb\u52a1"
                            }
                        )
                    } else DailyTaskView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        dayPlan = when (tabPair.value.first) {
                            // A scene missing from plan.tasks falls back to an empty DayTask, so
                            // DailyTaskView never receives null.
                            0 -> plan.tasks?.find { it.scene == "TODAY" } ?: DayTask(scene = "TODAY", items = listOf())
                            else -> plan.tasks?.find { it.scene == "NEXT_DAY" }
                                ?: DayTask(scene = "NEXT_DAY", items = listOf())
                        },
                        showFinishStatus = plan.batchId == "0"
                    )
                    // This is composed after the content, so it sits below it in the Column. It
                    // receives the MutableState itself, not its value, so it is able to write a
                    // new selection. Any new value changes the key of isEmptyState and recomputes
                    // it.
                    DayTaskTabGroupView(
                        modifier = Modifier.padding(bottom = 16.dp),
                        dayTab = tabPair,
                        isEmptyState = isEmptyState.value
                    )
                }
            }

            val weekendImage = createRef()
            // list is null when plan.tasks is null or has no WEEKEND scene. The view is anchored
            // to the parent end and its bottom rests on the card's top edge.
            WeekendTaskView(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 16.dp, bottom = 48.dp)
                    .constrainAs(weekendImage) {
                        end.linkTo(parent.end, margin = 5.dp)
                        bottom.linkTo(cardView.top)
                    },
                list = plan.tasks?.find { it.scene == "WEEKEND" }
            )

            val closeView =
                createRef()
            // The packed chain keeps the left cloud, the pill and the right cloud next to each
            // other as one horizontal group. The top and bottom links of each cloud to the pill
            // center the clouds vertically on it.
            createHorizontalChain(
                image,
                tasks,
                closeView,
                chainStyle = ChainStyle.Packed
            )

            // The left cloud passes false as the second argument and the right cloud passes true.
            // That is the only difference between the two calls.
            CloudView(modifier = Modifier.size(44.dp, 20.dp).constrainAs(image) {
                end.linkTo(tasks.start)
                top.linkTo(tasks.top)
                bottom.linkTo(tasks.bottom)
                start.linkTo(guideline1)
            }, false)


            CloudView(
                modifier = Modifier.width(44.dp).height(20.dp).constrainAs(closeView) {
                    start.linkTo(tasks.end)
                    top.linkTo(tasks.top)
                    bottom.linkTo(tasks.bottom)
                    end.linkTo(guideline1)
                }, true
            )
            // padding comes before background in the chain, so the colored rounded shape is drawn
            // only inside the 32dp horizontal inset. With a width of 208dp, the fill is 208 − 64 =
            // 144dp wide. The two texts are aligned to the top and bottom of that area.
            Box(modifier = Modifier.width(208.dp).height(64.dp)
                .padding(horizontal = 32.dp).background(
                    color = Color(0xFF77D2FF),
                    shape = RoundedCornerShape(100.dp)
                )
                .constrainAs(tasks) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(guideline1)
                    end.linkTo(guideline1)
                }
            ) {
                // The shadow moves down by one pixel. Offset is measured in pixels, and 1.dp.value
                // is the plain number 1f with no density conversion.
                CommonText(
                    modifier = Modifier
                        .padding(14.dp)
                        .align(Alignment.TopCenter)
                        .height(36.dp),
                    text = "\u4eca\u65e5\u5b66\u4e60\u4efb\u52a1",
                    style = AppStypes.tws_semibold_24px_180m_232a34.copy(
                        shadow = Shadow(
                            Color(0xFF3A5F83),
                            offset = Offset(0f, 1.dp.value),
                            blurRadius = 0f
                        )
                    ),
                    color = Color.White
                )
                // This subtitle is anchored to the bottom center of the pill and uses white at 60%
                // alpha.
                CommonText(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .align(Alignment.BottomCenter),
                    text = "\u59cb\u7ec8\u7ef4\u6301\u9ad8\u6548\u9010\u51fd\u5b66\u4e60\u521d\u5fc3",
                    style = AppStypes.tws_medium_16px_364a68_180m,
                    color = AppColors.white.copy(alpha = 0.6f)
                )
            }
            val parent1 = createRef()

            // The close button sits below the card, centered on the card's width, between the
            // card's bottom edge and the parent's bottom edge.
            CloseImageView(
                modifier = Modifier
                    .clip(CircleShape)
                    .wrapContentSize()
                    .padding(16.dp)
                    .clickable {
                        // The button hides the popup through the adapter field and not through a
                        // local value. This works because showTasksDialog stores the popup before
                        // it shows it.
                        dialog?.hideDrawer()
                    }.constrainAs(parent1) {
                        start.linkTo(cardView.start)
                        end.linkTo(cardView.end)
                        top.linkTo(cardView.bottom)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    /**
     * Order of steps: record the module opening, build the ComposeView, wrap it in a FrameLayout
     * that carries both owners, then create and show the popup. The owners go on the parent
     * container, and the ComposeView finds them by walking up its view tree when it is attached.
     * They must therefore be set before showDrawer attaches the view.
     */
    private fun showTasksDialog(context: Context, c: DayPlan) {
        AnalysisApi.openMod("learningTaskSelection")
        val composeView = ComposeView(context).apply {
            setContent {
                TaskDialogView(c)
            }
        }
        val viewGroup = FrameLayout(context).apply {
            id = android.R.id.content
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeSavedStateRegistryOwner(saveStateRegistry)
            // WRAP_CONTENT in both directions lets the container take the size of the Compose
            // content, which TaskDialogView fixes at 483dp tall and full width.
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
        }
        viewGroup.addView(composeView)
        // A new DrawerPopup is created on every call. Assigning it here, before showDrawer, is
        // what lets the close button in TaskDialogView reach it.
        dialog =
            DrawerPopup(viewGroup, Gravity.BOTTOM, true)
                .apply {
                    // Pairs with the openMod call at the start of this method and uses the same
                    // module name, so each opening of the popup is matched by a closing record
                    // when it is dismissed.
                    setOnDismissListener {
                        AnalysisApi.closeMod("learningTaskSelection")
                    }
                }
        dialog?.showDrawer()
    }

    /**
     * Row views are recycled, so every visual property that some branch changes is set again on
     * each bind. Examples are the chip padding, the compound drawables, the badge and step
     * visibility, and the title's maxLines. Without this, a row would keep styling from the
     * DayPlan it showed before.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: DayPlan,
        i: Int
    ) {
        // The second text joins ladderTitle, a fixed label and pointSortNo. A null ladderTitle or
        // pointSortNo becomes the text "null" through string concatenation.
        holder.setText(R.id.tv_ladder_type, t.pointTitle)
        holder.setText(
            R.id.tv_ladder_point,
            t.ladderTitle + "\u00b7\u77e5\u8bc6\u70b9" + t.pointSortNo
        )
        val tv = holder.itemView.findViewById<TextView>(R.id.tv_point_status)
        // The row background defaults to this color. Statuses 1 and 3 switch it to "#F2FCF5".
        var bgColor = "#EDF8FF"
        tv?.apply {
            // The padding is reset to zero first because only status 3 adds padding. A status
            // outside 0–3 matches no branch, so the chip keeps the text, background and drawable
            // from the previous bind but loses its padding.
            setPadding(0, 0, 0, 0)
            when (t.status) {
                0 -> {
                    text = "\u672a\u5b8c\u6210"
                    background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_white_66f75252)
                    setTextColor(ResUtils.getColor(R.color.color_f75252))
                    clearCompoundDrawables()
                }
                1 -> {
                    text = "\u5df2\u5b8c\u6210"
                    background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2ed158)
                    setTextColor(ResUtils.getColor(R.color.color_2ed158))
                    clearCompoundDrawables()
                    bgColor = "#F2FCF5"
                }
                2 -> {
                    text = "\u5f00\u59cb\u5b66\u4e60"
                    background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2891f1)
                    setTextColor(ResUtils.getColor(R.color.white))
                    clearCompoundDrawables()
                }
                3 -> {
                    text = "\u5b8c\u7ed3"
                    background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2ed158)
                    setTextColor(ResUtils.getColor(R.color.color_2ed158))
                    bgColor = "#F2FCF5"
                    // Status 3 is the only case with 14dp horizontal padding and a start icon; the
                    // other three cases clear the compound drawables. dpToPx returns a Float, and
                    // toInt truncates it to whole pixels.
                    setPadding(ResUtils.dpToPx(14f).toInt(), 0, ResUtils.dpToPx(14f).toInt(), 0)
                    setDrawableStart(R.drawable.icon_all_plan_finish, ResUtils.dpToPx(2f))
                }
            }
        }

        holder.itemView.findViewById<View>(R.id.clt_parent)
            ?.setBackgroundColor(android.graphics.Color.parseColor(bgColor))
        holder.itemView.findViewById<ImageView>(R.id.img_cover)?.loadImageWithPlaceholder(t.cover)
        // The listener is replaced on each bind and captures this bind's t, so a recycled row
        // never acts on stale data.
        holder.itemView.setOnClickListener {
            AnalysisApi.itemClick(
                "studyPlanModule", "knowledgePoint",
                "planID", t.planId.toString(),
                "ladderID", "${t.ladderId}",
                "knowledgepointID", "${t.pointId}",
                "state", "${t.status}"
            )
            // The branches are checked in order. Without a link the toast shows even when tasks
            // exist. `tasks?.isEmpty() != false` is true both for null (null != false) and for an
            // empty list (true != false). So linkUrl "x" with tasks null or [] follows the link,
            // and linkUrl "x" with tasks [a] gives false != false, which opens the popup.
            when {
                t.linkUrl.isNullOrEmpty() -> AHToastUtils.showPlainToast("\u6309\u987a\u5e8f\u5b66\u4e60\u6548\u679c\u66f4\u597d\u54e6\uff5e")
                t.tasks?.isEmpty() != false -> t.linkUrl?.handleLink()
                else -> {
                    showTasksDialog(holder.context, t)
                }
            }
        }

        // getView returns a non-null view here, unlike the findViewById calls above. The badge
        // shows only when isAdvanced is exactly true; null hides it the same way false does.
        val compose_advanced = holder.getView<ComposeView>(R.id.compose_advanced)
        if (t.isAdvanced == true) {
            compose_advanced.apply {
                visibility = View.VISIBLE
                setContent {
                    val badgeText = "\u8d85\u8d8a"
                    // Modifier order matters here. The border is applied before offset and
                    // graphicsLayer, so it stays upright and in place. The background, padding and
                    // text after it are shifted by (0.5, −1)dp and rotated 5 degrees. A second
                    // offset at the end, (−0.5, 1)dp, moves only the text inside.
                    val text = with(LocalDensity.current) {
                        Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .border(
                                width = 0.75.dp,
                                color = Color.Black,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .offset(x = 0.5.dp, y = (-1).dp)
                            .graphicsLayer(rotationZ = 5f)
                            .background(
                                color = Color(0xFFFFFFFF),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                            .run {
                                // The badge literal is two UTF-16 characters long, so the length
                                // check is false and wrapContentSize applies. A text longer than
                                // two characters would be capped at a width of 48dp.
                                when {
                                    badgeText.length > 2 -> widthIn(max = 48.dp)
                                    else -> wrapContentSize()
                                }
                            }
                            .wrapContentHeight()
                            .padding(horizontal = 3.dp, vertical = 2.dp)
                            .offset(x = (-0.5).dp, y = 1.dp)
                    }
                    // Box stacks its children in order, so the text badge is drawn over the rocket
                    // icon.
                    Box {
                        Icon(
                            modifier = Modifier.wrapContentSize(),
                            painter = painterResource(R.drawable.ic_rocket),
                            tint = Color.Unspecified,
                            contentDescription = null
                        )
                        Text(
                            text = badgeText,
                            modifier = text,
                            color = Color(0xFF000000),
                            fontSize = TextUnit(value = 12F, type = TextUnitType.Sp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        } else {
            compose_advanced.visibility = View.GONE
        }

        val composeStep = holder.getView<ComposeView>(R.id.compose_step)
        val tvTitle = holder.getView<TextView>(R.id.tv_ladder_type)
        // When step names exist, the step list is shown and the title is limited to one line to
        // leave room for it. When stepNames is null or empty, the list is hidden and the title may
        // use two lines.
        t.stepNames?.takeIf { it.isNotEmpty() }?.let {
            composeStep.visibility = View.VISIBLE
            tvTitle.maxLines = 1
            composeStep.setContent {
                LabelList(t.stepNames.orEmpty())
            }
        } ?: run {
            composeStep.visibility = View.GONE
            tvTitle.maxLines = 2
        }


        // Visibility follows tasks being null or empty, but setContent runs in both cases, so the
        // content is also set on a hidden view.
        holder.itemView.findViewById<ComposeView>(R.id.bottom_view)?.let {
            it.visibility = if (t.tasks.isNullOrEmpty()) View.GONE
            else View.VISIBLE
            it.setContent {
                val scroll = rememberScrollState()
                // verticalScroll comes after the clip and background, so the content scrolls
                // inside a fixed rounded panel, and the 21dp and 16dp padding scrolls together
                // with the content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(bottomStart = 17.dp, bottomEnd = 16.dp))
                        .background(color = Color(0xFFF1FCFF))
                        .verticalScroll(scroll)
                        .wrapContentHeight()
                        .padding(horizontal = 21.dp, vertical = 16.dp)
                ) {
                    // onClick is an empty lambda, so pressing the button does nothing here.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp),
                        onClick = {},
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFFFDB45),
                            contentColor = Color.Black
                        ),
                        shape = RoundedCornerShape(62.dp),
                        border = BorderStroke(
                            width = 1.25.dp,
                            color = Color.Black
                        ),
                        contentPadding = PaddingValues(vertical = 0.dp, horizontal = 6.dp)
                    ) {
                        Icon(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp),
                            imageVector = PurpleFCAW,
                            tint = Color.Unspecified,
                            contentDescription = null,
                        )
                        // weight(1f) lets the label take all the space left over between the
                        // leading icon and the 20dp icon box at the end.
                        CommonText(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f), color = Color(0xFF000000),
                            letterSpacing = 0.28.sp,
                            lineHeight = 18.sp,
                            style = AppStypes.tws_regular_16px_180m_232a34.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false
                                )
                            ),
                            text = "\u4eca\u65e5\u5b66\u4e60\u4efb\u52a1"
                        )
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth()
                                .size(20.dp)
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                (if ((t.tasks?.find { it.scene == "WEEKEND" }?.items?.isNotEmpty() == true)) R.drawable.ic_weekend_task_red
                                else R.drawable.ic_weekend_task_blue).let {
                                    Icon(
                                        modifier = Modifier.wrapContentSize(),
                                        painter = painterResource(it),
                                        tint = Color.Unspecified,
                                        contentDescription = "ic_weekend_task_red"
                                    )
                                }
                                Icon(
                                    modifier = Modifier.wrapContentSize(),
                                    painter = painterResource(R.drawable.ic_weekend_task_arrow),
                                    tint = Color.Unspecified,
                                    contentDescription = "ic_weekend_task_red"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
