/*
 * Draws the centered caption for a task's status button. Status 1 shows the retry caption in blue,
 * and any other value, null included, shows the go-complete caption with no color set.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ladder.DayTask

class StatusButtonContent (private val task: DayTask):@Composable () -> Unit{
    @Composable
    override fun invoke() {


        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Status is read once, so both the caption test and the color test use the same value,
            // and null never equals 1.
            val t = task.status
            // With Color.Unspecified, Text falls back to its style or the surrounding content
            // color, so only status 1 sets the color.
            Text(
                text = (if (t == 1) "再次挑战" else "去完成"),
                color = (if (t == 1) Color(0xFF2891F1) else Color.Unspecified),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,

                )
        }
    }

}
