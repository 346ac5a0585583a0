package com.brimemex.dls.marble.common.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** Starts an image request filled in field by field, then [ImageRequest.load]ed. */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): ImageRequest = ImageRequest(context)
}

/**
 * One image load into [target] through Glide: the url in [source], an optional placeholder,
 * cross-fade, center-crop and resize.
 */
class ImageRequest(private val context: Context) {

    class Source {
        @JvmField
        var url: String? = null
    }

    @JvmField
    val source = Source()

    @JvmField
    var target: ImageView? = null

    @JvmField
    var placeholder: Drawable? = null

    @JvmField
    var crossFade: Boolean = false

    private var centerCrop = false
    private var width = 0
    private var height = 0

    fun centerCrop(): ImageRequest = apply { centerCrop = true }

    fun resize(width: Int, height: Int): ImageRequest = apply {
        this.width = width
        this.height = height
    }

    /** Loads into [target]; nothing happens without one. */
    fun load() {
        val view = target ?: return
        var request = Glide.with(context).load(source.url)
        placeholder?.let { request = request.placeholder(it) }
        if (centerCrop) request = request.centerCrop()
        if (width > 0 && height > 0) request = request.override(width, height)
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }
}
