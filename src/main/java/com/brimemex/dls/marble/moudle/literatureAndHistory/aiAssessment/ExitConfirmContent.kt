/*
 * Renders the body of the exit confirmation dialog inside a Column: a centered prompt text above a
 * row of two pill-shaped buttons. The host activity and the dialog's visibility state come in
 * through the constructor. Both buttons log a "backModule" analytics event and set showDialog to
 * false, and only the confirm button also finishes the activity. Every size is multiplied by
 * getScreenScale(), so the layout grows or shrinks with the screen.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.clickWithSound

class ExitConfirmContent(
    private val activity: AiTestActivity,
    private val showDialog: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        // Scaled spacing works like this: with a scale of 1.5, the 24-unit top padding becomes 36
        // dp.
        Text(
            text = "确定要退出专属练习吗？每天练习次数有限哦～",
            modifier = Modifier
                .padding(
                    top = (24 * getScreenScale()).dp,
                )
                .align(Alignment.CenterHorizontally),
            color = Color(48, 46, 43, 255),
            fontSize = scaledSp(12),
            fontWeight = FontWeight.Normal,
            lineHeight = scaledSp(15),
        )
        // The cancel button comes first and the confirm button second, with the gap supplied by
        // the second box's start padding.
        Row(
            modifier = Modifier
                .padding(
                    top = (29 * getScreenScale()).dp,
                )
                .align(Alignment.CenterHorizontally)
        ) {
            // RoundedCornerShape(percent = 50) gives fully round ends. At scale 1, the 29 dp
            // height yields a corner radius of 14.5 dp.
            Box(
                modifier = Modifier
                    .width((75 * getScreenScale()).dp)
                    .height((29 * getScreenScale()).dp)
                    .background(
                        Color(223, 249, 229, 255),
                        shape = RoundedCornerShape(percent = 50),
                    )
                    .clickWithSound {
                        // Only hides the dialog, so the user stays in the current activity.
                        onCancelClicked(showDialog)
                    }
            ) {
                Text(
                    text = "取消",
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color(87, 209, 117, 255),
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Normal,
                )
            }

            // Padding comes before width, so the 17-unit gap sits outside the 75-unit button and
            // the background covers only the button. At scale 1 the box takes 92 dp of row width.
            Box(
                modifier = Modifier
                    .padding(
                        start = (17 * getScreenScale()).dp,
                    )
                    .width((75 * getScreenScale()).dp)
                    .height((29 * getScreenScale()).dp)
                    .background(
                        Color(87, 209, 117, 255),
                        shape = RoundedCornerShape(percent = 50),
                    )
                    .clickWithSound {
                        // The activity is passed so the handler can finish it after hiding the
                        // dialog.
                        onConfirmClicked(activity, showDialog)
                    }
            ) {
                Text(
                    text = "确定",
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color(255, 255, 255, 255),
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }

    /** 点击取消：关闭弹窗，保持在当前 Activity。 */
    private fun onCancelClicked(showDialog: MutableState<Boolean>) {
        // The event is logged before the state change, so it is recorded even though the dialog
        // disappears right after.
        AnalysisApi.trackItem("backModule", "cancel")
        // Visibility is driven entirely by this shared state. Whoever shows the dialog must read
        // showDialog for it to close.
        showDialog.value = false
    }
    /** 点击确定：关闭弹窗并结束当前 Activity。 */
    private fun onConfirmClicked(
        activity: AiTestActivity,
        showDialog: MutableState<Boolean>
    ) {
        // Uses the same event name as cancel, with "confirm" as the item, so the two choices can
        // be told apart in analytics.
        AnalysisApi.trackItem("backModule", "confirm")
        showDialog.value = false
        // Ends AiTestActivity, which leaves the assessment screen.
        activity.finish()
    }
}
