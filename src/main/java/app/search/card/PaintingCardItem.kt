/*
 * Binds a single painting result in the overall search list. Each bind loads the image and shows a
 * text overlay when there is a title or a painter. A click sends an analytics event through the
 * parent fragment and then opens the painting's detail screen by id.
 */
package app.search.card

import android.view.View
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import image3.ImageLoader
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.overall.PaintingItem
import app.search.result.SearchResultFragment

class PaintingCardItem(
    var fragment: SearchResultFragment,
    var keyword: String
) : ItemDelegate<PaintingItem>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_painting_single
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        model: PaintingItem,
        position: Int,
        payloads: List<Any>?
    ) {
        ImageLoader.newRequest(holder.context)
            .load(model.imageUrl)
            .into(holder.getView(R.id.img) as ImageView)
            .setCache(false, true)
            .start()
        val title = model.showTitle
        // Only when both title and painter are blank are the backdrop, the title block and the
        // painter label all hidden. Otherwise the backdrop is shown and the title block appears
        // only for a non-blank title. The painter label is always shown and gets whatever painter
        // holds, even when that is blank.
        if (title.isNullOrBlank() && model.painter.isNullOrBlank()) {
            holder.setVisible(R.id.bg, false)
            holder.setVisible(R.id.stickLayout, false)
            holder.setVisible(R.id.tv_painter, false)
        } else {
            holder.setVisible(R.id.bg, true)
            if (model.showTitle.isNullOrBlank().not()) {
                holder.setVisible(R.id.stickLayout, true)
                holder.setTextVisible(com.folioreader.R.id.tv_title,model.showTitle)
            } else {
                holder.setVisible(R.id.stickLayout, false)
            }

            holder.setVisible(R.id.tv_painter, true)
            holder.setText(R.id.tv_painter, model.painter)
        }

        // The listener is rebuilt on every bind, so it reports the current position.
        holder.setOnClickListener(onPaintingClick(holder, model, position))

    }

    private fun onPaintingClick(
        holder: RecyclerViewHolder,
        model: PaintingItem,
        position: Int
    ) = View.OnClickListener {
        // The card holds one painting, so orderNuminfo is fixed at "1". cardMode comes from the
        // item's dataType.
        fragment.parentFragment?.let { fragment ->
            AnalysisApi.clickModItem(
                fragment,
                "overall",
                "result",
                "type",
                "painting",
                "cardMode",
                model.dataType.paramName,
                "query",
                keyword,
                "pageNum",
                model.pageNum.toString(),
                "ID",
                model.id,
                "orderNum",
                (position + 1).toString(),
                "orderNuminfo",
                "1",
                "queryID",
                this.fragment.getQueryId()
            )
        }

        // The detail screen opens even when there is no parent fragment to send analytics through.
        PaintingDetailActivity.actionStart(holder.context, model.id)
    }

}
