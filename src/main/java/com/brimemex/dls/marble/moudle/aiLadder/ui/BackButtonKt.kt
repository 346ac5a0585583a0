/*
 * Draws a white back arrow at the vertical center of the start edge of the enclosing Box. Tapping
 * it plays a click sound through clickWithSound and forwards the press to the supplied
 * OnBackPressedDispatcher, so any back callbacks registered there handle it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale

@Composable
fun BoxScope.BackButton(onBackPressedDispatcher: OnBackPressedDispatcher) {
    Image(
        painter = painterResource(id = R.drawable.icon_back_white_dark),
        contentDescription = null,
        modifier =
            Modifier
                .align(Alignment.CenterStart)
                .clickWithSound {
                    onBackPressed(onBackPressedDispatcher)
                }
                .padding(horizontal = 15.dp * getScreenScale())
                .size(32.dp * getScreenScale())
    )
}

/**
 * The dispatcher runs its enabled callbacks and otherwise falls back to its default back action.
 */
private fun onBackPressed(onBackPressedDispatcher: OnBackPressedDispatcher) {
    onBackPressedDispatcher.onBackPressed()
}
