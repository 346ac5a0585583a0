package app.homepage.history

import com.brimemex.dls.marble.R
import com.bumptech.glide.RequestBuilder

/** The placeholder a history card image shows while it loads and when it fails. */
fun <T> RequestBuilder<T>.applyDefaultOptions(): RequestBuilder<T> =
    placeholder(R.drawable.icon_default_placeholder).error(R.drawable.icon_default_placeholder)

/** A cover image: cropped to fill its view, with the default placeholder. */
fun <T> RequestBuilder<T>.applyCoverOptions(): RequestBuilder<T> = applyDefaultOptions().centerCrop()
