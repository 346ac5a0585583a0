/*
 * Draws a circular numbered badge for each question of a UnitReport inside a FlowRow, so the
 * badges wrap when the row is full.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.l2_2
import androidx.compose.ui.text.font.q0_2
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import entity.UnitReport
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape

internal class QuestionIndexRowContent(private val report: UnitReport) {
    // One numbered badge per question, colored by the question's state
    @Composable
    fun FlowRowScope.renderQuestionIndex() {
        // A null questions list draws no badges, and so does an empty list.
        val total = report.questions
        // Badges follow list order. A question whose state is 1 gets the first color and any other
        // state gets the second. For example, states 1, 0, 1 give badges 1, 2, 3, with only the
        // middle badge in the second color.
        total?.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .size(23.dp * screenScale)
                    .background(
                        color = if (item.state == 1) Color(0xFF34C759) else Color(0xFFFF6C64),
                        shape = CircleShape
                    )
            ) {
                // The label is one-based, so index 0 shows 1. It is centered in a 23 dp circle
                // scaled by screenScale.
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = l2_2.b.w(),
                    fontSize = scaledSp(14),
                    fontWeight = q0_2.c.k(),
                )
            }
        }
    }
}
