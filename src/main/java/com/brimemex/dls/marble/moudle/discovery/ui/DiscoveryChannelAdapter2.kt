/*
 * Binds the discovery page's mixed list, where each DiscoveryItem's type picks one of six layouts.
 * The types are group titles (0), wide channel cards (1), vertical channel cards (2), two kinds of
 * content rows with a nested horizontal list (3 and 4), and a bottom spacer (5). Types 1 to 4 get
 * a BaseModHolder carrying a module name and a parameter map. viewBindData fills that map after
 * binding, and the click handlers read it at click time and pass it to AnalysisApi.clickItemMap.
 * Card sizes come from the longer screen side, computed once when the adapter is built.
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
import androidx.recyclerview.widget.RecyclerView
import app.column.DiscoveryItem
import app.column.HomeColumns
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout
import image3.ImageLoader

class DiscoveryChannelAdapter2(list: MutableList<DiscoveryItem>,val lifecycleOwner: LifecycleOwner):SingleLayoutAdapter<DiscoveryItem>(list) {
    /**
     * The item's own type field is the view type, so it chooses both the layout in getLayoutId and
     * the branch in viewBindData.
     */
    override fun getItemViewType(position: Int, item: DiscoveryItem): Int {
        return item.type
    }

    /**
     * Types 1 to 4 get a module name, with 3 and 4 both using "contentModule". Types 0 and 5, and
     * any unknown type, keep an empty name and fall through to a plain holder.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        var layoutId = getLayoutId(viewType)
        var modName = ""
        when(viewType){
            1->{
                modName = "wideModule"
            }
            2->{
                modName = "verticalModule"
            }
            3->{
                modName = "contentModule"
            }
            4->{
                modName = "contentModule"
            }
        }
        // Only BaseModHolder instances get modParams filled at the end of viewBindData, so the
        // plain holders never report analytics.
        if(modName.isNotEmpty()) {
            return BaseModHolder(parent.inflateView(layoutId,false),parent.context,modName, hashMapOf())
        }else{
            return RecyclerViewHolder(parent.inflateView(layoutId,false),parent.context)
        }
    }


    /**
     * Each type branch looks up its views by id and sets sizes, text, badge and click handlers.
     * The shared tail then overwrites the holder's analytics keys, so a recycled holder carries
     * the values of the item it now shows.
     */
    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<DiscoveryItem>, position: Int) {
        var item = datas[position]
        when(item.type){
            0->{
                var divider = holder.getView<View>(R.id.divider)
                var titleView = holder.getView<TextView>(R.id.txt_title)
                var subTitleView = holder.getView<TextView>(R.id.txt_subtitle)
                // This check uses the adapter position, not positionInGroup, so only the very
                // first row of the whole list hides its divider.
                divider.visibility = if (position ==0) View.GONE else View.VISIBLE
                titleView.text = item.title
                // A null or empty subtitle clears the text, so a recycled view shows no stale
                // subtitle. Otherwise the subtitle is shown as "/ " plus the subtitle.
                if(item.subTitle.isNullOrEmpty()) {
                    subTitleView.text = ""
                }else{
                    subTitleView.text = "/ ${item.subTitle}"
                }
            }
            //宽模块
            1->{
                //计算item宽高
                var iv = holder.getView<View>(R.id.simpleOutline) as SimpleOutlineLayout
                var lp = iv.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResUtils.roundDpToPx(13f)
                // Every fourth card, counting from 0, gets a 32dp start margin and the rest get
                // 13dp. For example, positionInGroup 0 and 4 get 32dp, while 1, 2 and 3 get 13dp.
                if (item.positionInGroup % 4 ==0){
                    lp.marginStart = ResUtils.roundDpToPx(32f)
                }else{
                    lp.marginStart = ResUtils.roundDpToPx(13f)
                }
                // The Float sizes are truncated by toInt. Layout params are reassigned below so
                // the view picks up the changed values.
                lp.width = fourColumnItemWidth.toInt()
                lp.height = fourColumnItemHeight.toInt()
                iv.layoutParams = lp

                //初始化控件
                var imageView = holder.getView<ImageView>(R.id.img_channel)
                var badgeTextView = holder.getView<TextView>(R.id.txt_badge)
                var titleView = holder.getView<TextView>(R.id.txt_title)
                var subtitleView = holder.getView<TextView>(R.id.txt_subtitle)
                //加载图片
                ImageLoader.newRequest(holder.context)
                    .url(item.imageUrl)
                    .placeholder(ColorDrawable(-921103))
                    .into(imageView)
                    .load()
                //选择性显示标签
                if (item.badge.isNullOrEmpty()){
                    // Both visibility states are set explicitly because holders are reused between
                    // items with and without a badge.
                    badgeTextView.visibility = View.GONE
                }else{
                    badgeTextView.visibility = View.VISIBLE
                    badgeTextView.text = item.badge
                }

                //设置标题
                titleView.text = item.title
                subtitleView.text = item.subTitle
                //设置点击事件，点击进入对应的内容时上报埋点
                holder.setOnClickListener { view ->
                    SchemeHandler.getInstance().handleLink(item.linkUrl, true, 22)
                    AnalysisApi.Companion.clickItemMap(
                        lifecycleOwner,
                        holder as BaseModHolder,
                        "wideModuleClick",
                        holder.modParams as HashMap<String, Any>
                    )
                }
            }
            //竖模块
            2->{
                var iv = holder.getView<View>(R.id.simpleOutline) as SimpleOutlineLayout
                var lp = iv.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = ResUtils.roundDpToPx(13f)
                // Same rule as the wide cards but over six: positionInGroup 0 and 6 get 32dp, and
                // 1 to 5 get 13dp.
                if (item.positionInGroup % 6 ==0){
                    lp.marginStart = ResUtils.roundDpToPx(32f)
                }else{
                    lp.marginStart = ResUtils.roundDpToPx(13f)
                }
                lp.width = sixColumnItemWidth.toInt()
                lp.height = sixColumnItemHeight.toInt()
                iv.layoutParams = lp
                //设置图片显示
                var imageView = holder.getView<ImageView>(R.id.img_channel)
                var badgeTextView = holder.getView<TextView>(R.id.txt_badge)
                ImageLoader.newRequest(holder.context)
                    .url(item.imageUrl)
                    .placeholder(ColorDrawable(-921103))
                    .into(imageView)
                    .load()
                if (item.badge.isNullOrEmpty()){
                    badgeTextView.visibility = View.GONE
                }else{
                    badgeTextView.visibility = View.VISIBLE
                    badgeTextView.text = item.badge
                }
                holder.setOnClickListener { view ->
                    SchemeHandler.getInstance().handleLink(item.linkUrl, true, 22)
                    AnalysisApi.Companion.clickItemMap(
                        lifecycleOwner,
                        holder as BaseModHolder,
                        "verticalModuleClick",
                        holder.modParams as HashMap<String, Any>
                    )
                }
            }
            //内容模块（横向）
            3->{
                var divider = holder.getView<View>(R.id.divider)
                var subTitleView = holder.getView<TextView>(R.id.txt_title)
                var badgeView = holder.getView<TextView>(R.id.txt_badge)
                var channelBar = holder.getView<LinearLayout>(R.id.channelBar)
                var recyclerView = holder.getView<RecyclerView>(R.id.recyclerview_content)
                // Unlike type 0, this uses positionInGroup, so the first module of each group has
                // no divider.
                divider.visibility = if (item.positionInGroup ==0) View.GONE else View.VISIBLE
                subTitleView.text = item.title
                if (item.badge.isNullOrEmpty()){
                    badgeView.visibility = View.GONE
                }else{
                    badgeView.visibility = View.VISIBLE
                    badgeView.text = item.badge
                }
                // Only the channel bar is clickable here. The nested list's items handle their own
                // clicks.
                channelBar.setOnClickListener {
                    SchemeHandler.getInstance().handleLink(item.linkUrl, true, 22)
                    AnalysisApi.Companion.clickItemMap(
                        lifecycleOwner,
                        holder as BaseModHolder,
                        "readmore",
                        holder.modParams as HashMap<String, Any>
                    )
                }
                // The inner list is as tall as one half-width item plus 13dp. With halfItemHeight
                // about 321px and 13dp at 39px (density 3), that gives 360px.
                recyclerView.layoutParams = (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
                    height = halfItemHeight.toInt()+ResUtils.roundDpToPx(13f)
                }
                // A null contents list becomes an empty list, so the inner adapter always gets a
                // list.
                var innerContent = item.contents?: ArrayList<HomeColumns.ColumnGroup.ColumnItem.ItemContent>()
                var innerChannelId = item.id?:""
                // A new inner adapter is built on every bind, using this branch's horizontal
                // layout and the half-width item size.
                var adapter = InnerContentAdapter(
                    R.layout.item_discovery_innercontent_h_land,
                    innerContent,
                    halfItemWidth.toInt(),
                    halfItemHeight.toInt(),
                    lifecycleOwner,
                    innerChannelId?:""
                )
                recyclerView.adapter = adapter
            }
            //内容模块
            4->{
                var divider = holder.getView<View>(R.id.divider)
                var subTitleView = holder.getView<TextView>(R.id.txt_title)
                var badgeView = holder.getView<TextView>(R.id.txt_badge)
                var channelBar = holder.getView<LinearLayout>(R.id.channelBar)
                var recyclerView = holder.getView<RecyclerView>(R.id.recyclerview_content)
                divider.visibility = if (item.positionInGroup ==0) View.GONE else View.VISIBLE
                subTitleView.text = item.title
                if (item.badge.isNullOrEmpty()){
                    badgeView.visibility = View.GONE
                }else{
                    badgeView.visibility = View.VISIBLE
                    badgeView.text = item.badge
                }
                channelBar.setOnClickListener {
                    SchemeHandler.getInstance().handleLink(item.linkUrl, true, 22)
                    AnalysisApi.Companion.clickItemMap(
                        lifecycleOwner,
                        holder as BaseModHolder,
                        "readmore",
                        holder.modParams as HashMap<String, Any>
                    )
                }
                // The same height rule as type 3, but with the content item height. For example,
                // 470px plus 39px gives 509px.
                recyclerView.layoutParams = (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
                    height = contentItemHeight.toInt()+ResUtils.roundDpToPx(13f)
                }
                var innerContent = item.contents?: ArrayList<HomeColumns.ColumnGroup.ColumnItem.ItemContent>()
                var innerChannelId = item.id?:""
                // It differs from type 3 only in the inner layout and in using the six-column
                // content size.
                var adapter = InnerContentAdapter(
                    R.layout.item_discovery_innercontent_land,
                    innerContent,
                    contentItemWidth.toInt(),
                    contentItemHeight.toInt(),
                    lifecycleOwner,
                    innerChannelId?:""
                )
                recyclerView.adapter = adapter
            }

        }
        // These puts run after the click listeners are set, but before any click can happen, so
        // the clicks see these values. The keys isMark 1 and 0 follow whether a badge is present.
        if (holder is BaseModHolder) {
            holder.modParams.put("channelID", item.id ?: "")
            holder.modParams.put("position", item.positionInGroup)
            holder.modParams.put("moduleName", item.title ?: "")
            holder.modParams.put("isMark", if (item.badge.isNullOrEmpty()) 0 else 1)
        }

    }

    /**
     * The parameter is the view type, not an adapter position. Types 3 and 4 share one layout. Any
     * other value returns 0.
     */
    override fun getLayoutId(position: Int): Int {
        when(position){
            0-> return R.layout.item_discovery_grouptitle_land
            1->return R.layout.item_discovery_channel_horizontal_land
            2->return R.layout.item_discovery_channel_vertical_land
            3->return R.layout.item_discovery_channel_content_land
            4->return R.layout.item_discovery_channel_content_land
            5->return R.layout.item_discovery_bottom_margin
            else-> return 0
        }
    }

    /**
     * Taking the larger side means the landscape width is used whatever the current orientation.
     * Kotlin runs these property initializers in declaration order, so screenWidth must stay above
     * the sizes derived from it.
     */
    private val screenWidth: Int = Math.max(ResUtils.getScreenShortSide(),ResUtils.getScreenLongSide())


    //宽模块按照4列计算
    private val fourColumnItemWidth: Float = (screenWidth - ResUtils.dpToPx(135f)- ResUtils.dpToPx(39f))/4f
    /**
     * The width subtracts 135dp and three 13dp gaps, then splits into four, and the height keeps a
     * 195:108 ratio. For example, with a 2400px screen at density 3: (2400 − 405 − 117) / 4 =
     * 469.5px wide and 469.5 / 195 × 108 ≈ 260px tall.
     */
    private val fourColumnItemHeight: Float =fourColumnItemWidth/195*108

    //竖模块和内容模块按照6列计算
    private val sixColumnItemWidth = (screenWidth - ResUtils.dpToPx(135f)- ResUtils.dpToPx(13f)*5)/6f
    /**
     * The width subtracts 135dp and five 13dp gaps, then splits into six, and the height keeps a
     * 125:166 ratio. With the same screen: (2400 − 405 − 195) / 6 = 300px wide and 398.4px tall.
     */
    private val sixColumnItemHeight= sixColumnItemWidth/125f*166f

    //内容模块宽度与6列宽度相同
    private val  contentItemWidth = sixColumnItemWidth
    /**
     * It has the same 300px width in the example, with a taller 125:196 ratio, giving 470.4px.
     */
    private val contentItemHeight = contentItemWidth/125f*196f

    //横向内容模块按照2列计算
    private val  halfItemWidth = (screenWidth - ResUtils.dpToPx(135f)- ResUtils.dpToPx(13f))/2f
    /**
     * The width subtracts 135dp and one 13dp gap, then splits into two, and the height keeps a
     * 402:132 ratio. In the example: (2400 − 405 − 39) / 2 = 978px wide, about 321px tall.
     */
    private val halfItemHeight = halfItemWidth/402f*132f

}
