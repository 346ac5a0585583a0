/*
 * Holds dp and sp conversion helpers and ImageView loaders. The avatar and image loaders request a
 * square crop whose side is the given dp size in pixels. The big-picture loader fetches the full
 * URL with caching.
 */
package com.brimemex.dls.marble.common.im.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import com.brimemex.dls.marble.R
import listener.ImageLoadListener
import image3.ImageLoader
import imageloader.ImageLoader as ImageRequests
import app.util.ResUtils

/**
 * px为dp
 * @param px Float
 * @return Int
 */
fun getDp(px: Float): Int {
    // The argument is treated as a dip value and the result is in pixels, truncated. At density
    // 2.5, 10f gives 25.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        px,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun getDpF(px: Float): Float {
    // Same as getDp, but the fraction is kept. At density 2.5, 10.5f gives 26.25f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        px,
        Resources.getSystem().displayMetrics
    )
}

fun getSp(px: Float): Float {
    return ResUtils.spToPx(px)
}

/**
 * Width and height get the same pixel size, so the crop is square. The default avatar drawable
 * shows while loading and when the load fails.
 */
fun ImageView.loadAvatar(url: String?, dp: Float = IMAvatarSize.NORMAL_AVATAR.size) {
    ImageRequests.withView(this)
        .load(
            ImageLoader.buildCropUrl(
                url,
                getDp(dp),
                getDp(dp),
                false
            )
        )
        .placeholder(R.drawable.ease_default_avatar)
        .error(R.drawable.ease_default_avatar)
        .into(this)
}

/**
 * Works like loadAvatar, but the caller supplies the placeholder and error drawable resources.
 */
fun ImageView.loadImage(url: String?, placeholder: Int, error: Int, dp: Float = IMAvatarSize.NORMAL_AVATAR.size) {
    ImageRequests.withView(this)
        .load(
            ImageLoader.buildCropUrl(
                url,
                getDp(dp),
                getDp(dp),
                false
            )
        )
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * No crop is applied here, so the full URL is loaded. Both cache flags are turned on.
 */
fun ImageView.loadBigPic(url: String?) {
    ImageLoader.newRequest(context)
        .setCache(true, true)
        .load(url)
        .into(this)
        .listener(object : ImageLoadListener {
            override fun onLoadSuccess(drawable: Drawable) {
                // After a successful load the view background is cleared, so any background set in
                // layout stops showing behind the picture. A failed load changes nothing.
                background = null
            }

            override fun onLoadFail(drawable: Drawable?) {
            }
        }).start()
}
