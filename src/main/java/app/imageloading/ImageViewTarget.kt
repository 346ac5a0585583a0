/*
 * Shows a loaded Drawable in a wrapped ImageView, whose current drawable also serves as the
 * placeholder.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A target that shows its [Drawable] in an [ImageView].
 */
open class ImageViewTarget(private val view: ImageView) :
    AnimatableDrawableTarget<ImageView>() {

    override fun getPlaceholder(): Drawable? = view.drawable

    override fun getView(): ImageView = view


    /**
     * Equality and hashCode both rest only on the wrapped view, so targets over the same view are
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is ImageViewTarget && view == other.view
    }


    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
