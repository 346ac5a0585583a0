/*
 * Shows a single full-width title row for a LearningPoint2, and the adapter's style picks either
 * the material title on white or the extension title on gray. updateDetail stores the point and
 * refreshes the list; onBindViewHolder passes the stored point to bindItem, which binds the row's
 * view through view binding. If no point has been set, the row is still created but is left as it
 * was inflated.
 */
package app.knowledge.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ItemStairMaterialTitleBinding
import app.stairs.LearningPoint2
import app.util.ResUtils
import com.brimemex.dls.marble.R

class LadderMaterialTitleAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val tag: String?,
    val style: Int
) : RecyclerView.Adapter<SimpleViewHolder>() {
    /**
     * The item count returned to the list; with the default of 1, one row exists even before any
     * detail is set.
     */
    var rowCount = 1
    var detail: LearningPoint2? = null
    companion object {
        const val STYLE_MATERIAL = 1
        const val STYLE_EXTENSION = 2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_stair_material_title, parent, false
        )
        val layoutParams = itemView.layoutParams
        // Under a StaggeredGridLayoutManager the title spans every column; with other layout
        // managers the params are left as they are.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        detail?.apply {
            bindItem(this, holder.itemView)
        }
    }


    fun updateDetail(detail: LearningPoint2) {
        this.detail = detail
        // Rebinds every row, so the new point's title shows at once.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return rowCount
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports its layout id as its view type, so all rows share one type.
        return R.layout.item_stair_material_title
    }

    fun bindItem(detail: LearningPoint2, view: View) {
        // Also stores the point, so calling bindItem directly changes what later binds show.
        this@LadderMaterialTitleAdapter.detail = detail
        val binding = ItemStairMaterialTitleBinding.bind(view)
        when (style) {
            // Only STYLE_EXTENSION takes the extension title on gray; any other style,
            // STYLE_MATERIAL included, takes the material title on white. A null title is shown as
            // empty text.
            STYLE_EXTENSION -> {
                with(binding) {
                    llTitle.setBackgroundColor(ResUtils.getColor(R.color.color_F5F6F6))
                    tvTitle.text = detail.extensionTitle ?: ""
                }
            }

            else -> {
                with(binding) {
                    llTitle.setBackgroundColor(ResUtils.getColor(R.color.white))
                    tvTitle.text = detail.materialTitle ?: ""
                }
            }
        }

    }

}
