/*
 * Kotlin extension helpers for text views and image views. They read or apply typefaces, load
 * fonts from the application's assets, fake bold, turn on a scrolling marquee, and load an image
 * source into an ImageView through Glide.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.brimemex.dls.marble.MyApplication
import com.bumptech.glide.Glide

fun TextView.typefaceOf(): Typeface = typeface

fun createDinBoldTypeface(): Typeface =
    Typeface.createFromAsset(MyApplication.getContext().assets, "din_bold.otf")

/**
 * The receiver string is the path of the font file inside the assets.
 */
fun String.createTypefaceFromAsset(): Typeface =
    Typeface.createFromAsset(MyApplication.getContext().assets, this)

fun TextView.setBoldText() {
    paint.isFakeBoldText = true
}

fun TextView.applyTypeface(value: Typeface) {
    setTypeface(value)
}

fun TextView.enableMarquee() {
    // Marquee scrolling runs only on a single-line, selected view, so the following lines set
    // both.
    ellipsize = TextUtils.TruncateAt.MARQUEE
    setSingleLine(true)
    isSelected = true
    isFocusable = true
    isFocusableInTouchMode = true
}

fun ImageView.loadImage(source: String?) {
    Glide.with(this).load(source).into(this)
}

/**
 * errorResId is shown in place of the image when the load fails.
 */
fun ImageView.loadImageWithError(source: String?, errorResId: Int) {
    Glide.with(this).load(source)
        .error(errorResId)
        .into(this)
}
