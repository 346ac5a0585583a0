/*
 * Binds one ItemDetail per row of a preloading recycler list: a rounded cover thumbnail, name,
 * description, a time-and-countries line and a 3D badge. The badge depends on a separate ModelInfo
 * list passed to setMonuments, so that list should be set before rows bind.
 */
package monument

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.board.data.ItemDetail
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader
import bean.ModelInfoResponse.ModelInfoData.ModelInfo

class MonumentAdapter : PreloadingRecyclerAdapter<ItemDetail>(R.layout.item_monument) {

    private var monuments: List<ModelInfo> = ArrayList()

    fun setMonuments(
        list: List<ModelInfo>
    ) {
        // Only the reference is replaced; rows already bound keep their badge until they are bound
        // again.
        monuments = list
    }

    override fun viewBindData(
        viewHolder: RecyclerViewHolder,
        bean: ItemDetail?,
        position: Int
    ) {
        val ivCover: RoundImageView = viewHolder.getView(R.id.iv_cover) as RoundImageView
        val tvName: TextView = viewHolder.getView(R.id.tv_name) as TextView
        val tvContent: TextView = viewHolder.getView(R.id.tv_content) as TextView
        val tvTime: TextView = viewHolder.getView(R.id.tv_time) as TextView
        val iv3D: ImageView = viewHolder.getView(R.id.iv_3d) as ImageView
        // bean must be non-null, because the !! throws otherwise; the thumbnail is requested at
        // 93×70 dp converted to pixels.
        ImageLoader.newRequest(ivCover.context)
            .url(bean!!.imgUrl)
            .roundCorners()
            .thumbnailSize(ResUtils.dpToPx(93f).toInt(), ResUtils.dpToPx(70f).toInt())
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .into(ivCover)
            .load()
        tvName.text = bean.name
        tvContent.text = bean.itemDesc
        // With timeDesc "Qing" and countries [X, Y] the text becomes "Qing · X  Y  "; an empty
        // timeDesc drops the prefix and its separator.
        var time = ""
        if (!TextUtils.isEmpty(bean.timeDesc)) {
            time = bean.timeDesc + " · "
        }
        for (c in bean.countryList) {
            time = time + c + "  "
        }
        tvTime.text = time
        iv3D.visibility = if (containsMonument(bean)) View.VISIBLE else View.GONE
    }

    /**
     * Linear scan comparing each ModelInfo.oid with itemId, so each bind costs one pass over the
     * monuments list.
     */
    fun containsMonument(itemDetail: ItemDetail): Boolean {
        for (m in monuments) {
            if (m.oid == itemDetail.itemId) {
                return true
            }
        }
        return false
    }

}
