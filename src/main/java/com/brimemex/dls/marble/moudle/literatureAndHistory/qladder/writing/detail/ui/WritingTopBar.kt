package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.TopAudioText
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel

/**
 * The spoken line above the page: the current step's title item, shown while the step has one.
 */
@Composable
fun WritingTopBar(viewModel: QLadderPicWritingDetailViewModel, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val item = viewModel.uiStyleState.collectAsState().value?.itemsState?.value
        val topState = item?.topState
        if (item != null && topState != null) {
            TopAudioText(item.text, topState)
        }
    }
}
