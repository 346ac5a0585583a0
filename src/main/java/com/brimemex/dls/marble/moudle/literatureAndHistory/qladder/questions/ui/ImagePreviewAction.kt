/*
 * Opens a preview of the question's first image when invoked as a no-argument callback, but only
 * if the given context is a ComponentActivity; for any other context, invoking does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.content.Context
import androidx.activity.ComponentActivity
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import app.browseimage.BrowseImageBuilder

class ImagePreviewAction(private val context: Context, private val detail: QuestionDetail) :
  Function0<Unit> {

  //预览大图
  override fun invoke() {
    if (context is ComponentActivity) {
      // getOrNull(0) yields null for an empty image list, and the transform-in and transform-out
      // animations are both turned off.
      BrowseImageBuilder.fromActivity(context)
        .setUrls(detail.imageUrls.getOrNull(0))
        .setNeedTransformIn(false)
        .setNeedTransformOut(false)
        .show()
    }
  }

}
