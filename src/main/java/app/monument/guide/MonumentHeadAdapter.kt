/*
 * Shows a list of image URLs, each loaded into iv_icon with a gray placeholder. Each image is
 * sized to the full screen width and the height passed in.
 */
package app.monument.guide

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R as FolioR
import com.brimemex.dls.marble.R

class MonumentHeadAdapter(
    private val imageHeight: Int
) : PreloadingRecyclerAdapter<String?>(R.layout.item_monumnet_guide_head) {
    /**
     * The screen width is read once when the adapter is created.
     */
    private val imageWidth: Int = ResUtils.getScreenWidth()

    override fun viewBindData(holder: RecyclerViewHolder, s: String?, position: Int) {
        holder.setImageVisibleWithPlaceHolderAndSize(FolioR.id.iv_icon, s, FolioR.color.gray, imageWidth, imageHeight)
    }
}
