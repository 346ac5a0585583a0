/*
 * Shows each CategoryIndex key as a label and reports the tapped position to onClickCallBack.
 */
package app.category

import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import model.CategoryIndex

/**
 * 分类索引
 *
 */
class IndexAdapter(
    layoutId: Int,
    datas: List<CategoryIndex>,
    var onClickCallBack: (index: Int) -> Unit
) : PreloadingRecyclerAdapter<CategoryIndex>(layoutId, datas) {

    override fun viewBindData(holder: RecyclerViewHolder, indexGroup: CategoryIndex, position: Int) {
        val txtTitle = holder.getView(R.id.txt_item_horizontalScrollIndex) as TextView
        txtTitle.text = indexGroup.key
        // position is fixed at bind time, but onClickCallBack is read at click time, so
        // reassigning it affects labels already bound.
        txtTitle.setOnClickListener { onClickCallBack(position) }
    }
}
