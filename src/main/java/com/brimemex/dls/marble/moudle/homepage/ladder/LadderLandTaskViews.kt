package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ladder.DayTask
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.compose.support.textButton

/** Text styles of the landscape task popup: font weight, size and colour as the names say. */
object AppStypes {
    val tws_regular_16px_180m_232a34 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = Color(0xFF232A34))
    val tws_semibold_24px_180m_232a34 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF232A34))
    val tws_medium_16px_364a68_180m = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color(0xFF364A68))
}

object AppColors {
    val white = Color.White
}

@Composable
fun CommonText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = Text(text = text, modifier = modifier, style = style, color = color, letterSpacing = letterSpacing, lineHeight = lineHeight)

object StateViews {
    /** The empty picture with the message under it, centred in the given space. */
    @Composable
    fun EmptyView(modifier: Modifier = Modifier, message: String) {
        Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.emptyview_normal), contentDescription = null)
            CommonText(message, Modifier.padding(top = 8.dp), AppStypes.tws_regular_16px_180m_232a34, Color(0xFF8891A1))
        }
    }
}

/**
 * The tasks (items) of one day's scene. A click opens the task's link. With showFinishStatus, a
 * finished task carries the finished mark.
 */
@Composable
fun DailyTaskView(modifier: Modifier, dayPlan: DayTask, showFinishStatus: Boolean) {
    LazyColumn(modifier, contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(dayPlan.items.orEmpty()) { task ->
            Row(
                Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp))
                    .clickable { task.linkUrl?.handleLink() }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.land_plan_dialog_msg_icon), null, Modifier.size(32.dp))
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    CommonText(task.typeText(), style = AppStypes.tws_medium_16px_364a68_180m)
                    task.requirement?.let {
                        CommonText(it, style = AppStypes.tws_regular_16px_180m_232a34.copy(fontSize = 13.sp), color = Color(0xFF8891A1))
                    }
                }
                if (showFinishStatus && task.status == 1) {
                    Image(painterResource(R.drawable.land_plan_dialog_finish_icon), null)
                }
            }
        }
    }
}

/** The TODAY / NEXT_DAY switch: a click sets the first value of dayTab to the tab's index. */
@Composable
fun DayTaskTabGroupView(modifier: Modifier, dayTab: MutableState<Pair<Int, Int>>, isEmptyState: Boolean) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        listOf("\u4eca\u65e5", "\u660e\u65e5").forEachIndexed { index, label ->
            val selected = dayTab.value.first == index
            CommonText(
                label,
                Modifier.padding(horizontal = 6.dp)
                    .background(if (selected) Color(0xFF77D2FF) else Color.White, RoundedCornerShape(100.dp))
                    .clickable { dayTab.value = Pair(index, dayTab.value.second) }
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                AppStypes.tws_medium_16px_364a68_180m,
                // With the empty message shown, the unselected tab is dimmed.
                if (selected) AppColors.white else Color(0xFF364A68).copy(alpha = if (isEmptyState) 0.6f else 1f)
            )
        }
    }
}

/** The weekend entry: red while the WEEKEND scene has items; a click opens its first unfinished task. */
@Composable
fun WeekendTaskView(modifier: Modifier, list: DayTask?) {
    val items = list?.items.orEmpty()
    Image(
        painterResource(if (items.isNotEmpty()) R.drawable.ic_weekend_task_red else R.drawable.ic_weekend_task_blue),
        contentDescription = null,
        modifier = modifier.clickable(enabled = items.isNotEmpty()) {
            (items.firstOrNull { it.status != 1 } ?: items.first()).linkUrl?.handleLink()
        }
    )
}

/** A white cloud; mirrored draws it facing the other way. */
@Composable
fun CloudView(modifier: Modifier, mirrored: Boolean) {
    Canvas(modifier.graphicsLayer(scaleX = if (mirrored) -1f else 1f)) {
        val h = size.height
        drawCircle(Color.White, h * 0.3f, Offset(h * 0.3f, h * 0.7f))
        drawCircle(Color.White, h * 0.45f, Offset(size.width * 0.45f, h * 0.5f))
        drawCircle(Color.White, h * 0.35f, Offset(size.width - h * 0.35f, h * 0.65f))
    }
}

@Composable
fun CloseImageView(modifier: Modifier) {
    Box(modifier) {
        Image(painterResource(R.drawable.icon_close_circle), contentDescription = null, modifier = Modifier.size(32.dp))
    }
}

/** One green label per step name. */
@Composable
fun LabelList(labels: List<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        labels.forEach {
            textButton(
                modifier = Modifier.size(24.dp, 15.dp),
                textColor = Color.White,
                shape = RoundedCornerShape(3.dp),
                text = it,
                backGroundColor = Color(0xff2ed158),
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/** A purple round mark with a white tick. */
val PurpleFCAW: ImageVector by lazy {
    ImageVector.Builder("PurpleFCAW", 20.dp, 20.dp, 20f, 20f).apply {
        path(fill = SolidColor(Color(0xFF8B5CF6))) {
            moveTo(10f, 0f)
            arcTo(10f, 10f, 0f, true, true, 9.99f, 0f)
            close()
        }
        path(stroke = SolidColor(Color.White), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round) {
            moveTo(5.5f, 10f)
            lineTo(8.5f, 13f)
            lineTo(14.5f, 7f)
        }
    }.build()
}
