/*
 * Draws a small pill-shaped CN/EN subtitle toggle in Compose whose state lives in the view model's
 * retryCountLive, where 0 selects CN and 1 selects EN. Tapping a label writes the new value and
 * records an analytics event. The observed value drives an animated thumb offset and two animated
 * label tints, so the UI follows the LiveData rather than local state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel

/**
 * The default viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so other
 * composables under the same owner see the same switch value.
 */
@Composable
internal fun EnCnSwitch(viewModel: LearningProcessViewModel = viewModel()) {

    // 圆形滑块偏移
    val cnOrEn by viewModel.retryCountLive.observeAsState()
    // A value of 0 puts the thumb at the dp_1 offset on the left. Any other value, including null
    // before the LiveData is first set, puts it at dp_28 on the right. Only the x offset changes.
    val switchOffset by animateIntOffsetAsState(
        targetValue = IntOffset(
            if (cnOrEn == 0) R.dimen.dp_1.getDimen()
                .toInt() else R.dimen.dp_28.getDimen().toInt(), 0
        ), label = "switchOffset"
    )
    // CN颜色
    val cnColor by animateColorAsState(
        if (cnOrEn == 0) Color(0xFFFFDF38)
        else Color.White, label = "cnColor"
    )
    // EN颜色
    val enColor by animateColorAsState(
        if (cnOrEn == 1) Color(0xFFFFDF38)
        else Color.White, label = "enColor"
    )
    // Sizes scale with getScreenScale, while the thumb offset comes from dimension resources in
    // pixels.
    Box(
        modifier = Modifier
            .size(56.dp * getScreenScale(), 17.dp * getScreenScale())
            .background(color = Color(0x29FFFFFF), shape = RoundedCornerShape(50)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the two labels so that it draws beneath them.
        Box(
            modifier = Modifier
                .offset { switchOffset }
                .size(27.dp * getScreenScale(), 15.dp * getScreenScale())
                .background(Color(0x1AFFDF38), RoundedCornerShape(50))
                .align(Alignment.CenterStart),
        )
        Image(
            painter = painterResource(R.drawable.icon_teen_ladder_subtitle_cn),
            contentDescription = null,
            colorFilter = ColorFilter.tint(cnColor),
            modifier = Modifier
                .padding(start = 8.dp * getScreenScale())
                .width(12.dp * getScreenScale())
                .align(Alignment.CenterStart)
                .clickWithSound(null, null) {
                    // Tapping CN writes 0 even when it is already selected, so the event is
                    // recorded again.
                    setSwitchOff(viewModel)
                }
        )
        Image(
            painter = painterResource(R.drawable.icon_teen_ladder_subtitle_en),
            contentDescription = null,
            colorFilter = ColorFilter.tint(enColor),
            modifier = Modifier
                .padding(end = 8.dp * getScreenScale())
                .width(12.dp * getScreenScale())
                .align(Alignment.CenterEnd)
                .clickWithSound(null, null) {
                    setSwitchOn(viewModel)
                }
        )
    }

}

/**
 * Writes through value, so it must run on the main thread, which is where click handlers run.
 */
private fun setSwitchOff(viewModel: LearningProcessViewModel) {
    viewModel.retryCountLive.value = 0
    // The type "0" matches the CN value written above.
    AnalysisApi.trackItem("", "subtitleSwitch", "type", "0")
}

private fun setSwitchOn(viewModel: LearningProcessViewModel) {
    viewModel.retryCountLive.value = 1
    AnalysisApi.trackItem("", "subtitleSwitch", "type", "1")
}
