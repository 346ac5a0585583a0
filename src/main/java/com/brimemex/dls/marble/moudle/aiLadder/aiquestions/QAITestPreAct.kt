/*
 * A debug screen that builds an AI ladder test deep link from the user's choices. It offers
 * pointId chips, step chips and a free-text test ID, each kept in remembered Compose state. Every
 * recomposition rebuilds the URL from that state and shows it. The first button opens the URL, and
 * the second calls QLadderAITestActivity.startRandom, which gets none of the selections.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.compose.HeightSpacer
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.BackgroundText
import com.brimemex.dls.marble.compose.support.clickableSingle
import com.brimemex.dls.marble.compose.support.dp
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

class QAITestPreAct : BaseComposeActivity<QLadderAITestViewModel>() {

    override fun createViewModel() = QLadderAITestViewModel()

    /**
     * Each value becomes a chip; clicking one stores it in pointIdState.
     */
    val pointIds = listOf<Long>(1294,1295,1296,1297,)
    val stepIndices = listOf(0,1,2,3)
    /**
     * Only shown as one comma-joined label; never put into the URL.
     */
    val testTypes = listOf("6668 video", "6703 audio")
    /**
     * Nothing to set up here; the screen runs only on local Compose state.
     */
    override fun onViewModelReady(viewModel: QLadderAITestViewModel) {
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderAITestViewModel) {
        // 0 means no point has been picked yet. Every listed id is positive, so pointId renders as
        // a single space until a chip is clicked.
        val pointIdState = remember { mutableStateOf(0L) }
        // Starts at 0, so the step 0 chip is highlighted from the start.
        val stepState = remember { mutableStateOf(0) }
        val testIdState = remember { mutableStateOf("") }

        // Typed as Any so the template prints either the number or a space placeholder.
        val pointId: Any = if (pointIdState.value > 0) pointIdState.value else " "
        // stepState is only set from stepIndices (0 to 3), so this always yields the number; the
        // space applies only to negative values.
        val step: Any = if (stepState.value >= 0) stepState.value else " "
        // Gives 1 only when the text parses to a positive Long. For example, "6668" gives 1, while
        // "", "abc" or "-5" give 0.
        val state = if ((testIdState.value.toLongOrNull() ?: 0L) > 0) 1 else 0
        // Text that isn't a number gives null, which the template writes as "testId=null".
        val testId = testIdState.value.toLongOrNull()
        // Deep link opened by the start button
        val url = "marble:///aiLadder/test?pointId=$pointId&step=$step&ladderId=13&state=$state&testId=$testId"
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("pointId")
                WidthSpacer(20)
                pointIds.forEach {
                    BackgroundText(
                        Modifier
                            .height(30.dp())
                            .background(if (pointIdState.value == it) Color.Blue else Color.Gray)
                            .padding(horizontal = 12.dp())
                            .clickableSingle {
                                pointIdState.value = it
                            },
                        Color.Transparent,
                        text = "$it",
                        color = Color.White,
                        fontSize = 14.sp()
                    )
                    WidthSpacer(20)
                }
            }
            HeightSpacer(20)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("steps")
                WidthSpacer(20)
                stepIndices.forEach {
                    BackgroundText(
                        Modifier
                            .height(30.dp())
                            .width(50.dp())
                            .background(if (stepState.value == it) Color.Blue else Color.Gray)
                            .padding(horizontal = 12.dp())
                            .clickableSingle {
                                stepState.value = it
                            },
                        Color.Transparent,
                        text = "$it",
                        color = Color.White,
                        fontSize = 14.sp()
                    )
                    WidthSpacer(20)
                }
            }
            HeightSpacer(20)
            Text(testTypes.joinToString(","))
            HeightSpacer(20)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("testID")
                WidthSpacer(20)
                TextField(
                    value = testIdState.value,
                    onValueChange = { testIdState.value = it },
                )
            }
            HeightSpacer(20)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("scheme")
                WidthSpacer(20)
                // Shows exactly the string the start button will open.
                Text(url)
            }
            BackgroundText(
                Modifier
                    .height(30.dp())
                    .background(Color.Blue)
                    .padding(horizontal = 12.dp())
                    .clickableSingle {
                        // Uses the url value from the latest composition, so it reflects the
                        // current selections.
                        url.openUrl()
                    },
                text = "开始测试",
                color = Color.White,
                fontSize = 14.sp()
            )
            HeightSpacer(20)
            BackgroundText(
                Modifier
                    .height(30.dp())
                    .padding(horizontal = 12.dp())
                    .clickableSingle {
                        // Only this activity is passed as context.
                        QLadderAITestActivity.startRandom(this@QAITestPreAct)
                    },
                Color.Blue,
                text = "随机测试",
                color = Color.White,
                fontSize = 14.sp()
            )

        }
    }
}
