/*
 * Shows search results for one keyword as a list whose rows open a detail page chosen by the row's
 * type. The keyword arrives as the "keyword" extra set by actionStart, becomes the top bar title
 * and is handed to a SearchTypePresenter bound in initData; initView then starts the first load.
 * Refresh, retry and load-more all go through that presenter, so initData must run before initView
 * and before any list callback. Opening and closing use mirrored slide animations.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.common.recyclerview.OnItemClickListener;
import com.brimemex.dls.marble.common.rx.RxLifecycleUtils;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import com.brimemex.dls.marble.moudle.bookNew.ui.BookDetailNewActivity;
import com.brimemex.dls.marble.moudle.entry.ui.EntryIntroActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.contract.SearchTypeContract;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.model.entity.SearchTypeItem;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.presenter.SearchTypeObserver;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.presenter.SearchTypePresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.type.ui.adapter.SearchTypeAdapter;

public class TypeSearchActivity extends ListBaseActivity implements SearchTypeContract.SearchTypeView {
    /**
     * Starts empty but is replaced by the intent extra in initData, which gives null if the extra
     * was missing.
     */
    private String keyword = "";
    private SearchTypePresenter searchPresenter;
    
    public static void actionStart(Context context, String str) {
        Intent intent = new Intent(context, TypeSearchActivity.class);
        intent.putExtra("keyword", str);
        context.startActivity(intent);
        // Only an Activity can override its transition; any other context starts the page with the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }
    
    @Override
    public final BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter adapter = new SearchTypeAdapter();
        adapter.itemClickListener = new OnItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object obj) {
                SearchTypeItem searchTypeItem = (SearchTypeItem) obj;
                String type = searchTypeItem.getType();
                // 65535 marks no match; each hash test is confirmed with equals, so only the exact
                // strings "item", "painting" and "book" pick a case, and any other type leaves c
                // unchanged and the click does nothing.
                char c = 65535;
                int hashCode = type.hashCode();
                if (hashCode != 3029737) {
                    if (hashCode != 3242771) {
                        if (hashCode == 925981380 && type.equals("painting")) {
                            c = 1;
                        }
                    } else if (type.equals("item")) {
                        c = 0;
                    }
                } else if (type.equals("book")) {
                    c = 2;
                }
                // Item rows open the entry intro with id and name, painting rows the painting
                // detail with the id, and book rows the book detail with the id and two zero
                // arguments.
                if (c == 0) {
                    EntryIntroActivity.actionStart(TypeSearchActivity.this, searchTypeItem.getItemId(), searchTypeItem.getItemName());
                    return;
                }
                if (c == 1) {
                    PaintingDetailActivity.actionStart(TypeSearchActivity.this, searchTypeItem.getItemId());
                } else {
                    if (c != 2) {
                        return;
                    }
                    BookDetailNewActivity.actionStart(TypeSearchActivity.this.context, searchTypeItem.getItemId(), 0, 0);
                }
            }
        };
        return adapter;
    }
    
    @Override
    public final void finishActivity() {
        super.finishActivity();
        // Runs after the base finish so the closing slide mirrors the opening one set in
        // actionStart.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
    
    @Override
    public final void retryLoad() {
        // Retry reloads with false, the same flag as the first load in initView, while a
        // pull-to-refresh passes true.
        this.searchPresenter.loadData(false);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_searchresult_type;
    }
    
    @Override
    public final int getRecyclerViewId() {
        return R.id.rv_searchResult_type;
    }
    
    @Override
    public final int getRefreshLayoutId() {
        return R.id.srl_searchResult_type;
    }
    
    @Override
    public final int getTopBarId() {
        return R.id.topbar;
    }
    
    @Override
    public final void initData() {
        this.keyword = getIntent().getStringExtra("keyword");
        this.searchPresenter = new SearchTypePresenter(this, this.keyword);
        bindPresenter(this.searchPresenter);
    }
    
    @Override
    public final void initView() {
        // Relies on initData having already set keyword and searchPresenter.
        topBar.setMainTitle(this.keyword);
        listHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.searchPresenter.loadData(false);
    }
    
    @Override
    public final void loadMore() {
        // Requests the page after the presenter's current one for its keyword straight through the
        // presenter's api field, passes a lifecycle binding for the presenter's view and hands the
        // result to a SearchTypeObserver for the same presenter; the page field itself is not
        // changed here.
        SearchTypePresenter searchTypePresenter = this.searchPresenter;
        ((SearchTypeContract.SearchTypeApi) searchTypePresenter.api).getTypeResult(searchTypePresenter.keyword, searchTypePresenter.page + 1).a(RxLifecycleUtils.bindToLifecycle(searchTypePresenter.view)).b(new SearchTypeObserver(searchTypePresenter));
    }
    
    @Override
    public final void startRefresh() {
        this.searchPresenter.loadData(true);
    }
}
