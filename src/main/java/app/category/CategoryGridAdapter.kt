/*
 * Binds each CategoryItem into a grid cell. The root, image and cover views are sized from
 * itemSize, the title and painting count are filled in, and the item image is requested into the
 * image view. A click opens the category details screen for the item id and sends an analytics
 * event tagged with filterMode.
 */
package app.category

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity
import image3.ImageLoader
import model.CategoryItem

/**
 * 分类绘画列表
 */
class CategoryGridAdapter(
    layoutId: Int,
    datas: List<CategoryItem>,
    val itemSize: Float,
    private val filterMode: String
) : PreloadingRecyclerAdapter<CategoryItem>(layoutId, datas) {
    override fun viewBindData(holder: RecyclerViewHolder, item: CategoryItem, position: Int) {
        val flRoot = holder.getView(R.id.fl_item_categoryGridList) as FrameLayout
        val image = holder.getView(R.id.img_item_categoryGridList) as ImageView
        val cover = holder.getView(R.id.cover_item_categoryGridList) as ImageView
        val txtTitle = holder.getView(R.id.txt_item_categoryGridList_title) as TextView
        val txtNum = holder.getView(R.id.txt_item_categoryGridList_num) as TextView


        // 根据索引设置间距
        flRoot.setPadding(
            if (position % 3 == 0) {
                0
            } else {
                ResUtils.dpToPx(4f).toInt()
            },
            ResUtils.dpToPx(4f).toInt(),
            0,
            0
        )
        // 宽高包含间距
        (flRoot.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
            width = itemSize.toInt() + flRoot.paddingLeft
            height = itemSize.toInt() + flRoot.paddingTop
        }.also {
            flRoot.layoutParams = it
        }
        // 设置图片大小
        (image.layoutParams as FrameLayout.LayoutParams).apply {
            width = itemSize.toInt()
            height = itemSize.toInt()
        }.also {
            image.layoutParams = it
        }
        (cover.layoutParams as FrameLayout.LayoutParams).apply {
            width = itemSize.toInt()
            height = itemSize.toInt()
        }.also {
            cover.layoutParams = it
        }
        txtTitle.text = item.name
        txtNum.text = ResUtils.getFormattedString(R.string.paintings_categoryGridList_paintingNum, item.paintingNum)
        ImageLoader.newRequest(holder.context)
                .url(item.image)
                .into(image)
                .load()
        // The listener keeps the item captured at this bind, so the id sent is the one bound to
        // this holder when it was last bound.
        holder.setOnClickListener {
            CategoryDetailsActivity.actionStart(
                holder.context,
                item.id.toString()
            )
            // holder.context must be a LifecycleOwner, or this cast throws on click. The last four
            // arguments pair the filterMode and categoryID keys with their values.
            AnalysisApi.clickModItem(
                holder.context as LifecycleOwner,
                "contentArea",
                "result",
                "filterMode",
                filterMode,
                "categoryID",
                item.id.toString()
            )
        }
    }
}
