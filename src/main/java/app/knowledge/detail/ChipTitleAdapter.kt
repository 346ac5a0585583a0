/*
 * Shows a single title row for a PointDetail2: its title, a type-and-subject line, and its top
 * image as the background of a blurred area. updateDetail stores the data and rebinds position 0,
 * and each bind runs bindDetail, which starts the image load and fills the texts. If the image
 * fails to load, a fixed drawable replaces it and blur is turned off.
 */
package app.knowledge.detail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStairChipTitleBinding
import app.stairs.PointDetail2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import image3.ImageLoader
import listener.ImageLoadListener

class ChipTitleAdapter(
    val lifecycleOwner:LifecycleOwner,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<SimpleViewHolder>() {

    var detail:PointDetail2?=null
    /**
     * Defaults to 1, so the row exists even before any detail arrives. setItemCount is the only
     * place that changes it, and it sends no change notification.
     */
    private var itemCount = 1
    /**
     * This is the binding of the most recently bound holder. Each bind keeps its own binding, and
     * the image callbacks below write to that one.
     */
    var binding:ItemStairChipTitleBinding?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_stair_chip_title, parent, false)
        binding = ItemStairChipTitleBinding.bind(itemView)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        binding = ItemStairChipTitleBinding.bind(holder.itemView)
        // With no detail yet the holder is left as inflated; the row fills in once updateDetail
        // triggers a rebind.
        detail?.let { bindDetail(it) }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_stair_chip_title
    }

    fun updateDetail(detail: PointDetail2) {
        this.detail = detail
        notifyItemChanged(0)
    }

    fun setItemCount(count: Int) {
        itemCount = count
    }

    private fun bindDetail(detail: PointDetail2) {
        this.detail = detail
        // Copied to a local so the image callbacks keep writing to this bind's views, even if a
        // later bind replaces the field before the load finishes.
        val binding = binding
        ImageLoader.newRequest(recyclerView.context)
            .url(detail.topImage?.url)
            .callback(object :ImageLoadListener{
                override fun onLoadFail(errorDrawable: Drawable?) {
                    binding?.blurArea?.background=ResUtils.getDrawable(R.drawable.background_stair_chip_title_name)
                    binding?.blurArea?.setBlurEnabled(false)
                }

                override fun onLoadSuccess(resource: Drawable) {
                    binding?.blurArea?.background = resource
                    binding?.blurArea?.refreshBlur()
                }

            })
            .load()
        binding?.tvTitle?.text=detail.title
        binding?.tvSubject?.text="${detail.pointTypeText}·${detail.subject}"

    }
}
