/*
 * Renders the item at an index as a one-line title on a white rounded card whose click runs
 * SingleRecordAction3 to reopen that chat. Every row drawn by one instance shares the same list,
 * activity, conversation info and view model given at construction.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.ui.unit.dp
import ai.model.AiAgentConversationInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.times
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

class ItemContentLambda2(
    private val items: List<*>,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo,
    private val viewModel: AIAgentChatViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws if the list holds any other type, and the lookup throws if index is out
        // of range.
        val bean = items[index] as AiTeacherChatHistoryBean
        // Corner radius and padding are base values times getScreenScale. At a scale of 1.5, for
        // example, that gives 10.5 dp corners, 13.5 dp horizontal padding and 9 dp vertical
        // padding. A null title becomes an empty string.
        Text(
            text = bean.title ?: "",
            color = Color(0xE0000000),
            fontSize = 11.intToDpPacked(),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape((7 * getScreenScale()).dp),
                ).padding(
                    horizontal = (9 * getScreenScale()).dp,
                    vertical = (6 * getScreenScale()).dp,
                ).onWsLadderSoundClick(
                    onClick = remember(activity, conversationInfo, bean, viewModel) {
                        // The action is created once per row and rebuilt only when one of the four
                        // remember keys changes, so recomposition does not allocate a new click
                        // handler.
                        SingleRecordAction3(activity, conversationInfo, bean, viewModel)
                    },
                ),
        )
    }
}
