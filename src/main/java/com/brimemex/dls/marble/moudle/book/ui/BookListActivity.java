/*
 * Shows a paged book list driven by an AncientBookViewModel, with an optional filter drawer.
 * initDatas copies the launch extras into the view model; initViews then picks one of three
 * top-bar layouts and starts the first load by list type. Two LiveData observers carry results
 * back: one appends or replaces pages and updates the count, the other switches between loading,
 * content, empty and error views or builds the filter fragment. Filter callbacks and the base
 * class's refresh, retry and load-more hooks all send work back to the view model.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import app.book.AncientBookViewModel;
import app.book.adapters.BookRecommendAdapter;
import app.filter.FilterGroupFragment;
import listing.ListCallback;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchSnapLayout;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;

import androidx.annotation.Nullable;

import listener.FilterCallback;
import listener.FilterListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookListActivity extends ListBaseActivity implements FilterListener, FilterCallback {

    public DrawerLayout drawerLayout;
    public RelativeLayout topbarSearchLayout;
    public FrameLayout drawerContainer;
    public TextView bookCountView;
    public AppBarLayout appBarLayout;
    public ImageView backButton;
    public SearchSnapLayout searchSnapLayout;

    /**
     * Created in initDatas; initViews, onResume and every callback read it, so initDatas must run
     * before them.
     */
    public AncientBookViewModel viewModel = null;
    /**
     * Stays null until the state observer reports the filter mode; showFilterFragment then builds
     * it once, and later calls return early.
     */
    public FilterGroupFragment filterFragment = null;

    public static void actionStart(Context context, int startMode, String content) {
        actionStart(context, startMode, content, 0);
    }

    /**
     * The extra keys must match those read in initDatas. The slide transition is set only when the
     * context is an Activity, since overridePendingTransition exists only there.
     */
    public static void actionStart(Context context, int startMode, String content, int sugType) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("startMode", startMode);
        intent.putExtra("content", content);
        intent.putExtra("sugType", sugType);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_book_list;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_book_filter;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recyclerview_showbooks;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.simpleRefreshLayout_showBooks;
    }

    @Override
    public AdapterOperations getAdapter2() {
        // Each click logs a result-item event with the item id, then opens the detail screen for
        // that id.
        BookRecommendAdapter adapter = new BookRecommendAdapter(R.layout.item_allbook_booklist, new BookRecommendAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(BookNewInfo bookNewInfo) {
                AnalysisApi.clickModItem(BookListActivity.this, "book", "result", "bookID", bookNewInfo.getItemId());
                BookDetailActivity.actionStart(BookListActivity.this, bookNewInfo.getItemId());
            }
        });
        return adapter;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AncientBookViewModel.class);
        // A missing startMode falls back to -1236213760, the value of the first case in initViews,
        // so such a launch behaves like that mode.
        viewModel.setListType(getIntent().getIntExtra("startMode", -1236213760));
        viewModel.setBookTag(getIntent().getStringExtra("content"));
        viewModel.setSortType(getIntent().getIntExtra("sugType", 0));
        bindObservers();
    }

    private void bindObservers() {
        viewModel.getListView().observe(this, new ListCallback.ListObserver<BookNewInfo>() {
            @Override
            public void onListIncrease(List<BookNewInfo> increasingInfo) {
                // New page items go to the end of the list; both list callbacks pass 20 to the
                // base class.
                appendPage(increasingInfo, 20);
            }

            @Override
            public void onListRefresh(List<BookNewInfo> newList, int totalCount) {
                refreshPage(newList, 20);
                // The count comes from the view model's totalCount, not from the size of newList.
                bookCountView.setText(String.format(ResUtils.getString(R.string.book_count_total), totalCount));

               if (getRecyclerView().getAdapter().getItemCount() != 0) {
                    getRecyclerView().scrollToPosition(0);
                }
                // Reopens a collapsed header so the new count is visible after a refresh.
                appBarLayout.setExpanded(true);
            }

            @Override
            public void onListDecrease(Set<BookNewInfo> decreasingInfo) {

            }
        });
        viewModel.getStateLiveData().observe(this, new Observer<PageSlot<Object>>() {
            @Override
            public void onChanged(@Nullable PageSlot<Object> stateInfo) {
                if (stateInfo == null) {
                    return;
                }
                // Two codes show the error view and one shows the empty view; the filter code
                // builds the drawer fragment, and any unlisted code leaves the screen as it is.
                switch (stateInfo.getMode()) {
                    case -99488512:
                        showError();
                        break;
                    case -99488511:
                        showError();
                        break;
                    case -99488510:
                        showEmpty();
                        break;
                    case -39845888:
                        showFilterFragmentOn(BookListActivity.this);
                        break;
                    case 1621954704:
                        showLoading();
                        break;
                    case 1621954705:
                        showContent();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) findViewById(R.id.DrawLayout_book_filter);
        topbarSearchLayout = (RelativeLayout) findViewById(R.id.layout_topbar_search);
        drawerContainer = (FrameLayout) findViewById(R.id.fl_book_drawer);
        bookCountView = (TextView) findViewById(R.id.txt_book_count);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_book_header);
        backButton = findViewById(R.id.img_book_back);
        searchSnapLayout = findViewById(R.id.searchSnapLayout_book);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Locking it closed blocks swipe gestures, so the drawer opens only through
        // onTopbarRightClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisApi.clickModItem(BookListActivity.this, "topBar", "back");
                finish();
            }
        });
        // Tapping the search bar logs its own event and then finishes like the back button,
        // returning to the previous screen.
        searchSnapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisApi.clickModItem(BookListActivity.this, "topBar", "searchBar");
                finish();
            }
        });
        // Each list type sets up the top bar and starts loading in its own way; an unlisted type
        // starts no load at all.
        switch (viewModel.getListType()) {
            // Search-style mode: the search bar replaces the top bar and shows the tag, and a
            // refresh starts without any filter load.
            case -1236213760:
                topbarSearchLayout.setVisibility(View.VISIBLE);
                getTopbar().setVisibility(View.GONE);
                searchSnapLayout.setText(viewModel.getCnBookTag());
                showBookCount();
                viewModel.refreshBooks();
                break;
            // Filters are requested before the first refresh, with true passed to loadFilters,
            // unlike the false used after a filter change.
            case -1236213759:
                topbarSearchLayout.setVisibility(View.GONE);
                getTopbar().setVisibility(View.VISIBLE);
                getTopbar().setMainTitle(viewModel.getForeignBookTag());
                showBookCount();
                viewModel.loadFilters(true);
                viewModel.refreshBooks();
                break;
            // The right top-bar button is hidden but keeps its space, so the drawer cannot be
            // opened here, and loadFirstPage is used instead of refreshBooks.
            case -1236213758:
                topbarSearchLayout.setVisibility(View.GONE);
                getTopbar().setVisibility(View.VISIBLE);
                getTopbar().setMainTitle(viewModel.getForeignBookTag());
                getTopbar().setRightVisibility(View.INVISIBLE);
                showBookCount();
                viewModel.loadFirstPage();
                break;
            default:
                break;
        }
    }

    public final void showBookCount() {
        bookCountView.setVisibility(View.VISIBLE);
    }

    /**
     * Retry and pull-to-refresh both reload from the start through refreshBooks.
     */
    @Override
    public void onRetry() {
        viewModel.refreshBooks();
    }


    @Override
    public void onLoadMore() {
        viewModel.loadMoreBooks();
    }


    @Override
    public void onRefresh() {
        viewModel.refreshBooks();
    }

    @Override
    public void onGroupTitleClick(String key) {
    }

    @Override
    public boolean isGroupExpandable(String key) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the search-style mode logs a page view, with the tag as the query.
        if (viewModel.getListType() == -1236213760) {
            AnalysisApi.showPage(this, "searchBook", "qurey", viewModel.getCnBookTag());
        }
    }

    public final void showFilterFragment() {
        // The guard keeps a single fragment instance even if the filter state is reported again.
        if (filterFragment != null) {
            return;
        }
        filterFragment = new FilterGroupFragment();
        filterFragment.setConfirmListener(this);
        filterFragment.setFilterCallback(this);
        // Group keys follow the iteration order of the view model's map key set, and the same map
        // supplies their display names.
        filterFragment.setGroupKeys(new ArrayList<String>(viewModel.getKeyToTypeMap().keySet()));
        filterFragment.setGroupNames(viewModel.getKeyToTypeMap());

        // commitAllowingStateLoss lets the replace run even after the activity state was saved,
        // where commit would throw; the transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_book_drawer, filterFragment).commitAllowingStateLoss();
    }

    public static void showFilterFragmentOn(BookListActivity bookListActivity) {
        bookListActivity.showFilterFragment();
    }


    @Override
    public void onTopbarRightClick() {
        // The drawer opens every time; applyFilter runs only once the fragment exists and is
        // attached.
        drawerLayout.openDrawer(Gravity.END);
        if (filterFragment != null && filterFragment.isAdded()) {
            filterFragment.applyFilter();
        }
    }

    @Override
    public void onConfirmClick() {
        drawerLayout.closeDrawer(Gravity.END);
        viewModel.refreshBooks();
        showBookCount();
    }

    @Override
    public void onFilterChanged() {
        // A filter change reloads both the list and the filter groups.
        viewModel.refreshBooks();
        viewModel.loadFilters(false);
        showBookCount();
    }

    @Override
    public void onResetClick() {
        // Reset reloads only the filter groups; the list is not refreshed here.
        viewModel.loadFilters(false);
    }

}
