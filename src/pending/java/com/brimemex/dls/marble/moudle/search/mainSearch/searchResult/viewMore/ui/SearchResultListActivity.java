/*
 * Shows a full-screen list of search results for one keyword, loaded page by page by a presenter
 * in one of two modes passed as the startMode extra. actionStart packs the keyword and mode into
 * the intent, initData builds the presenter from them, and initView puts the keyword in the title
 * bar, sets a vertical list and fires the first refresh. onRefresh and onLoadMore then pick the
 * tag or infer request by mode, ten items per page, bound to the view's lifecycle, and pass the
 * result to the matching observer. ResultItemAdapter draws each SearchResultItemInfo row.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratelor.dls.marble.R;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.common.statistics.EventTracker;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.util.TextUtil;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.contract.SearchResultListView;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.model.SearchResultListModel;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.model.bean.net.SearchResultItemInfo;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.presenter.InferLoadMoreObserver;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.presenter.InferRefreshObserver;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.presenter.SearchResultListPresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.presenter.TagLoadMoreObserver;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.presenter.TagRefreshObserver;

import app.util.AppUtils;

public class SearchResultListActivity extends ListBaseActivity implements SearchResultListView {
    public SearchResultListPresenter presenter = null;

    /**
     * A mode other than the two checked in onRefresh and onLoadMore opens a screen that never
     * requests data. The slide transition is applied only when the caller is an Activity, since
     * overridePendingTransition exists only there.
     */
    public static void actionStart(Context context, int startMode, String inputKeyWatd) {
        Intent intent = new Intent(context, SearchResultListActivity.class);
        intent.putExtra("keyword", inputKeyWatd);
        intent.putExtra("startMode", startMode);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchresult_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing startMode extra falls back to the tag-list mode, the first branch in
        // onRefresh; a missing keyword gives null.
        this.presenter = new SearchResultListPresenter(this, getIntent().getIntExtra("startMode", 1470593390), getIntent().getStringExtra("keyword"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the presenter, so initData must already have run.
        getTopBar().setMainTitle(this.presenter.keyword);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
        onRefresh();
        showLoading();
    }

    @Override
    public int getTopBarId() {
        return R.id.topbar_searchResult;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_searchResult;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_searchResult;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ResultItemAdapter(R.layout.item_searchresult_list);
    }

    @Override
    public void onLoadMore() {
        SearchResultListPresenter presenter = this.presenter;
        int mode = presenter.mode;
        // Asks for page + 1 without changing presenter.page; nothing in this method advances the
        // page, so two load-more calls before any update both request the same next page.
        if (mode == 1470593390) {
            ((SearchResultListModel) presenter.model).requestTagList(presenter.keyword, presenter.page + 1, 10)
                    .compose(AppUtils.bindLifecycle(presenter.view))
                    .subscribe(new TagLoadMoreObserver(presenter));
        } else if (mode == 1470626352) {
            ((SearchResultListModel) presenter.model).requestInferList(presenter.keyword, presenter.page + 1, 10)
                    .compose(AppUtils.bindLifecycle(presenter.view))
                    .subscribe(new InferLoadMoreObserver(presenter));
        }
    }

    @Override
    public void onRefresh() {
        SearchResultListPresenter presenter = this.presenter;
        int mode = presenter.mode;
        if (mode == 1470593390) {
            // A refresh always restarts at page 1, overwriting whatever page load-more had
            // reached.
            presenter.page = 1;
            ((SearchResultListModel) presenter.model).requestTagList(presenter.keyword, presenter.page, 10)
                    .compose(AppUtils.bindLifecycle(presenter.view))
                    .subscribe(new TagRefreshObserver(presenter));
        } else if (mode == 1470626352) {
            presenter.page = 1;
            ((SearchResultListModel) presenter.model).requestInferList(presenter.keyword, presenter.page, 10)
                    .compose(AppUtils.bindLifecycle(presenter.view))
                    .subscribe(new InferRefreshObserver(presenter));
        }
    }

    @Override
    public void onRetry() {
        // A retry restarts from page 1 through onRefresh and shows the loading state again.
        onRefresh();
        showLoading();
    }

    @Override
    public void onBackClick() {
        EventTracker.INSTANCE.trackClick(this, "topBar", "back", new String[0]);
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyword is read from the intent again rather than from the presenter; both come from
        // the same extra.
        String keyword = getIntent().getStringExtra("keyword");
        int mode = this.presenter.mode;
        if (mode == 1470593390) {
            // In both modes the page-view parameters are tagName followed by the keyword; only the
            // page name differs.
            String[] strArr = new String[2];
            strArr[0] = "tagName";
            strArr[1] = keyword;
            EventTracker.INSTANCE.trackPageView(this, "searchList-tag", strArr);
        } else if (mode == 1470626352) {
            String[] strArr2 = new String[2];
            strArr2[0] = "tagName";
            strArr2[1] = keyword;
            EventTracker.INSTANCE.trackPageView(this, "searchList-infer", strArr2);
        }
    }

    public class ResultItemAdapter extends SingleLayoutAdapter {
        public ResultItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(RecyclerViewHolder holder, Object data, int position) {
            // The cast expects every item in the adapter to be a SearchResultItemInfo; any other
            // type throws ClassCastException.
            SearchResultItemInfo item = (SearchResultItemInfo) data;
            ((TextView) holder.rootView.findViewById(R.id.txt_searchresultlistitem_title)).setText(item.getTitle());
            ((TextView) holder.rootView.findViewById(R.id.txt_searchresultlistitem_summary)).setText(TextUtil.format(TextUtil.clean(item.getSummary())));
            RoundImageView imgView = (RoundImageView) holder.rootView.findViewById(R.id.riv_searchresultlistitem_pic);
            // A row whose image URL is null or empty hides the picture with View.GONE (8), so the
            // text takes its space. Any other URL sets VISIBLE (0) again, which matters because a
            // recycled row may arrive hidden.
            if (item.getImgUrl() == null || item.getImgUrl().length() == 0) {
                imgView.setVisibility(8);
            } else {
                imgView.setVisibility(0);
                ImageRequestBuilder request = ImageLoader.newRequest(holder.context);
                request.crossFade = true;
                request.url(item.getImgUrl());
                request.target = imgView;
                request.placeholder = new ColorDrawable(-2565928);
                request.centerCrop();
                // The image is requested as a 90 dp square and center-cropped into it, about 270
                // px per side on a density-3 screen.
                request.setSize((int) ResUtils.roundDpToPx(90.0f), (int) ResUtils.roundDpToPx(90.0f));
                request.load();
            }
            // Each bind sets a fresh listener, replacing the one a recycled row held for its
            // earlier item.
            holder.rootView.setOnClickListener(new SearchResultItemClickListener(this, holder, item));
        }
    }
}
