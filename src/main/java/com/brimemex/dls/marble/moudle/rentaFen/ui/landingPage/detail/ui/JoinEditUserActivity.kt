package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.JoinEditUserActivityBinding
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.ArticleDetailViewModel
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

/**
 * Everyone who edited an article (its editor list); tapping one opens their profile.
 */
class JoinEditUserActivity : BaseViewBindActivity<JoinEditUserActivityBinding>() {

    companion object {
        private const val EXTRA_ARTICLE_ID = "articleId"

        @JvmStatic
        fun start(context: Context, articleId: String) {
            context.startActivity(Intent(context, JoinEditUserActivity::class.java).putExtra(EXTRA_ARTICLE_ID, articleId))
        }
    }

    private val viewModel: ArticleDetailViewModel by viewModels()
    private var articleId = ""

    private val adapter = object : BaseRecyclerAdapter<AuthorInfo>(R.layout.join_edit_user_item_layout) {
        override fun viewBindData(holder: RecyclerViewHolder, item: AuthorInfo, position: Int) {
            holder.setImageUrl(R.id.im_head, item.avatar)
            holder.setText(R.id.tv_name, item.name)
            holder.getView<View>(R.id.tv_time).visibility = View.GONE
            holder.itemView.setOnClickListener {
                PersonV2Activity.actionStart(it.context, item.id.toString())
            }
        }
    }

    override fun getTopbarID(): Int = R.id.topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        articleId = intent.getStringExtra(EXTRA_ARTICLE_ID).orEmpty()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setMainTitle(ResUtils.getString(R.string.article_editors))
        bind.topbar.setOnTopbarClickListener(View.OnClickListener { finish() })
        bind.simpleRefreshLayout.setEnableRefresh(false)
        bind.simpleRefreshLayout.setEnableLoadMore(false)
        bind.rvList.layoutManager = LinearLayoutManager(this)
        bind.rvList.adapter = adapter
        viewModel.article.observe(this) {
            adapter.setData(it.editorInfos.orEmpty())
        }
        viewModel.loadArticleById(articleId)
    }
}
