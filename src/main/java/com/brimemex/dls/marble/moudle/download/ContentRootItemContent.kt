/*
 * Renders one row of a lazy list of DownloadBean items as a white, rounded, 125dp-tall
 * ConstraintLayout. ItemRootDocument draws the row's contents, and a sound-playing click runs
 * DocumentClickAction. A per-row status state is shared by the click action and the content. The
 * popup link state is shared by all rows.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.download.getDownloadStatus
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class ContentRootItemContent(
    private val items: List<DownloadBean>,
    private val popupShowLinkUrlDelegate: MutableState<String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        scope.apply {
            // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
            val bean = items[index]
            // Without a key, the status is read once when this slot first composes. It stays as is
            // even if a different bean later appears at this index.
            val mState = remember {
                mutableIntStateOf(bean.getDownloadStatus())
            }
            val defaultModifier = Modifier
                .fillMaxWidth()
                .height(125.dp)
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))

            // Keyed on bean, so the action is rebuilt only when the row's bean changes. It
            // receives the same mState that ItemRootDocument reads.
            val clickAction = remember(bean) {
                DocumentClickAction(bean, mState, popupShowLinkUrlDelegate)
            }

            val modifier = defaultModifier.clickWithSound(action = clickAction)

            ConstraintLayout(modifier = modifier) {
                ItemRootDocument(bean, mState)
            }
        }
    }
}
