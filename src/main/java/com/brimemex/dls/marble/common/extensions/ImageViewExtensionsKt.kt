/*
 * Loads remote images into ImageViews through the image3 ImageLoader request builder and loads gif
 * urls through the imageloader library. Every helper clears the view when the url is null.
 */
@file:JvmName("ImageViewExtensionsKt")

package com.brimemex.dls.marble.common.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import image3.ImageLoader
import image3.*
import imageloader.ImageLoader as ImageManager
import pl.droidsonroids.gif.GifImageView
import listener.ImageLoadListener

fun ImageView.loadImageWithPlaceholder(url: String?, placeHolder: Drawable = ColorDrawable()) {
    // Clearing rather than returning early keeps a recycled view from showing its previous image.
    if (url == null) {
        setImageDrawable(null)
        return
    }
    // The placeholder goes in only when the view is empty, so an image already shown stays until
    // the new one arrives.
    if (drawable == null) {
        setImageDrawable(placeHolder)
    }
    ImageLoader.newRequest(context)
            .load(url)
            .placeholder(placeHolder)
            .listener(object : ImageLoadListener {

                // On failure the placeholder replaces whatever was shown.
                override fun onLoadFail(errDr: Drawable?) {
                    setImageDrawable(placeHolder)
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    setImageDrawable(drawable)
                }
            })
            .start()
}

fun GifImageView.loadImageOrGif(url: String?) {
    if (url == null) {
        setImageDrawable(null)
        return
    }
    // The suffix check is case-sensitive, so a url ending in ".GIF" takes the static path.
    if (url.endsWith(".gif")) {
        ImageManager.withContext(context)
            .asGif()
            .load(url)
            .into(this)!!
    } else {
        loadImageWithPlaceholder(url)
    }
}

fun ImageView.loadImageSuccessOnly(url: String?, placeHolder: Drawable = ColorDrawable()) {
    if (url == null) {
        setImageDrawable(null)
        return
    }
    ImageLoader.newRequest(context)
            .load(url)
            .placeholder(placeHolder)
            .listener(object : ImageLoadListener {

                // Failure leaves the current drawable unchanged.
                override fun onLoadFail(errDr: Drawable?) {
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    setImageDrawable(drawable)
                }
            })
            .start()
}
