/*
 * Picks a layout for each list entry from its viewType and the view model's showOnlyTopArticle
 * flag, then fills that layout in viewBindData. Entries of type 1 are period headers, type 2 are
 * articles of level 1 or level 2, and any other type is a loading placeholder. The layout id
 * returned by getItemViewType also serves as the view type, and getLayoutId hands it straight
 * back. Binding reads lastReadTopArticleId and readIds from the view model, looks one entry ahead
 * to shape card edges, and forwards clicks to the two optional listeners.
 */
package music.history.ui

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.ImageView
import imageloader.ImageLoader
import app.imageurl.buildCropUrl
import app.zalrevio.viewmodel.ZalreVioViewModel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioItem
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioPeriod
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator

/**
 * 【功能描述】
 *
 * 音乐列表 adapter
 */
class ZalreVioAdapter(var viewModel: ZalreVioViewModel) : SingleLayoutAdapter<ZalreVioItem>() {

    /**
     * Called after a period header is clicked, once the navigation request has been made; null
     * means no callback.
     */
    var onPeriodClickListener: ((itemData: ZalreVioPeriod)-> Unit)? = null
    /**
     * Receives the adapter position captured at bind time and the article's articleId when an
     * article row (type 2) is clicked.
     */
    var onArticleClickListener: ((position :Int ,articleId :String)-> Unit)? = null

    // 视图类型即布局id
    override fun getLayoutId(viewType: Int): Int {
       // This works because getItemViewType returns a layout resource id, so the view type already
       // names the layout to inflate.
       return viewType
    }

