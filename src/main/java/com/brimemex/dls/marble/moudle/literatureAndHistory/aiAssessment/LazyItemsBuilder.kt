/*
 * Fills a lazy list with the view model's assessment items, keyed by ItemIdKey and given a content
 * type by ItemTypeKey. Each item's numeric type picks its row: 0, 1 and 2 go to StartItem,
 * QuestionItem and TextItem, and 3 draws a gradient button. The button logs a tracking event and
 * then triggers the activity's back handling. Any other type draws nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.scaledSp

class LazyItemsBuilder(
    private val viewModel: AiTestViewModel,
    private val activity: AiTestActivity
) : (LazyListScope) -> Unit {

    /**
     * with(activity) lets the unqualified names below, such as pointId, ladderId and
     * onBackPressedDispatcher, be looked up on the activity.
     */
    override fun invoke(scope: LazyListScope) = with(activity) {
        // The list is read again on every invoke, so the rows follow whatever itemState holds when
        // the list content is built.
        val items = viewModel.itemState
        // Compose requires lazy list keys to be unique, so two items with the same itemId make the
        // list fail. Rows with equal content types can reuse each other's composition.
        scope.items(
            items = items,
            key = ItemIdKey,
            contentType = ItemTypeKey
        ) { item ->
            // The layout of each row is chosen by the item's numeric type
            when (item.itemType) {
                0 -> {
                    StartItem(item = item)
                }

                1 -> {
                    QuestionItem(item = item)
                }

                2 -> {
                    TextItem(item = item)
                }

                3 -> {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Every size is multiplied by screenScale(): at a scale of 1.5 the 131 by 33
                        // button becomes 196.5 by 49.5 dp. RoundedCornerShape(50) means 50
                        // percent, which gives a pill shape.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = (16 * screenScale()).dp,
                                    end = 0.dp,
                                    bottom = (14 * screenScale()).dp
                                )
                                .size((131 * screenScale()).dp, (33 * screenScale()).dp)
                                .align(Alignment.Center)
                                .background(
                                    Brush.horizontalGradient(
                                        0f to Color(0xFF8FE6A4),
                                        1f to Color(0xFF34C759)
                                    ),
                                    RoundedCornerShape(50)
                                )
                                .clickWithSound(null, null) {
                                    // Each id is sent as a string after its name, so the arguments
                                    // come in name and value pairs after the empty first one.
                                    AnalysisApi.trackItem(
                                        "",
                                        "viewChangesButton",
                                        "knowledgePointID",
                                        pointId.toString(),
                                        "ladderID",
                                        ladderId.toString()
                                    )
                                    // The event is logged before going back, so the call is made
                                    // even if going back closes the screen.
                                    onBackPressedDispatcher.onBackPressed()
                                }
                        ) {
                            Text(
                                "查看能力变化",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = scaledSp(14),
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
