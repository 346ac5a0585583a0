/*
 * Renders a chat history entry as one lazy-list row: a single-line title cut with an ellipsis, on
 * a white rounded background sized by getScreenScale. Clicking the row runs a HistoryRecordAction
 * built for that entry.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.brimemex.dls.marble.compose.support.clickableItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

class ItemsDefault4(
  private val items: List<Any?>,
  private val activity: AITeacherConversationActivity,
  private val viewModel: AITeacherConversationViewModel
) {
  @Composable
  operator fun invoke(items: LazyItemScope, index: Int) {
    // The items property needs the this qualifier because the LazyItemScope parameter shadows it;
    // the cast throws if the element is not an AiTeacherChatHistoryBean.
    val item: AiTeacherChatHistoryBean = this@ItemsDefault4.items[index] as AiTeacherChatHistoryBean
    // A null title becomes empty text. Radius and padding multiply their base values by the scale,
    // so a scale of 1.5 gives 10.5 dp corners with 13.5 dp horizontal and 9 dp vertical padding.
    Text(
      text = item.title ?: "",
      modifier =
      Modifier
        .fillMaxWidth()
        .background(Color.White, RoundedCornerShape(Dp(7 * getScreenScale())))
        .padding(Dp(9 * getScreenScale()), Dp(6 * getScreenScale()))
        .clickableItem(
          onClick = remember(activity, item, viewModel) {
            // remember keeps a single handler per activity, entry and view model across
            // recompositions.
            HistoryRecordAction(activity, item, viewModel)
          }
        ),
      color = Color(0xE0000000),
      fontSize = intToDpPacked(11),
      fontWeight = FontWeight.Normal,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}
