/*
 * Emits a tab strip into a lazy list: a 30dp-wide spacer at each end and one clickable column per
 * category, with every size scaled by getScreenScale(). A tab's label turns yellow and shows an
 * indicator image only when its index equals selectedTab.intValue. Because that state is read
 * while composing each tab, moving the selection redraws the highlight. A click passes the view
 * model and the tab's index to TabClickAction.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.IntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onDorbeLorSoundClick
import com.brimemex.dls.marble.compose.support.scaledSp
import app.learning.TalkingQuestionCategoryItem

class PageListContent(
    private val categories: SnapshotStateList<TalkingQuestionCategoryItem>,
    private val viewModel: QLadderPicWritingViewModel,
    private val selectedTab: IntState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        item {
            androidx.compose.foundation.layout.Spacer(Modifier.width(30.dp * getScreenScale()))
        }

        // The item count is taken from categories.size when the list content is built. getOrNull
        // covers the list shrinking before a slot is composed, and such a slot renders nothing.
        items(categories.size) { tabIndex ->
            val category = categories.getOrNull(tabIndex) ?: return@items

            Column(
                Modifier
                .padding(vertical = 13.dp * getScreenScale())
                .onDorbeLorSoundClick(onClick = TabClickAction(viewModel, tabIndex)),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 0.dp)
                        .height(24.dp * getScreenScale()),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        category.name,
                        modifier = Modifier.padding(horizontal = 8.dp * getScreenScale()),
                        color = if (tabIndex == selectedTab.intValue) {
                            Color(0xFFFDFF7E)
                        } else {
                            Color.Unspecified
                        },
                        fontSize = scaledSp(17)
                    )
                }

                // This 7dp box is composed for unselected tabs too, so every tab keeps the same
                // height and labels do not shift when the selection moves.
                Box(
                    Modifier.height(7.dp * getScreenScale()),
                    contentAlignment = Alignment.Center
                ) {
                    if (tabIndex == selectedTab.intValue) {
                        // The painter is loaded inside the selected branch, so only the selected
                        // tab composes the indicator image.
                        val rCPainterResource = painterResource(R.drawable.ic_pic_desc_tab_select)

                        Image(
                            rCPainterResource,
                            modifier = Modifier
                                .width(23.dp * getScreenScale())
                                .height(7.dp * getScreenScale()),
                            contentDescription = ""
                        )
                    }
                }
            }

        }

        // This spacer matches the leading one, so the first and last tabs get equal 30dp insets.
        item {
            androidx.compose.foundation.layout.Spacer(Modifier.width(30.dp * getScreenScale()))
        }
    }
}
