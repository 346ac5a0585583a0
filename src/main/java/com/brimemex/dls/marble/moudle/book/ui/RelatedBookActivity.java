/*
 * Lists books related to one book id, loaded through a BookListPresenter for which this activity
 * is the view. actionStart passes the id and a display name; initDatas reads them, and initViews
 * titles the page, registers the presenter and requests the first page. After that, refresh, retry
 * and load-more are forwarded to the presenter.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import app.book.BookListPresenter;
import app.book.adapters.BookListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.book.contract.BookListContract;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;

/**
 * 相关古籍
 */
public class RelatedBookActivity extends ListBaseActivity implements BookListContract.BookListView {
    public BookListPresenter presenter;
    /**
     * Replaced in initDatas by the intent extra, which is null if the launch left it out.
     */
    public String bookId = "";
    public String entryName = "";

    public static void actionStart(Context context, String bookId, String entryName) {
        Intent intent = new Intent(context, RelatedBookActivity.class);
        intent.putExtra("id", bookId);
        intent.putExtra("entryName", entryName);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_relatedBook;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_relatedBook;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_relatedbook;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }


    @Override
    public AdapterOperations getAdapter2() {
        BaseRecyclerAdapter<BookInfo> adapter = new BookListAdapter(R.layout.item_booklist);
        adapter.setOnItemClickListener(new AdapterOperations.OnItemClickListener<BookInfo>() {
            @Override
            public void onItemClick(View view, int position, BookInfo item) {
                // Copies cover into coverUrl on the list item; only the id is passed on to the
                // detail screen.
                item.setCoverUrl(item.getCover());
                BookDetailActivity.actionStart(RelatedBookActivity.this, item.getId());
            }
        });
        return adapter;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("id");
        entryName = getIntent().getStringExtra("entryName");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTopbar().setSubTitle(entryName);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The presenter is built from bookId, so initDatas must run first; addPresenter hands it
        // to the base class.
        presenter = new BookListPresenter(this, bookId, 1);
        addPresenter(presenter);
        // Passes false for the first load and for retry, and true for pull-to-refresh.
        presenter.loadBooks(false);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRetry() {
        presenter.loadBooks(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadBooks(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Reverses the slide set in actionStart.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page view keyed by the book id.
        AnalysisApi.showPage(this, "relatedBookList", "itemID", bookId);
    }
}
