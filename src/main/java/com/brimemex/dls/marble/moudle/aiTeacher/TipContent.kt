/*
 * Draws a question's tip as a single translucent black Text at packed size 15 and normal weight,
 * showing an empty string when the tip is null.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo

class TipContent (
    private val bean: AiTeacherUserInfo.QuestionListBean,
) {
    @Composable
    fun drawTip() {
        Text(
            text = bean.tip ?: "",
            color = Color(0x99000000),
            fontSize = 15.intToDpPacked(),
            fontWeight = FontWeight.Normal,
        )
    }
}
