package adapter

import bean.MonumentRelatedInfo
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

/**
 * The related pictures of a monument: the picture with its name under it. A tap on the picture
 * reports its position and item.
 */
class MonumentRelatedInfoAdapter(
    items: List<MonumentRelatedInfo>,
    private val onRelatedInfoClicked: (Int, MonumentRelatedInfo) -> Unit
) : PreloadingRecyclerAdapter<MonumentRelatedInfo>(R.layout.item_monument_relatedinfos, items) {

    override fun viewBindData(holder: RecyclerViewHolder?, t: MonumentRelatedInfo?, pos: Int) {
        if (holder == null || t == null) return
        holder.setImageUrlVisible(R.id.RoundImageView_showPaintings, t.imgUrl)
        holder.setTextVisible(R.id.SpanBehindTextView_painting_title, t.name)
        holder.setVisible(R.id.ll_painting_painter, false)
        holder.setOnClickListener(R.id.RoundImageView_showPaintings) { onRelatedInfoClicked(pos, t) }
    }
}
