/*
 * Draws a celebration panel: a looping Lottie animation above a yellow pill-shaped label. The
 * label's text comes from the shared capability dialog state. Because that state is read during
 * composition, the label recomposes whenever the holder sets or clears the pair, and only the
 * String half is displayed.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * 内容框可组合函数
 * 显示Lottie动画和提示文本
 */
class ContentBoxComposable(private val capabilityDialogInfo: MutableState<Pair<String, Int>?>) {
    @Composable
    fun Content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The animation is sized in scaled dp, for example 164 by 122dp at screenScale 1.
            LottieLoopForever("ws_ladder_wonderful.json", Modifier.width((164 * screenScale).dp).height((122 * screenScale).dp))
            // Padding placed before the background leaves a 12-unit gap above the pill, and
            // padding placed after it insets the text 21 units inside the yellow area. The later
            // height fixes the pill at 30 units, and corner size 50 rounds its ends fully.
            Box(
                modifier = Modifier
                    .padding(top = (12 * screenScale).dp)
                    .wrapContentHeight()
                    .height((30 * screenScale).dp)
                    .background(color = Color(0xFFFFCC00), shape = RoundedCornerShape(50))
                    .padding(horizontal = (21 * screenScale).dp),
                contentAlignment = Alignment.Center
            ) {
                // A null dialog state gives an empty label instead of failing, so the pill still
                // renders at its fixed height.
                val promptText = capabilityDialogInfo.value?.first ?: ""
                Text(
                    text = promptText,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 17.intToDpPacked(),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
