/*
 * Binds the content items of one channel into fixed-size cards inside a horizontal list, using a
 * layout id, card size and image-to-title weight split all supplied by the creator. Every holder
 * is a BaseModHolder named "contentModule". After binding, its parameter map is filled with the
 * parent channel id, link, position and title. A click opens the item's link through SchemeHandler
 * and passes that map to AnalysisApi.clickItemMap.
 */
package com.brimemex.dls.marble.moudle.discovery.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.column.HomeColumns
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout
import image3.ImageLoader

class DiscoveryInnerContentAdapter(layoutId:Int,list: List<HomeColumns.ColumnGroup.ColumnItem.ItemContent>, val innerItemWidth:Int, val innerItemHeight:Int, val imageWeight:Float, val titleWeight:Float, val lifecycleOwner: LifecycleOwner,val parentChannelId:String):PreloadingRecyclerAdapter<HomeColumns.ColumnGroup.ColumnItem.ItemContent>(layoutId,list) {

    override fun viewBindData(holder: RecyclerViewHolder, innerContent: HomeColumns.ColumnGroup.ColumnItem.ItemContent, position: Int) {
        //设置item宽高
        var iv = holder.getView<View>(R.id.simpleOutline) as SimpleOutlineLayout
        var lp = iv.layoutParams as ConstraintLayout.LayoutParams
        // The first card gets a 16dp start margin and the last gets a 16dp end margin, with 5dp
        // elsewhere, so neighbours sit 10dp apart. A single-item list gets 16dp on both sides,
        // since position 0 is also its last index.
        lp.marginStart = if( position == 0) ResUtils.roundDpToPx(16f) else ResUtils.roundDpToPx(5f)
        lp.marginEnd = if( position == mDatas.lastIndex) ResUtils.roundDpToPx(16f) else ResUtils.roundDpToPx(5f)
        lp.width = innerItemWidth
        lp.height = innerItemHeight
        iv.layoutParams = lp
        //设置图片和标题的权重
        val ivInnerContent = holder.getView<ImageView>(R.id.img_innerContent)
        val txtTitle = holder.getView<TextView>(R.id.txt_title)
        val ilp = ivInnerContent.layoutParams as LinearLayout.LayoutParams
        val tlp =txtTitle.layoutParams as LinearLayout.LayoutParams
        // The image and title share their LinearLayout's spare space in the ratio imageWeight to
        // titleWeight. For example, 3f and 1f give the image three quarters.
        ilp.weight = imageWeight
        tlp.weight = titleWeight
        ivInnerContent.layoutParams = ilp
        txtTitle.layoutParams = tlp
        //加载图片
        ImageLoader.newRequest(holder.context)
            .url(innerContent.imageUrl)
            .placeholder(ColorDrawable(-921103))
            .into(ivInnerContent)
            .load()
        //加载标题
        txtTitle.text = innerContent.title
        // The listener reads modParams at click time, so it sees the values put at the end of this
        // method.
        holder.setOnClickListener { view ->
            SchemeHandler.getInstance().handleLink(innerContent.linkUrl, true, 22)
            AnalysisApi.Companion.clickItemMap(
                lifecycleOwner,
                holder as BaseModHolder,
                "contentModuleClick",
                holder.modParams as HashMap<String, Any>
            )
        }
        // Holders from createViewHolderInternal are always BaseModHolder, so this branch runs on
        // every bind. isMark is always 0 here.
        if (holder is BaseModHolder) {
            holder.modParams.put("channelID", parentChannelId)
            holder.modParams.put("url", innerContent.linkUrl)
            holder.modParams.put("position", position as Int)
            holder.modParams.put("moduleName", innerContent.title)
            holder.modParams.put("isMark", 0)
        }
    }

    /**
     * Every view type inflates the same mLayoutId, and all holders share the module name
     * "contentModule".
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return BaseModHolder(parent.inflateView(mLayoutId,false),parent.context,"contentModule",hashMapOf())
    }
}
