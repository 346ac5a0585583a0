/*
 * Shows user search results for a keyword in a vertical list with a spacing decoration and leaves
 * loading to a SearchUserPresenter. loadData reads the keyword from the fragment arguments, and
 * loadData2 builds and registers the presenter and starts the first load. Until then, refresh,
 * load-more and retry calls do nothing because presenter is null. Tapping a result logs an
 * analytics click and opens that user's profile screen.
 */
package searchuser

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search4.SearchUserPresenter
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import useradapter.SearchUserAdapter
import usercontract.SearchUserContract

class SearchUserFragment : ListBaseFragment(), SearchUserContract.View {

    private var presenter: SearchUserPresenter? = null

    override fun initViews(view: View?, bundle: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                0.5f,
                20f,
                20f,
                Color.parseColor("#ffeaeaea")
            )
        )
    }

    override fun onRefresh() {
        // true marks a pull-to-refresh, unlike the false passed for the first load and for retry.
        presenter?.loadPage(true)
    }

    override fun onLoadMore() {
        presenter?.loadMore()
    }

    override fun getAdapter(): AdapterOperations<*> {
        val adapter = SearchUserAdapter(R.layout.item_searchresult_user)
        adapter.setOnItemClickListener { view, position, item ->
            AnalysisApi.clickModItem(requireParentFragment(),
                "user",
                "result",
                "type", "user",
                "cardMode", "",
                "query", keyword,
                "pageNum", (position + 1).toString(),
                "ID", item.id,
                "orderNum", (position + 1).toString(),
                "queryID", item.searchId
            )
            PersonV2Activity.actionStart(mContext, item.id)
        }
        return adapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_searchResult_user
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_searchResult_user
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_searchresult_user
    }

    private var keyword = ""
    override fun loadData(bundle: Bundle?) {
        // If the arguments or the key are missing, the keyword falls back to an empty string.
        keyword = arguments?.getString("keyword") ?: ""
    }

    override fun loadData2() {
        // The presenter takes the keyword's value at this point, so later changes to keyword only
        // affect the analytics event.
        presenter = SearchUserPresenter(this, keyword)
        addPresenter(presenter!!)
        presenter?.loadPage(false)
    }

    override fun onRetry() {
        presenter?.loadPage(false)
    }
}
