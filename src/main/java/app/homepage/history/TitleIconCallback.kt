/*
 * Listens for a converge card's title icon load and shows the icon view only on success; a failed
 * load leaves it hidden.
 */
package app.homepage.history

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listener.ImageLoadListener

class TitleIconCallback(private val holder: RecyclerView.ViewHolder) : ImageLoadListener {

    override fun onLoadSuccess(drawable: Drawable) {
        val vh = holder as CollectionConvergeDelegate.ConvergeViewHolder
        vh.titleIconView.visibility = View.VISIBLE
    }

    override fun onLoadFail(drawable: Drawable?) {

    }
}
