/*
 * Covers the surrounding box with a mask image while the note is not completed; for a completed
 * note nothing is drawn.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import app.learning.PointNote

private class ScratchcardMask(
    private val data: PointNote,
) {
    /**
     * As a BoxScope extension it runs only inside a Box, where fillMaxSize spans the box.
     */
    @Composable
    fun BoxScope.drawNoteMask() {
        // A null noteIsCompleted counts as incomplete, so the mask shows.
        if (data.noteIsCompleted != true) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.img_qladder_notelist_mask), contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }
}
