/*
 * Shows a paged, pull-to-refresh list of articles related to one item, whose id and title arrive
 * as intent extras set by actionStart. initDatas reads the extras and builds the
 * ArticleListPresenter. initViews wires the RecyclerView and refresh layout and asks for the first
 * page, and it relies on initDatas having run first because it uses the presenter and entryName
 * set there. The presenter then calls back through the ArticleContract.ArticleListView methods to
 * deliver rows and to stop or disable the refresh and load-more indicators, while pull-down and
 * load-more gestures go back to the presenter's refresh and loadNextPage.
 */
package com.brimemex.dls.marble.moudle.article.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.DividerItemDecoration;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import status.handler.StatusHandler;

import article.ArticleListPresenter;

import adapter.ArticleListAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import contract.ArticleContract;

import java.util.List;

/**
 * 相关文章
 */

public class RelatedArticleActivity extends BaseActivity implements ArticleContract.ArticleListView {

    public RecyclerView recyclerView;
    public SimpleRefreshLayout refreshLayout;
    public ArticleListPresenter presenter;
    public ArticleListAdapter adapter;
    /**
     * Starts as "" but initDatas overwrites it with getStringExtra, which gives null when the "id"
     * extra is missing; the TextUtils.isEmpty check in initViews treats both cases the same.
     */
    public String itemId = "";
    public String entryName = "";

    /**
     * The extra keys "id" and "entryName" must match the ones initDatas reads. The slide-in
     * transition is applied only when the caller is an Activity; any other Context launches the
     * screen without it.
     */
    public static void actionStart(Context context, String id, String entryName) {
        Intent i = new Intent(context, RelatedArticleActivity.class);
        i.putExtra("id", id);
        i.putExtra("entryName", entryName);
        context.startActivity(i);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void hideLoadMore() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showArticles(List<ArticleInfo> datas) {
        // The adapter is built once, from the first list delivered. Later calls ignore their
        // argument apart from notifying, so new rows show only if they were added to that same
        // list object.
        if (adapter == null) {
            adapter = new ArticleListAdapter(this, R.layout.item_articlelist, datas);
            recyclerView.setAdapter(adapter);
        }
        // Both indicators are stopped because this one callback answers either a pull-down refresh
        // or a load-more, and the code does not track which one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public StatusHandler createStatusHandler() {
        // Keeps the base handler and only makes its empty view show the top bar, so the screen
        // keeps its title bar when there are no articles; the cast assumes the base supplies an
        // EmptyView.
        StatusHandler statusHandler = super.createStatusHandler();
        EmptyView emptyView = (EmptyView) statusHandler.getEmptyView();
        emptyView.setTopbarVisible(true);
        return statusHandler;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        itemId = getIntent().getStringExtra("id");
        entryName = getIntent().getStringExtra("entryName");
        presenter = new ArticleListPresenter(this, itemId);
        addPresenter(presenter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_articleList);
        refreshLayout = findViewById(R.id.simpleRefreshLayout);

        getTopbar().setSubTitle(entryName);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_vertical_gray_10dp, 0, 0, 0));

        // The first page is requested only for a non-empty id; otherwise the list stays empty
        // until a refresh gesture or reloadData.
        if (!TextUtils.isEmpty(itemId)) {
            presenter.loadFirstPage();
        }

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The presenter is read through getPresenter each time a gesture fires rather than
                // captured once when the listener is built.
                getPresenter(RelatedArticleActivity.this).loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getPresenter(RelatedArticleActivity.this).refresh();
            }
        });
    }

    public static ArticleListPresenter getPresenter(RelatedArticleActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_article_list;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void setRefreshing(boolean loading) {
        // Passing true tells the refresh layout there is no more data, which stops further
        // load-more; false clears that state. No refresh indicator is started or stopped here.
        refreshLayout.setNoMoreData(loading);
    }

    @Override
    public void reloadData() {
        // Unlike initViews, this reloads the first page without checking itemId first.
        presenter.loadFirstPage();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Plays the mirror of the slide used in actionStart, so leaving slides back the way the
        // screen came in.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first showing, and itemId can be null here when
        // the "id" extra was missing.
        AnalysisApi.showPage(RelatedArticleActivity.this,"relatedArticleList","itemID",itemId);
    }
}
