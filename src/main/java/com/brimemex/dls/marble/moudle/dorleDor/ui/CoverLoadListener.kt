/*
 * Handles a failed cover load in the title section by showing the placeholder TextView filled with
 * the book title from activity.book. A successful load leaves everything unchanged.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import listener.ImageLoadListener

class CoverLoadListener(private val view: TextView, private val activity: BookDetailActivity) : ImageLoadListener {
    override fun onLoadSuccess(drawable: Drawable) {

    }

    override fun onLoadFail(drawable: Drawable?) {
        view.visibility = View.VISIBLE
        view.text = activity.book!!.title
    }

}
