/*
 * Adds up to two question sections, today's and yesterday's, to a LazyColumn, each built from a
 * title row, a text row and a divider row. The title and divider come from shared
 * ComposableSingletons content, while the text row is built here. The suppressed diagnostics
 * permit those references across visibility limits. The instance serves as a LazyListScope content
 * lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.certificate.DailyQuestion
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

class QuestionSectionBuilder(private val dailyQuestion: DailyQuestion) : (LazyListScope) -> Unit {
    fun addQuestionItems(lazyListScope: LazyListScope) {
        // A section is added only for a non-null, non-empty string. With todayQuestion "A" and
        // yesterdayQuestion null, three rows are added; with both set, six rows, today's first.
        // With neither set, the list gets nothing.
        if (!dailyQuestion.todayQuestion.isNullOrEmpty()) {
            with(lazyListScope) {
                // Each section is three rows in a fixed order: the title, the question text, then
                // the divider.
                item(content = ComposableSingletons.todayQuestionTitle)
                item {
                    Text(
                        text = dailyQuestion.todayQuestion ?: "",
                        modifier = Modifier
                            .padding(
                                top = 8.dp * getScreenScale()
                            )
                            .fillMaxWidth()
                            .alpha(0.9f),
                        color = Color.White,
                        fontSize = 13.intToDpPacked(),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 18.intToDpPacked()
                    )
                }
                item(content = ComposableSingletons.todayQuestionDivider)
            }
        }
        // This check is independent of the first, so yesterday's section can appear even when
        // today's is absent.
        if (!dailyQuestion.yesterdayQuestion.isNullOrEmpty()) {
            with(lazyListScope) {
                // Same three-row layout as above, with the yesterday title and divider.
                item(content = ComposableSingletons.yesterdayAnswerTitle)
                item {
                    Text(
                        text = dailyQuestion.yesterdayQuestion ?: "",
                        modifier = Modifier
                            .padding(
                                top = 8.dp * getScreenScale()
                            )
                            .fillMaxWidth()
                            .alpha(0.9f),
                        color = Color.White,
                        fontSize = 13.intToDpPacked(),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 18.intToDpPacked()
                    )
                }
                item(content = ComposableSingletons.yesterdayAnswerDivider)
            }
        }
    }

    override fun invoke(lazyListScope: LazyListScope) {
        addQuestionItems(lazyListScope)
    }
}
