/*
 * Shows a list of image url strings with Glide, using a gray placeholder while each one loads. A
 * tap first runs the constructor's clickAction and then opens the image browser over the adapter's
 * whole data list, starting at the tapped position.
 */
package homework.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import app.browseimage.BrowseImageBuilder

class ImageListAdapter(val clickAction: () -> Unit) : PreloadingRecyclerAdapter<String>(R.layout.item_homework_img) {
    private fun onImageClick(adapter: ImageListAdapter, holder: RecyclerViewHolder, pos: Int, view: View) {
        adapter.clickAction()
        val activity = holder.itemView.context as Activity
        BrowseImageBuilder.fromActivity(activity)
                .setUrlList(adapter.data!!)
                .setFirstPosition(pos).show()
    }

    override fun viewBindData(holder: RecyclerViewHolder, info: String, position: Int) {
        Glide.with(holder.itemView).load(info).placeholder(com.folioreader.R.color.gray)
                .into(holder.getView<ImageView>(R.id.img_hw))
        holder.setOnClickListener { onImageClick(this, holder, position, it) }
    }

}
