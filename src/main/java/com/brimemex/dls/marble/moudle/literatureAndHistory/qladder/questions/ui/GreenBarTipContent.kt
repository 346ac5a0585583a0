/*
 * Renders a pill-shaped green tip bar that holds an icon, a fixed instruction line and a
 * text-to-speech button that reads the same line. The class keeps a MutableIntState and hands it
 * to TtsButton as its auto-play state, so whoever owns that state shares it with the button.
 * invoke forwards to the composable, so an instance can be called directly with an
 * AnimatedVisibilityScope.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.TtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp

private class GreenBarTipContent(
  private val ttsState: MutableIntState
) {
  @Composable
  private fun drawTipContent(
    scope: AnimatedVisibilityScope
  ) {
    // The screen scale is read once, so every size, padding and height in the bar scales by the
    // same factor; at scale 1 the bar is 36 dp tall.
    val scale = getScreenScale()
    // RoundedCornerShape(50) rounds each corner by half of the shorter side, which gives fully
    // rounded ends, while the width wraps the content.
    Row(
      modifier = Modifier
        .wrapContentWidth()
        .height((36 * scale).dp)
        .background(Color(0xFF34C759), RoundedCornerShape(50)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(
        painter = painterResource(id = R.drawable.icon_question_top_tip),
        contentDescription = null,
        modifier = Modifier.padding(start = (5 * scale).dp).size((26 * scale).dp)
      )
      Text(
        text = "动动手，画一画。选择颜色，填到空白处，完成绘画吧！",
        modifier = Modifier.padding(horizontal = (14 * scale).dp),
        color = Color.White,
        fontSize = scaledSp(16),
        fontWeight = FontWeight.SemiBold
      )
      // The button gets the same string as the visible label, so the speech matches what is shown,
      // and the shared state goes in as autoPlayState.
      TtsButton(
        modifier = Modifier.padding(end = (7 * scale).dp).size((23 * scale).dp),
        text = "动动手，画一画。选择颜色，填到空白处，完成绘画吧！",
        autoPlayState = ttsState
      )
    }
  }

  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) =
    drawTipContent(scope)
}
