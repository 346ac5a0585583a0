/*
 * Bundles optional drawables, colors and a label name for drawing one card; every field is
 * nullable.
 */
package app.timespace.filter

import android.graphics.drawable.Drawable

data class CardRenderStyle(
    val frameDrawable: Drawable?,
    val paddingDrawable: Drawable?,
    val labelDrawable: Drawable?,
    val labelColor: Int?,
    val pointColor: Int?,
    val labelName: String?
)
