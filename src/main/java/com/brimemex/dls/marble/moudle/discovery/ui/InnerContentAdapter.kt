/*
 * Turns each content item of a column group into a fixed-size card in a horizontal list, with its
 * image, its text and a tap action that opens the item's link. The constructor sets the card
 * width, height and layout. viewBindData fills one card for each position.
 * createViewHolderInternal supplies BaseModHolder instances, and each holder's modParams map
 * carries the analytics fields for its card. The map is refilled on every bind, so a tap reports
 * the item last bound to that holder.
 */
package com.brimemex.dls.marble.moudle.discovery.ui

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.column.HomeColumns
import app.util.ResUtils
import app.view.inflateView
import image3.ImageLoader
import image3.*
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout

class InnerContentAdapter(layoutId: Int, list: List<HomeColumns.ColumnGroup.ColumnItem.ItemContent>, private val itemWidth:Int, private val itemHeight:Int,private val lifecycleOwner: LifecycleOwner,private val parentChannelId:String):
    PreloadingRecyclerAdapter<HomeColumns.ColumnGroup.ColumnItem.ItemContent>(layoutId, list) {
    override fun viewBindData(
        holder: RecyclerViewHolder,
        innerContent: HomeColumns.ColumnGroup.ColumnItem.ItemContent,
        position: Int
    ) {
        val simpleOutline = holder.getView<SimpleOutlineLayout>(R.id.simpleOutline)
        val simpleOutlineParam = simpleOutline.layoutParams as ConstraintLayout.LayoutParams
        // The first card gets a 32dp leading margin and the last card a 32dp trailing margin,
        // while every other side gets 6.5dp; a single item gets 32dp on both sides, which gives
        // the row its outer padding.
        simpleOutlineParam.marginStart =
            if (position == 0) ResUtils.roundDpToPx(32f) else ResUtils.roundDpToPx(6.5f)
        simpleOutlineParam.marginEnd = if (position == mDatas.lastIndex)
            ResUtils.roundDpToPx(32f) else ResUtils.roundDpToPx(6.5f)
        simpleOutlineParam.width = itemWidth
        simpleOutlineParam.height = itemHeight
        simpleOutline.layoutParams = simpleOutlineParam
        val imgInnerContent = holder.getView<ImageView>(R.id.img_innerContent)
        val txtTitle = holder.getView<TextView>(R.id.txt_title)
        // The land layout has no subtitle or time views, so these are looked up and filled only
        // for other layouts.
        if (R.layout.item_discovery_innercontent_land != mLayoutId) {
            val txtContent = holder.getView<TextView>(R.id.txt_content)
            val txtTime = holder.getView<TextView>(R.id.txt_time)
            txtContent.text = innerContent.subTitle
            txtTime.text = innerContent.beforeYear
        }
        // A solid colour placeholder shows until the image at imageUrl has loaded.
        ImageLoader.newRequest(holder.context)
            .load(innerContent.imageUrl)
            .placeholder(ColorDrawable(0xFFF1F1F1.toInt()))
            .into(imgInnerContent)
            .start()
        txtTitle.text = innerContent.title
        holder.setOnClickListener {
            SchemeHandler.getInstance().handleLink(
                innerContent.linkUrl,
                true, 22
            )
            // The cast to BaseModHolder holds for holders made by createViewHolderInternal, and
            // modParams is read when the card is tapped, so it sees the values written below.
            AnalysisApi.clickItemMap(lifecycleOwner, holder as BaseModHolder, "contentModuleClick", holder.modParams as HashMap<String, Any>)
        }
        // Each key is written again on every bind, so a recycled holder does not keep the previous
        // item's values.
        if (holder is BaseModHolder) {
            holder.modParams.put("channelID",parentChannelId)
            holder.modParams.put("url",innerContent.linkUrl)
            holder.modParams.put("position",position)
            holder.modParams.put("moduleName",innerContent.title)
            holder.modParams.put("isMark",0)
        }
    }
    /**
     * Every holder gets the contentModule tag and an empty map, which viewBindData fills.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return BaseModHolder(parent.inflateView(mLayoutId,false),parent.context,"contentModule",HashMap())
    }

}
