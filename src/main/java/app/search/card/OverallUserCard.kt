/*
 * Binds a UserAggSection into a card that shows at most three users in fixed slots separated by
 * two divider lines. A "more" entry appears when the section has more than three users. Each
 * filled slot gets a click handler through bindClickListener that records its slot index;
 * onUserClick reports the click and opens PersonV2Activity for that user. The "more" entry reports
 * its own event and asks the optional listener to switch to the user result type.
 */
package app.search.card

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.search.callback.SearchResultTypeCallback
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.UserItemView
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.overall.UserAggSection
import app.search.result.SearchResultFragment

/**
 * 用户卡片
 */
@StabilityInferred(parameters = 0)
class OverallUserCard(
    var fragment: SearchResultFragment,
    var keyword: String,
    var listener: SearchResultTypeCallback? = null
) : ItemDelegate<UserAggSection>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_user_agg
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        result: UserAggSection,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // An allNum above 3 means there are users beyond the three slots: allNum 5 shows the
        // "more" entry, while allNum 3 hides it.
        if (result.allNum > 3) {
            holder.setVisible(R.id.layout_viewMore, true)
            //更多点击
            holder.setOnClickListener(R.id.layout_viewMore) {
                onViewMoreClick(position, it)
            }
        } else {
            holder.setVisible(R.id.layout_viewMore, false)
        }
        holder.setText(ViewIds.tv_title, result.showName)
        // A null card content returns after the title and "more" entry are set, leaving the three
        // slots and lines as they were.
        val list = result.getCardContent() ?: return
        val item1 = holder.getView<UserItemView>(R.id.userItemView1)
        val line1 = holder.getView<View>(com.lihang.R.id.line1)
        val item2 = holder.getView<UserItemView>(R.id.userItemView2)
        val line2 = holder.getView<View>(R.id.line2)
        val item3 = holder.getView<UserItemView>(R.id.userItemView3)
        // pos counts the slots filled so far and becomes the in-card index passed to the click
        // handler: 0 for the first user, 1 for the second, 2 for the third.
        var pos = 0
        list.getOrNull(0)?.let {
            item1.visibility = View.VISIBLE
            item1.setUser(it)
            bindClickListener(item1, it.id, result.pageNum, position, pos)
            pos++
        } ?: run {
            //没有数据 隐藏这个控件
            item1.visibility = View.GONE
        }
        // Each divider is shown and hidden together with the slot after it, so line1 appears only
        // when a second user exists and line2 only with a third.
        list.getOrNull(1)?.let {
            line1.visibility = View.VISIBLE
            item2.visibility = View.VISIBLE
            item2.setUser(it)
            bindClickListener(item2, it.id, result.pageNum, position, pos)
            pos++
        } ?: run {
            line1.visibility = View.GONE
            item2.visibility = View.GONE
        }
        list.getOrNull(2)?.let {
            line2.visibility = View.VISIBLE
            item3.visibility = View.VISIBLE
            item3.setUser(it)
            bindClickListener(item3, it.id, result.pageNum, position, pos)
        } ?: run {
            line2.visibility = View.GONE
            item3.visibility = View.GONE
        }
    }

    /**
     * The ids and indexes are captured when the listener is set, so a later rebind replaces the
     * listener with the new values.
     */
    fun bindClickListener(view: View, id: String, pageNum: Int, position: Int, pos: Int) {
        view.setOnClickListener {
            onUserClick(view, id, pageNum, pos, position, it)
        }
    }

    private fun onViewMoreClick(position: Int, view: View) {
        //埋点
        fragment.parentFragment?.let { parent ->
            AnalysisApi.clickModItem(
                parent,
                "overall",
                "more",
                "query",
                keyword,
                "orderNum",
                (position + 1).toString(),
                "cardMode",
                "infouser",
                "queryID",
                fragment.getQueryId()
            )
        }
        // With no listener set, the event is still reported but no result type switch happens.
        listener?.onResultTypeSelected(SearchResultType.USER)
    }

    /**
     * pageNum is reported as the section's page number plus the slot index, and orderNuminfo as
     * the slot index plus one. For pageNum 1 and the second user (pos 1), both are "2"; orderNum
     * is the card position plus one.
     */
    private fun onUserClick(
        view: View,
        userId: String,
        pageNum: Int,
        pos: Int,
        position: Int,
        clickedView: View
    ) {

        //埋点
        fragment.parentFragment?.let { parent ->
            AnalysisApi.clickModItem(
                parent,
                "overall",
                "result",
                "type",
                "user",
                "cardMode",
                "infouser",
                "ID",
                userId,
                "query",
                keyword,
                "pageNum",
                (pageNum + pos).toString(),
                "orderNum",
                (position + 1).toString(),
                "orderNuminfo",
                (pos + 1).toString(),
                "queryID",
                fragment.getQueryId()
            )
        }
        PersonV2Activity.launch(view.context, userId)
    }
}
