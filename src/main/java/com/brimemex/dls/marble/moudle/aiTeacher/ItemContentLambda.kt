/*
 * Renders one teacher card in a lazy list by looking up the item at the given index, starting an
 * effect built from that item, the view model and the activity, and showing the item's home avatar
 * cropped to a screen-scaled size. Both callbacks are remembered with their inputs as keys, so
 * recomposition reuses them until the item or view model changes.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean

class ItemContentLambda(
     private val items : List<AiTeacherHomePageBean.AiTeacherListBean>,
    private val viewModel : AITeacherViewModel,
    private val activity : AITeacherHomePageActivity,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or this lookup throws.
        val item = items[index]
        val callback = remember(item, viewModel, activity) {
            RegisterAnalysisListenerEffect(activity,item,viewModel)
        }
        // The effect is keyed on null, so it starts when the card enters composition and is
        // disposed when it leaves, and a newly remembered callback does not restart it.
        DisposableEffect(null, callback)
        AsyncImage(
            model = item.homeAvatar,
            contentDescription = null,
            modifier = Modifier
                .size((208 * getScreenScale()).dp, (231 * getScreenScale()).dp)
                .onWsLadderSoundClick (
                    onClick = remember(item, viewModel) {
                        TeacherCardClickAction(item, viewModel)
                    }
                ),
            contentScale = ContentScale.Crop
        )
    }

}
