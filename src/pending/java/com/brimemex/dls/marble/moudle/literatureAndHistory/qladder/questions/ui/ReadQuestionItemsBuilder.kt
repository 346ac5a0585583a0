/*
 * Shows each question item from the view model as one line of Compose text in a lazy list. The
 * builder is itself a function of LazyListScope, so it can be passed wherever list content is
 * expected, and each call reads the current items from the view model. Characters whose positions
 * appear in an item's rightIndexArray get their own color span, and the item's type and status
 * choose size, line height, bottom padding and color.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import lesson.SpeakingItem

/** 问题内容列表（LazyColumn）的 items 构建。 */
internal class ReadQuestionItemsBuilder(
    private val viewModel: ReadQuestionViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // questionItems() is read again on every invocation, so the list shows whatever the view
        // model returns at that moment.
        val jobItems: List<SpeakingItem> = viewModel.questionItems()
        scope.items(jobItems) { item ->
            // rightIndexArray 中的字符位置高亮显示
            val text = buildAnnotatedString {
                // Text is built one character at a time. A null rightIndexArray fails the == true
                // check, so nothing is highlighted. For example, content "abc" with index 1 in the
                // array styles only "b".
                item.content.forEachIndexed { index, char ->
                    if (item.rightIndexArray?.contains(index) == true) {
                        withStyle(SpanStyle(color = Color(0xFF34C759))) {
                            append(char)
                        }
                    } else {
                        append(char)
                    }
                }
            }
            // A status of 0 picks the first color and any other status the second. "title" uses 19
            // sp, line height 27 and padding 14; "subTitle" uses 18, 23 and 12; any other type
            // uses 18, 34 and no padding, all scaled. maxLines = 1 keeps each item to a single
            // line.
            Text(
                text = text,
                fontWeight = FontWeight.Medium,
                color = if (item.status == 0) Color(0x7A000000) else Color(0xE0000000),
                fontSize = scaledSp(if (item.type == "title") 19 else 18),
                lineHeight = when (item.type) {
                    "title" -> scaledSp(27)
                    "subTitle" -> scaledSp(23)
                    else -> scaledSp(34)
                },
                modifier = Modifier.padding(
                    bottom = when (item.type) {
                        "title" -> (14 * screenScale()).dp
                        "subTitle" -> (12 * screenScale()).dp
                        else -> (0 * screenScale()).dp
                    }
                ),
                maxLines = 1
            )
        }
    }
}
