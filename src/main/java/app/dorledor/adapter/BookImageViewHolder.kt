/*
 * Shows one book page image at a fixed height of 107dp, with a width scaled to the image's aspect
 * ratio, and loads it through ImageLoader with a flat placeholder.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.AncientBookImage
import image3.ImageLoader
import app.util.ResUtils
import app.util.ViewUtils

class BookImageViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {
    private val coverView: RoundImageView = itemView.findViewById(R.id.iv_cover)

    fun bind(item: AncientBookImage) {
        // Width in dp is 80 when either dimension is 0, which avoids dividing by zero; otherwise
        // it is width/height times 107. A 600x800 image gives 0.75 * 107 = 80.25dp.
        val width = if (item.width == 0 || item.height == 0) {
            80f
        } else {
            (item.width * 1f / item.height) * 107f
        }
        // The view and the load request use the same dp values converted to pixels, so the decoded
        // image matches the view.
        ViewUtils.setViewSize(coverView, ResUtils.dpToPx(107f).toInt(), ResUtils.dpToPx(width).toInt())
        ImageLoader.newRequest(itemView.context)
                .load(item.url)
                .into(coverView)
                .placeholder(R.drawable.shape_solid_f6f7f9)
                .size(ResUtils.dpToPx(width).toInt(), ResUtils.dpToPx(107f).toInt())
                .start()
    }

    /**
     * Lets the adapter attach its tap handler to the whole row.
     */
    fun setClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }
}
