/*
 * Holds fixed header and hint composables that are placed as items in a lazy list, each stored as
 * a lambda with a LazyItemScope receiver. Only the study-day label reads its text from a string
 * resource through ResUtils; the other four use literal text. The two main titles share a dark
 * 17sp medium style. The section titles and the hint use a grey colour at smaller sizes, and their
 * top padding spaces them from the item above.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.ResUtils
import com.brimemex.dls.marble.R

object ComposableSingletons {
    /**
     * Unlike the other four, this one has no top padding, so any space above it must come from the
     * list itself.
     */
    val selectStudyDayLabel:@Composable LazyItemScope.() -> Unit= {
        Text(
            ResUtils.getString(R.string.select_study_day),
            color = Color(0xFF212937),

            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
    /**
     * Its 32dp of top padding is the largest here, which sets this title clearly apart from
     * whatever list item comes before it.
     */
    val selectTaskTitle:@Composable LazyItemScope.() -> Unit= {
        Text(
            text = "选择学习任务",
            modifier = Modifier.padding(top = 32.dp),
            color = Color(0xFF212937),
             
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
    val basicTaskTitle:@Composable LazyItemScope.() -> Unit= {
        Text(
            text = "基础任务",
            modifier = Modifier.padding(top = 24.dp),
            color = Color(0xFF676C77),

            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

    }
    val advancedTaskTitle:@Composable LazyItemScope.() -> Unit= {
        Text(
            text = "进阶任务-非必选",
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF676C77),

            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * It has only 3dp of top padding, and it is set at 12sp with normal weight, so it reads as a
     * small note under the heading before it.
     */
    val advancedTaskHint:@Composable LazyItemScope.() -> Unit= {
        Text(
            "L0和L9天梯无需完成进阶任务哦",
            modifier = Modifier.padding(top = 3.dp),
            color = Color(0xFF676C77),

            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
