/*
 * A click handler that opens one option's imageUrl in an image viewer built through
 * BrowseImageBuilder.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import android.content.Context
import androidx.activity.ComponentActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import app.browseimage.BrowseImageBuilder

class ImagePreviewClick(
    private val context: Context,
    private val option: QuestionOption
) : () -> Unit {
    override fun invoke() {
        // The viewer is built from an activity, so any Context that is not a ComponentActivity,
        // such as an application context, makes the click do nothing.
        when (context) {
            is ComponentActivity -> {
                BrowseImageBuilder.fromActivity(context)
                    .setUrls(option.imageUrl)
                    .show()
            }
        }
    }
}
