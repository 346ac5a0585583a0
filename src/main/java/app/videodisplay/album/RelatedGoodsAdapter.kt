/*
 * Fills each row of the related-goods list from a ContentItem: cover image with a loading
 * placeholder, title, source and a price formatted by PriceFormatter. It then stores the product
 * link and name in the row holder's module parameters.
 */
package app.videodisplay.album

import app.view.inflateView
import android.view.ViewGroup
import app.album.data.ContentItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder

class RelatedGoodsAdapter : PreloadingRecyclerAdapter<ContentItem>(R.layout.item_relate_goods) {

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Rows are ModuleItemHolder instances tagged "productModule", the same name
        // RelatedGoodsHolder uses, each starting with an empty parameter map.
        return ModuleItemHolder(
            parent.inflateView(R.layout.item_relate_goods, false),
            parent.context,
            "productModule",
            hashMapOf()
        )
    }

    override fun viewBindData(holder: RecyclerViewHolder?, data: ContentItem?, position: Int) {
        holder?.setImageUrlVisibleWithPlaceHolder(
            R.id.riv_goods,
            data?.image,
            R.drawable.default_video_loading
        )
        holder?.setText(R.id.tv_goods_name, data?.title)
        holder?.setText(R.id.tv_goods_source, data?.source)
        holder?.setText(R.id.tv_goods_price, PriceFormatter.formatPrice(data?.price))
        (holder as? ModuleItemHolder)?.modParams?.apply {
            put("productUrl", data?.linkUrl ?: "")
            put("productName", data?.title ?: "")
        }
    }
}