    /**
     * The result depends on viewModel.showOnlyTopArticle at the time of the call, not only on the
     * item.
     */
    override fun getItemViewType(position: Int, t: ZalreVioItem): Int {
        return when(t.viewType) {
            1 -> { //标题数据
                R.layout.item_music_history_period
            }
            2 -> {  //普通文章
                // With showOnlyTopArticle set, every article uses the single top-article layout
                // whatever its level.
                if(viewModel.showOnlyTopArticle) {
                    R.layout.item_music_history_only_top_article
                } else {
                    // Any level other than 1 falls to the level-2 layout.
                    if (t.article.level == 1) { //一级标题
                        R.layout.item_music_history_top_article_level_1
                    } else {  //二级标题
                        R.layout.item_music_history_top_article_level_2
                    }
                }
            }
            else -> { //加载占位
                // Placeholders follow the same rule: with the flag set they all use the level-1
                // loading layout, otherwise level 1 versus any other level.
                if(viewModel.showOnlyTopArticle) {
                    R.layout.item_music_history_top_article_level_1_loading
                } else {
                    if (t.article.level == 1) { //一级标题
                        R.layout.item_music_history_top_article_level_1_loading
                    } else {  //二级标题
                        R.layout.item_music_history_top_article_level_2_loading
                    }
                }
            }
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<ZalreVioItem>, position: Int) {
        val itemData = datas[position]
        // 绑定数据
        when (itemData.viewType) {
            1 -> {
                // View ids come from the com.folioreader R class as well as the app's own; the
                // title is the period's itemName followed by a fixed suffix.
                holder.setText(com.folioreader.R.id.tv_title, "${itemData.period.itemName}音乐")
                (holder.getView(R.id.tv_content) as SpanBehindTextLayout).setText(itemData.period.itemDesc)
                // The "no top article" text shows when bindIds is null or empty.
                holder.setVisible(R.id.tv_no_top_article_text, itemData.period.bindIds.isNullOrEmpty())
                holder.itemView.setOnClickListener {
                    // Navigation starts before the listener runs, so a listener sees the period
                    // after the start request has been issued.
                    MusicNavigator.startWithIndex(it.context, itemData.period.itemId, 1)
                    onPeriodClickListener?.invoke(itemData.period)
                }
            }
            2 -> {
                if (itemData.article.level == 1) {
                    // 标题文章
                    holder.setText(R.id.tv_time, itemData.article.articleTime)
                    holder.setText(com.folioreader.R.id.tv_text, itemData.article.articleName)
                    val view = holder.getView(R.id.im_leve1_image) as RoundImageView
                    // The image request asks for a 322×170 dp crop converted to pixels, so the URL
                    // varies with screen density.
                    ImageLoader.withContext(holder.context)
                        .load(buildCropUrl(itemData.article.articleTopUrl, ResUtils.dpToPx(322f).toInt(), ResUtils.dpToPx(170f).toInt(), false))
                        .into(view)

                    // 设置圆角，半径为5dp
                    val radius = ResUtils.dpToPx(5f).toInt()
                    // If the next entry is a level-2 article, only the top corners are rounded and
                    // the line gradient is used, so the card joins the rows below. Example: in
                    // [level 1, level 2, level 2], position 0 gets top-only corners; in [level 1,
                    // period], position 0 gets all four. The size check keeps the last entry from
                    // reading past the end.
                    if (datas.size > (position + 1) && datas[position + 1].viewType == 2 && datas[position + 1].article.level == 2) {
                        view.setRadii(radius, radius, 0, 0)
                        // 渐变
                        (holder.getView(R.id.view_text_bg) as View)
                            .setBackgroundResource(R.drawable.background_linear_title_bg_gradient_line)
                    } else {
                        view.setRadius(radius)
                        (holder.getView(R.id.view_text_bg) as View)
                            .setBackgroundResource(R.drawable.background_linear_title_bg_gradient)
                    }

                    // The last-read marker shows only on the level-1 article whose id, as a
                    // string, equals lastReadTopArticleId; with no last-read id it is hidden.
                    viewModel.lastReadTopArticleId?.run {
                        holder.setVisible(R.id.im_last_location, this == itemData.article.id.toString())
                    } ?: kotlin.run {
                        holder.setVisible(R.id.im_last_location, false)
                    }
                } else {
                    // 二级标题文章
                    if(viewModel.readIds.contains(itemData.article.articleId)){
                        // Articles in viewModel.readIds get the 801E1E1E color and all others get
                        // 1E1E1E. Both branches set a color so a recycled view never keeps the
                        // previous row's color.
                        holder.setTextColor(com.folioreader.R.id.tv_title, com.folioreader.R.color.color_801E1E1E)
                    }else{
                        holder.setTextColor(com.folioreader.R.id.tv_title, com.folioreader.R.color.color_1E1E1E)
                    }
                    holder.setText(com.folioreader.R.id.tv_title, itemData.article.articleName)
                    // 图片为空则隐藏
                    if(itemData.article.articleTopUrl.isNullOrBlank()){
                        // A null or blank URL hides the image; the VISIBLE branch is needed
                        // because a recycled holder may arrive with it hidden.
                        holder.setVisibility(R.id.im_image, View.GONE)
                    }else{
                        holder.setVisibility(R.id.im_image, View.VISIBLE)
                        // The thumbnail is cropped as a 65 dp square.
                        ImageLoader.withContext(holder.context)
                            .load(buildCropUrl(itemData.article.articleTopUrl, ResUtils.dpToPx(65f).toInt(), ResUtils.dpToPx(65f).toInt(), false))
                            .into(holder.getView(R.id.im_image) as ImageView)
                    }
                    // Same look-ahead as for level 1. A following level-2 article keeps a white
                    // background and the divider. The last level-2 row in a run gets the shape
                    // drawable and no divider, which closes the group.
                    if (datas.size > (position + 1) && datas[position + 1].viewType == 2 && datas[position + 1].article.level == 2) {
                        // 自己是二级标题, 下一条也是二级标题, 就展示底部分割线
                        holder.setVisibility(R.id.view_line, View.VISIBLE)
                        (holder.getView(R.id.ctl_layout) as ConstraintLayout)
                            .setBackgroundColor(ResUtils.getColor(R.color.white))
                    } else {
                        // 自己是二级标题, 下一条不是二级标题, 就不展示分割线
                        holder.setVisibility(R.id.view_line, View.GONE)
                        (holder.getView(R.id.ctl_layout) as ConstraintLayout)
                            .setBackgroundResource(R.drawable.shap_article_bg)
                    }
                }

                // Set for both levels; the position passed is the one from this bind.
                holder.itemView.setOnClickListener {
                    onArticleClickListener?.invoke(position,itemData.article.articleId)
                }
            }
            3 -> {
                // Loading placeholders only get the time text, and only at level 1.
                if (itemData.article.level == 1) {
                    holder.setText(R.id.tv_time, itemData.article.articleTime)
                }
            }
        }
    }
}
