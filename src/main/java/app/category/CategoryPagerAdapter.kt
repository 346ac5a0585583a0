/*
 * Each page binds one CategoryIndex group into a nested RecyclerView laid out with Flexbox. A
 * CategoryGridAdapter fills it with the group's items, using filterMode "A-Z".
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.R
import model.CategoryIndex

class CategoryPagerAdapter(
    layoutId: Int,
    datas: List<CategoryIndex>,
    val itemSize: Float
) : PreloadingRecyclerAdapter<CategoryIndex>(layoutId, datas) {
    override fun viewBindData(holder: RecyclerViewHolder, indexGroup: CategoryIndex, position: Int) {
        with(holder.getView(R.id.recyclerview_item_category_viewpager) as RecyclerView) {
            // A new layout manager and adapter are created on every bind, so a recycled page shows
            // only the newly bound group.
            layoutManager = FlexboxLayoutManager(holder.context)
            adapter = CategoryGridAdapter(R.layout.item_categorygridlist, indexGroup.data, itemSize, "A-Z")
        }
    }
}
