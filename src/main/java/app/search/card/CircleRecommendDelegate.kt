/*
 * Binds a circle recommendation card in the search results: it loads the cover image
 * asynchronously, fills in the title, the member count and a row of small avatars, and on tap
 * reports an analytics click and then opens the circle's main screen. Before the load starts, the
 * cover view is tagged with the avatar URL. CircleAvatarCallback applies the loaded drawable only
 * if that tag still matches, so a recycled holder that was rebound to another item is not
 * overwritten by an older load. The analytics report uses the keyword and the fragment's query id
 * given at construction, and sends orderNum as item.orderNum plus one.
 */
package app.search.card

import android.graphics.drawable.Drawable
import android.view.View
import app.community.tip.formatCount
import app.search.overall.CircleItem2
import app.search.result.SearchResultFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.community.circle.ui.TransYRoundImageView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import image3.ImageLoader
import listener.ImageLoadListener
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 圈子推荐
 */
class CircleRecommendDelegate(
    var fragment: SearchResultFragment,
    var keyword: String,
) : ItemDelegate<CircleItem2>() {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_circle_recommend
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: CircleItem2,
        i: Int,
        payloads: MutableList<Any?>?
    ) {
        var riv = holder.getView(R.id.riv_cover) as TransYRoundImageView
        // The tag must be set before the request starts, because the callback compares it later. A
        // rebind of this holder replaces the tag, which makes any earlier pending load a no-op.
        riv.setTag(item.avatar)
        val url = item.avatar
        ImageLoader.newRequest(holder.context)
            .load(url)
            .listener(CircleAvatarCallback(riv, item))
            .start()
        holder.setText(R.id.tv_circle_title, item.name)
        // The member label is the formatCount output followed by the "名成员" suffix.
        holder.setText(
            R.id.tv_circle_members, formatCount(
                item.totalUsers
            ) + "名成员"
        )

        // 小头像
        val avatarGroupView = holder.getView(R.id.avatars) as AvatarGroupView
        avatarGroupView.setUrls(item.usersDisplay)

        // 圈子——点击模块内容item
        holder.setOnClickListener { v: View? ->
            AnalysisApi.clickModItem(
                fragment,
                "overall",
                "result",
                "type", "circle",
                "cardMode", "infomusic",
                "ID", item.id.toString(),
                "query", keyword,
                "pageNum", item.pageNum.toString(),
                "orderNum", (item.orderNum + 1).toString(),
                "orderNuminfo", "1",
                "queryID", fragment.getQueryId(),
            )
            // Navigation runs right after the analytics call, using the circle id converted to a
            // string.
            CircleMainActivity.start(
                holder.context,
                item.id.toString()
            )
        }
    }

    /**
     * Holds the target view and the item it was started for, so a late result can be checked
     * against the view's current tag.
     */
    class CircleAvatarCallback(
        private val view: TransYRoundImageView,
        private val item: CircleItem2
    ) : ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            // The tag is compared with equals against this item's avatar URL. A mismatch means the
            // view now shows a different item, so the drawable is dropped.
            if (view.tag == item.avatar) {
                view.setImageDrawable(drawable)
            }
        }

        /**
         * On failure nothing is applied, and the view keeps whatever drawable it already had.
         */
        override fun onLoadFail(drawable: Drawable?) {
        }
    }
}
