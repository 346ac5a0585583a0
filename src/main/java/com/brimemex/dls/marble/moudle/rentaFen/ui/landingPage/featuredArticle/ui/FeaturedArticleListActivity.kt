/*
 * A paged article list screen. The presenter loads data, and the activity reports the total
 * through updateCount. Tapping an item opens NewArticleActivity for a result, passing the ids of
 * every item that has one along with the tapped index. The score list that screen returns is
 * applied to the matching items. It is kept in scores and returned to this screen's own caller on
 * back press.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.featuredArticle.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.rentafen.article.ArticleListPresenter
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleTransData
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleID
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO
import app.knowledge.contract.FeaturedArticlesContract
import app.adapter3.FeaturedArticleAdapter
import com.brimemex.dls.marble.moudle.list.ListBaseActivity

@StabilityInferred(parameters = 0)
class FeaturedArticleListActivity :
    ListBaseActivity<ItemArticleDTO>(), FeaturedArticlesContract.ArticleListCallback {
    private lateinit var presenter: ArticleListPresenter
    private var nodeId: String = ""
    private var itemId: String = ""
    /**
     * When pageType is 162, which is also the default, the presenter is keyed by itemId. Otherwise
     * it uses nodeId.
     */
    private var pageType: Int = 162
    private val requestCode: Int = 1
    private var adapter: FeaturedArticleAdapter? = null
    /**
     * This holds the latest score list returned by the article screen. onBackPressed passes it
     * back to the caller.
     */
    private val scores = ArrayList<ScoreInfo>()
    override fun initDatas(savedInstanceState: Bundle?) {
        nodeId = intent.getStringExtra("id") ?: ""
        itemId = intent.getStringExtra("itemId") ?: ""
        pageType = intent.getIntExtra("pageType", pageType)
        // initViews, onRefresh, onLoadMore and onRetry all use this lateinit presenter, so it has
        // to be created here first.
        presenter = ArticleListPresenter(
            this, if (pageType == 162) itemId else nodeId, pageType
        )

        addPresenter(presenter)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        presenter.loadData(false)
    }

    override fun getRecyclerViewId() = R.id.rv_featuredArticles

    override fun getRefreshLayoutId() = R.id.srl_featuredArticles

    override fun updateCount(allArticleCount: Int) {
        val tvCount = findViewById<TextView>(R.id.tv_count)
        tvCount.text = ResUtils.getString(R.string.all_with_num).format(allArticleCount)
    }

    override fun getAdapter2(): AdapterOperations<ItemArticleDTO> {
        // The adapter is kept in a field so the click handler and onActivityResult can read its
        // current data.
        adapter = FeaturedArticleAdapter().also {
            it.setOnItemClickListener { _, position, item ->
                AnalysisApi.clickModItem(this, "list", "result", "articleID", item.id)
                val data = ArticleTransData(nodeId, itemId, pageType)
                val articleIds = ArrayList<ArticleID>()
                // Items with a null id are left out of the id list passed to the detail screen.
                adapter?.data?.filter { it.id != null }?.forEach { infoData ->
                    val articleId = ArticleID()
                    articleId.articleId = infoData.id
                    articleId.itemId = itemId
                    articleIds.add(articleId)
                }

                data.setData(ArrayList(articleIds))
                // The index is shifted past the skipped null-id items. Example: with items [A,
                // null, B, C], tapping position 3 finds one null before it, giving index 2, which
                // is C in the id list [A, B, C].
                data.position = position - (adapter?.data?.take(position)?.count { it.id == null } ?: 0)
                NewArticleActivity.actionStartForResult(this, requestCode, data)
            }
        }
        return adapter!!
    }

    override fun getTopbarID() = R.id.topbar

    override fun getContentViewID() = R.layout.activity_rentafen_node_featuredarticle_list

    companion object {
        @JvmStatic
        fun actionStart(starter: ActivityContext, id: String?, itemId: String?, pageType: Int) {
            // Request code 0 is used here. The detail screen is started with requestCode 1
            // instead.
            starter.startActivityForResult(
                Intent(
                    starter.context, FeaturedArticleListActivity::class.java
                ).putExtra("id", id).putExtra("itemId", itemId).putExtra("pageType", pageType),
                0
            )
        }
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the article detail screen with RESULT_OK are handled.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // The list is cleared before filling, so scores reflects only the most recent result.
            scores.clear()
            val getSerializableExtra = data?.getSerializableExtra("scores") as ArrayList<ScoreInfo>
            scores.addAll(getSerializableExtra)
            if (scores.isNotEmpty()) {
                val fullData = adapter?.data
                for (info in scores) {
                    // Every item whose id matches a returned score gets that score's totalPoint
                    // and totalNumber. A full notifyDataSetChanged then redraws the list.
                    val currentDatas = fullData?.filter {
                        it.id == info.id
                    }
                    currentDatas?.forEach {
                        it.starScore = info.totalPoint
                        it.scoreNumber = info.totalNumber
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onBackPressed() {
        val bundle = Intent()
        // RESULT_OK is set even when scores is empty.
        bundle.putExtra("scores", scores)
        setResult(RESULT_OK, bundle)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on every resume, not only on first creation.
        AnalysisApi.showHolderItem(this, "knowledgeNodeArticleList", "nodeID", nodeId)
    }

    override fun onRetry() {
        // Retrying repeats the same initial load that initViews performs.
        presenter.loadData(false);
    }
}
