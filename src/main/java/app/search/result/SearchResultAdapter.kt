/*
 * Binds search results into list rows. Entries without an id that are not from the year source get
 * an empty-row layout and are left unbound. Other rows show a formatted time, a joined area list,
 * an image, and a title and summary with the current keywords highlighted. Tags are rendered
 * through TagAdapter, which reads this adapter's highlight color. keywords is read only at bind
 * time, so changing it affects only rows bound afterward.
 */
package app.search.result

import android.view.View
import android.widget.TextView
import app.pillar.TimelineConstants
import app.search.highlight.KeywordHighlighter
import app.time.TimeFormatter
import app.util.ResUtils
import app.util.StringUtils
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout
import com.folioreader.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.ahcommon.ifNotEmpty
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.searchResult.model.bean.SearchResultItem

class SearchResultAdapter(private val sourceType: Int) :
    SingleLayoutAdapter<SearchResultItem>() {
    private val imageSize: Int = ResUtils.roundDpToPx(68f)
    val highlightColor = ResUtils.getColor(R.color.color_FF7963)
    var keywords: Array<String>? = null

    /**
     * The view type is already a layout resource id produced by getItemViewType.
     */
    override fun getLayoutId(viewType: Int): Int {
        return viewType
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<SearchResultItem>, position: Int) {
        val item = datas.get(position)?: return
        // This is the same condition that getItemViewType uses to choose the empty layout, so such
        // rows skip all binding.
        if (item.id == null && item.source != TimelineConstants.getYearKey()){
            return
        }
        val areaBuilder = StringBuilder()
        // Each area gets a leading separator, and the first one is cut afterward: [A, B] becomes
        // 、A、B and then A、B.
        item.area?.forEach {
            areaBuilder.append("、")
            areaBuilder.append(it)
        }
        // Only source types 17 and 18 format the time. Year entries parse it as an integer, using
        // 0 when it is not numeric. Other types show the raw string.
        val time = when (sourceType){
            17,
            18->{
                when(item.source){
                    TimelineConstants.getYearKey()->{
                        TimeFormatter.formatYear((item.time.toIntOrNull()?: 0), item.isTimeExact)
                    }
                    else->{
                        TimeFormatter.formatTime(item.time, item.isTimeExact)
                    }
                }
            }
            else->{
                item.time
            }
        }
        holder.setTextVisible(ViewIds.tv_time, time)
        // 去掉开头的分隔符
        val areas = areaBuilder.toString().ifNotEmpty { it.substring(1) }
        holder.setText(ViewIds.tv_areas, areas)
        // The divider is shown only when at least one area exists.
        holder.getView<View>(ViewIds.v_line).setVisibleOrGone(areas.isNotEmpty())

        holder.setImageUrlWithPlaceHolderAndSize(R.id.iv_icon, item.image?.url, R.color.gray, imageSize,
            imageSize)
        val titleTxt = holder.getView<TextView>(R.id.tv_title)
        titleTxt.text = item.title
        holder.setText(ViewIds.tv_desc, item.summary)
        val descTxt = holder.getView<TextView>(ViewIds.tv_desc)
        // Highlighted text replaces the plain title and summary only when at least one keyword is
        // set.
        if (keywords != null && keywords?.size != 0){
            titleTxt.text = StringUtils.highlightKeywords(item.title, highlightColor, *keywords?: emptyArray())
            descTxt.text = StringUtils.highlightKeywords(item.summary, highlightColor, *keywords?: emptyArray())
        }
        val tagLayout = holder.getView<TagFlowLayout>(ViewIds.tag_search_result)
        // Rows without tags stop here with the tag layout hidden.
        if (item.tags.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
            return
        }
        tagLayout.visibility = View.VISIBLE
        tagLayout.adapter = TagAdapter(holder, KeywordHighlighter.create(keywords?.toList()), this, item.tags)
    }

    override fun getItemViewType(viewType: Int, listDate: SearchResultItem?): Int {
        return when {
            listDate == null || (listDate.id == null && listDate.source != TimelineConstants.getYearKey()) -> com.brimemex.dls.marble.R.layout.item_science_history_empty
            else -> com.brimemex.dls.marble.R.layout.item_history_search_result
        }
    }
}
