package image3

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.ResUtils
import listener.ImageLoadListener

/**
 * The Glide-like call forms that screens use on [ImageRequestBuilder], each done by the builder's
 * own members. [start], [show], [submit] and [execute] send the request, like [ImageRequestBuilder.load].
 */
fun ImageRequestBuilder.load(url: String?): ImageRequestBuilder = url(url)

fun ImageRequestBuilder.placeholder(@DrawableRes resId: Int): ImageRequestBuilder = placeholderRes(resId)

fun ImageRequestBuilder.error(@DrawableRes resId: Int): ImageRequestBuilder = errorRes(resId)

/** The crop is asked of the image server through the URL, as [ImageLoader.buildCropUrl] does. */
fun ImageRequestBuilder.centerCrop(): ImageRequestBuilder = apply { urlBuilder.crop(true) }

fun ImageRequestBuilder.crop(): ImageRequestBuilder = centerCrop()

/** The first display flag is the engine's transform, a circle crop (see ImageEngine.display). */
fun ImageRequestBuilder.circleCrop(): ImageRequestBuilder = apply { fadeEnabled = true }

/** The two display flags passed on to the engine, in the order of [ImageLoader.display]. */
fun ImageRequestBuilder.options(fade: Boolean, round: Boolean): ImageRequestBuilder = apply {
    fadeEnabled = fade
    roundCorners = round
}

fun ImageRequestBuilder.setOptions(fade: Boolean, round: Boolean): ImageRequestBuilder = options(fade, round)

fun ImageRequestBuilder.transition(fade: Boolean, round: Boolean): ImageRequestBuilder = options(fade, round)

fun ImageRequestBuilder.size(width: Int, height: Int): ImageRequestBuilder = setSize(width, height)

fun ImageRequestBuilder.resize(width: Int, height: Int): ImageRequestBuilder = setSize(width, height)

fun ImageRequestBuilder.cache(memory: Boolean = true, disk: Boolean = true): ImageRequestBuilder = setCache(memory, disk)

fun ImageRequestBuilder.listener(listener: ImageLoadListener): ImageRequestBuilder = callback(listener)

fun ImageRequestBuilder.setListener(listener: ImageLoadListener): ImageRequestBuilder = callback(listener)

fun ImageRequestBuilder.build(): ImageRequestBuilder = this

fun ImageRequestBuilder.start(): String = load()

fun ImageRequestBuilder.show(): String = load()

fun ImageRequestBuilder.submit(): String = load()

fun ImageRequestBuilder.execute(): String = load()

/** The request is for a plain image; SVG addresses are still told apart by [ImageRequestBuilder.load]. */
fun ImageRequestBuilder.asImage(): ImageRequestBuilder = this

fun ImageRequestBuilder.defaultImage(@DrawableRes resId: Int): ImageRequestBuilder = placeholderRes(resId)

/** A plain colour shown while the image loads. */
fun ImageRequestBuilder.placeholderColor(@ColorRes colorId: Int): ImageRequestBuilder =
    placeholder(ColorDrawable(ResUtils.getColor(colorId)))
