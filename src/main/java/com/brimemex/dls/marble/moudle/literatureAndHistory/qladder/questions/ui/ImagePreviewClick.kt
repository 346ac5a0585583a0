/*
 * A click handler that opens BrowseImageBuilder's viewer for one option's imageUrl, with
 * transform-in and transform-out both turned off.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import app.browseimage.BrowseImageBuilder
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption

internal class ImagePreviewClick(
    private val context: Context,
    private val item: QuestionOption
) : () -> Unit {

    private fun openImagePreview() {
        // Only a ComponentActivity context opens the viewer; with any other context the click does
        // nothing.
        context.takeIf { it is ComponentActivity }
            ?.let {
                BrowseImageBuilder.fromActivity(it as Activity)
                    .setUrls(item.imageUrl)
                    .setNeedTransformIn(false)
                    .setNeedTransformOut(false)
                    .show()
            }
    }

    override fun invoke() {
        openImagePreview()
    }
}
