/*
 * Draws a question's title row: a text-to-speech button for the title, an optional multi-select
 * badge and trailing spacing. All of its content comes from the detail passed in at construction.
 * detail.isPlayingSound controls whether the button plays automatically. The class is a composable
 * function object, so callers can pass an instance wherever a @Composable (String) -> Unit slot is
 * expected.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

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
import com.brimemex.dls.marble.compose.Space
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import screen.ScreenScale

class QuestionTitleContent(private val detail: QuestionDetail) : @Composable (String) -> Unit{
    @Composable
    override fun invoke(it: String) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null title is read as an empty string.
            AutoPlayTtsButton(
                modifier = Modifier
                    .size(Dp(24 * ScreenScale.sizeScale())),
                text = detail.title ?: "",
                autoPlayState = detail.isPlayingSound,
            )
            // Only question type 2 gets the multi-select badge and the 7-unit space before it;
            // every other type goes straight to the trailing space.
            if (detail.questionType == 2) {
                Space(7)
                // The badge is 30 wide and 15 high before scaling; with ScreenScale.sizeScale() at
                // 1.5 that becomes 45 by 22.5 dp.
                Image(
                    painter = painterResource(id = R.drawable.icon_ai_test_multi_select),
                    contentDescription = null,
                    modifier = Modifier
                        .height(Dp(15 * ScreenScale.sizeScale()))
                        .width(Dp(30 * ScreenScale.sizeScale()))
                )
            }
            // This trailing space is added for every question type, after the badge when there is
            // one.
            Space(7)
        }
    }
}
