/*
 * Draws a question's title row in Compose. The row starts with a text-to-speech button for the
 * title. Multi-select questions then get an icon, and every row ends with a trailing gap. Invoking
 * the class as a composable delegates straight to TitleRow, using the held question detail.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import screen.ScreenDensity

class QuestionTitleContent(
  private val detail: QuestionDetail
) {
  @Composable
  operator fun invoke(it: String) {
    TitleRow(it)
  }


  @Composable
  private fun TitleRow(it: String) {
    // The button size scales with ScreenDensity.sizeScale(), so a scale of 1.5 gives 36 dp; a null
    // title is passed on as an empty string.
    Row(verticalAlignment = Alignment.CenterVertically) {
      //在左边空出声音的位置
      AutoPlayTtsButton(
        modifier = Modifier
          .size(Dp(24 * ScreenDensity.sizeScale())),
        text = detail.title ?: "",
        autoPlayState = detail.isPlayingSound,
      )
      // Only question type 2 gets the spacer and the 15 by 30 icon, both scaled by the same size
      // factor; other types go straight to the trailing spacer.
      if (detail.questionType == 2) {
        HSpace(dp = 14 / 2)
        Image(
          painter = painterResource(id = R.drawable.icon_ai_test_multi_select),
          contentDescription = null,
          modifier = Modifier
            .width(Dp(15 * ScreenDensity.sizeScale()))
            .height(Dp(30 * ScreenDensity.sizeScale()))
        )
      }
      // 14 / 2 is integer division, so every spacer here receives 7.
      HSpace(dp = 14 / 2)
    }
  }

}
