/*
 * Shows a trial countdown bar that the user can fold and unfold. TrialBar waits for the caller's
 * shared MutableLongState to hold a positive number of milliseconds, then counts it down against
 * SystemClock.elapsedRealtime, writing each new remaining value back into that state. When the
 * value reaches zero or below, it calls onCountdownFinish. A tap toggles between a short icon and
 * a long icon followed by RemainTimeShow, which splits the milliseconds into hour, minute and
 * second badges. An unfolded bar folds itself again after five seconds, and while folded the
 * countdown ticks less often.
 */
package com.brimemex.dls.marble.compose.common

import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * 试用提示
 *
 */

@Composable
fun RemainTimeShow(remainTime: Long) {
    val showDetail = 1000
    // Integer division drops partial seconds, and hours are not capped at 24. For example,
    // 3,725,000 ms is 3725 s, which gives hour 1, minute 125/60 = 2 and second 125%60 = 5. A
    // negative input would give negative parts, so TrialBar clamps the value to zero before
    // passing it in.
    val hour = (remainTime / showDetail / (60 * 60))
    val minute = ((remainTime / showDetail) % (60 * 60)) / (60)
    val second = ((remainTime / showDetail) % (60 * 60)) % (60)

    // The keys here must match the ids passed to appendInlineContent in timeText. The minute and
    // second placeholders are wider than the hour one to make room for the 4dp start padding on
    // their badges.
    val inlineContentMap = mapOf(
        "hour" to InlineTextContent(
            placeholder = Placeholder(
                width = 20.5.sp,
                height = 16.5.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(
                modifier = Modifier
                    .size(16.5.dp)
                    .background(Color(0xFF212937), RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(hour.toString(), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
            }
        },
        "min" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.5.sp,
                height = 16.5.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.5.dp)
                    .background(Color(0xFF212937), RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(minute.toString(), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
            }
        },
        "second" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.5.sp,
                height = 16.5.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.5.dp)
                    .background(Color(0xFF212937), RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(second.toString(), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
            }
        },

        )
    // Each badge is followed by its unit character, in hour, minute, second order.
    val timeText = buildAnnotatedString {
        appendInlineContent(id = "hour")
        append("时")
        appendInlineContent(id = "min")
        append("分")
        appendInlineContent(id = "second")
        append("秒")
    }
    Text(
        text = timeText,
        inlineContent = inlineContentMap,
        fontSize = 10.sp,
        color = Color(0xFF212937),
        fontWeight = FontWeight.Normal,

        )
}
@Composable
fun TrialBar(remainTrialTimeMillsState:MutableLongState, onCountdownFinish:()->Unit){
    // This state is also read inside the countdown coroutine below, so folding slows the tick rate
    // without restarting that effect.
    var fold by remember { mutableStateOf(false) }
    // The constant key means the countdown starts once when TrialBar enters composition and is not
    // restarted on recomposition. If TrialBar leaves composition first, the coroutine is cancelled
    // and onCountdownFinish is not called.
    LaunchedEffect(key1 = null) {
        // This polls every 100 ms until the caller supplies a positive remaining time.
        while (remainTrialTimeMillsState.longValue <= 0L ) {
            // Wait until the remaining time is greater than 0
            delay(100)
        }
        // The target is fixed once, so the countdown follows the monotonic clock rather than
        // adding up delays. For example, 10,000 ms at elapsed 50,000 gives a target of 60,000. At
        // elapsed 55,250 the state then becomes 4,750.
        val targetTime = SystemClock.elapsedRealtime() + remainTrialTimeMillsState.longValue
        while (remainTrialTimeMillsState.longValue > 0L) {
            // Calculate the remaining time by subtracting the current elapsed time from the target time
            if(fold){
                delay(1000L) //折叠状态下无需高频率刷新
            }else{
                delay(250L)
            }
            // The last tick can write a negative value of up to one tick interval, which ends the
            // loop.
            remainTrialTimeMillsState.longValue = targetTime - SystemClock.elapsedRealtime()
        }
        // This runs once, after the loop exits.
        onCountdownFinish()
    }
    Row(modifier = Modifier
        .height(28.dp)
        .background(
            Color(0xFFFFF2F2),
            RoundedCornerShape(
                topStartPercent = 0,
                topEndPercent = 50,
                bottomEndPercent = 50,
                bottomStartPercent = 0
            )
        )
        .padding(start = 4.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
        .clickWithSound(onClick = remember {
            {
                // Each tap logs an analytics event through AnalysisApi before toggling fold.
                AnalysisApi.trackItem("", "experienceCountdown")
                fold = !fold
            }
        }), //折叠与展开
        verticalAlignment = Alignment.CenterVertically
    ) {
        //5s内没收起则自动收起
        LaunchedEffect(fold) {
            // This effect restarts whenever fold changes. Unfolding starts a new 5 s timer, and
            // folding by tap within that time cancels it.
            if (!fold){
                delay(5000L)
                fold = true
            }
        }
        // These two opposite visibility flags swap the short and long icons, so exactly one of
        // them is shown at a time.
        AnimatedVisibility(visible = fold) { TrialIcons.getTrialShortIcon() } //折叠ICON
        AnimatedVisibility(visible = !fold) { TrialIcons.getTrialLongIcon() } //展开ICON
        AnimatedVisibility(visible = !fold){
            // The clamp hides the small negative value that the last countdown tick can leave.
            RemainTimeShow(max(0L, remainTrialTimeMillsState.longValue))
        }
    }

}

/**
 * The folded and unfolded trial icons. Both are 16.5dp tall, so showing one in place of the other
 * leaves the bar height unchanged.
 */
private object TrialIcons {
    @Composable
    fun getTrialShortIcon() {
        Image(
            painter = painterResource(id = R.drawable.icon_trial_short),
            contentDescription = null,
            modifier = Modifier.size(16.5.dp),
        )
    }

    @Composable
    fun getTrialLongIcon() {
        // The 6dp end padding separates the long icon from the time text that follows it in the
        // row.
        Image(
            painter = painterResource(id = R.drawable.icon_trial_long),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                .size(width = 90.dp, height = 16.5.dp),
        )
    }
}
