/*
 * Binds each PremiumPainting to an item_premium_painting row: title and author text, an image in
 * the RoundImageView, and horizontal margins.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.boutiquePainting

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import app.painting.premium.PremiumPainting
import image3.ImageRequestBuilder

@StabilityInferred(parameters = 1)
class PaintingRecommendAdapter :
    PreloadingRecyclerAdapter<PremiumPainting>(R.layout.item_premium_painting) {
    override fun viewBindData(holder: RecyclerViewHolder, item: PremiumPainting?, position: Int) {
        // Items must be non-null, because a null item throws NullPointerException here.
        holder.setText(R.id.tv_painting_recommend_name, item!!.title)
        holder.setText(R.id.tv_painting_recommend_author, item.author)

        val img = holder.getView(R.id.img_painting) as RoundImageView
        // The image is requested at a 335 by 188 dp thumbnail size, converted to pixels, with a
        // solid placeholder until it loads.
        ImageRequestBuilder(holder.itemView.context)
            .url(item.imageUrl)
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(ResUtils.roundDpToPx(335f), ResUtils.roundDpToPx(188f))
            .into(img).load()

        // The existing params are edited in place on every bind, giving 16 dp start and end
        // margins.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.marginStart = ResUtils.dpToPxInt(16f)
        layoutParams.marginEnd = ResUtils.dpToPxInt(16f)
    }
}
