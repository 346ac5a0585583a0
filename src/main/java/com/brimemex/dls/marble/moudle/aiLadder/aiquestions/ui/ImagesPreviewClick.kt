/*
 * A click handler that opens the first of a question's imageUrls in an image viewer built through
 * BrowseImageBuilder, but only when the context is a ComponentActivity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import android.content.Context
import androidx.activity.ComponentActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import app.browseimage.BrowseImageBuilder

class ImagesPreviewClick(
    private val context: Context,
    private val detail: QuestionDetail
) : () -> Unit {
    override fun invoke() {
        when (context) {
            is ComponentActivity -> {
                BrowseImageBuilder.fromActivity(context)
                    .setUrls(detail.imageUrls.getOrNull(0))
                    .show()
            }
        }
    }
}
