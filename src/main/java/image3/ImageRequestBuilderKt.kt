package image3

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.ResUtils
import listener.ImageLoadListener

/**
 * Other names that screens use for [ImageRequestBuilder]'s own calls. [show], [submit] and [execute] send the
 * request, like [ImageRequestBuilder.load].
 */
fun ImageRequestBuilder.crop(): ImageRequestBuilder = centerCrop()

/** The two display flags passed on to the engine, in the order of [ImageLoader.display]. */
fun ImageRequestBuilder.options(fade: Boolean, round: Boolean): ImageRequestBuilder = apply {
    fadeEnabled = fade
    roundCorners = round
}

fun ImageRequestBuilder.setOptions(fade: Boolean, round: Boolean): ImageRequestBuilder = options(fade, round)

fun ImageRequestBuilder.transition(fade: Boolean, round: Boolean): ImageRequestBuilder = options(fade, round)

fun ImageRequestBuilder.resize(width: Int, height: Int): ImageRequestBuilder = setSize(width, height)

fun ImageRequestBuilder.cache(memory: Boolean = true, disk: Boolean = true): ImageRequestBuilder = setCache(memory, disk)

fun ImageRequestBuilder.setListener(listener: ImageLoadListener): ImageRequestBuilder = callback(listener)

fun ImageRequestBuilder.build(): ImageRequestBuilder = this

fun ImageRequestBuilder.show(): String = load()

fun ImageRequestBuilder.submit(): String = load()

fun ImageRequestBuilder.execute(): String = load()

/** The request is for a plain image; SVG addresses are still told apart by [ImageRequestBuilder.load]. */
fun ImageRequestBuilder.asImage(): ImageRequestBuilder = this

fun ImageRequestBuilder.defaultImage(@DrawableRes resId: Int): ImageRequestBuilder = placeholderRes(resId)

/** A plain colour shown while the image loads. */
fun ImageRequestBuilder.placeholderColor(@ColorRes colorId: Int): ImageRequestBuilder =
    placeholder(ColorDrawable(ResUtils.getColor(colorId)))
