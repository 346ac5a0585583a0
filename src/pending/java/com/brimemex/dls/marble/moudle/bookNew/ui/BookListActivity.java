/*
 * Shows a paged, pull-to-refresh list of books in one of three modes chosen by the launching
 * intent: a search result list, an ancient-book category with a filter drawer, or a tag page.
 * initViewModel must run before initView, since initView switches on the start mode that
 * initViewModel copies from the intent into the view model. The view model's books stream feeds
 * the list through setNewData and addMoreData. Its listStatus stream drives the loading, error,
 * empty and content states and attaches the filter fragment once filter data is ready. Confirm,
 * reset and dismiss callbacks from that fragment reload data or filters and recompute whether the
 * total count is shown.
 */
package com.brimemex.dls.marble.moudle.bookNew.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.analysis.Analytics;
import com.brimemex.dls.marble.common.base.ListResult;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.common.status_handler.StatusLayout;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.bookNew.model.data.BookPageData;
import com.brimemex.dls.marble.moudle.dorleDor.bean.Book;
import com.brimemex.dls.marble.moudle.bookNew.ui.adapter.BookAdapter;
import com.brimemex.dls.marble.moudle.bookNew.ui.fragment.BookFilterFragment;
import com.brimemex.dls.marble.moudle.bookNew.viewmodel.BookListViewModel;
import com.brimemex.dls.marble.moudle.filter.listener.FilterDrawerListener;
import com.brimemex.dls.marble.moudle.filter.listener.FilterListener;
import com.brimemex.dls.marble.moudle.filter.manager.FilterManager;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;
import com.brimemex.dls.marble.moudle.search.pub.manager.SearchManager;
import com.brimemex.dls.marble.other.viewgroup.SearchSnapLayout;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends ListBaseActivity implements FilterListener, FilterDrawerListener {

    @BindView(R.id.layout_topbar_search)
    RelativeLayout layout_topbar_search;
    @BindView(R.id.DrawLayout_book_filter)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_book_drawer)
    FrameLayout fl_book_drawer;
    @BindView(R.id.appbar_book_header)
    AppBarLayout appbar_book_header;
    @BindView(R.id.txt_book_count)
    TextView txt_book_count;
    @BindView(R.id.searchSnapLayout_book)
    SearchSnapLayout searchSnapLayout_book;
    @BindView(R.id.img_book_back)
    ImageView img_book_back;
    /**
     * Created in initViewModel; every callback and tracking method that reads it assumes that step
     * has already run.
     */
    BookListViewModel viewModel = null;
    /**
     * Stays null until the first filter-ready status arrives, which is why closeFilterDrawer
     * checks it before use.
     */
    BookFilterFragment drawerFragment = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public final int getListViewId() {
        return R.id.recyclerview_showbooks;
    }

    @Override
    public final int getRefreshLayoutId() {
        return R.id.simpleRefreshLayout_showBooks;
    }

    @Override
    public final int getTopbarFilterId() {
        return R.id.topbar_book_filter;
    }

    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    @Override
    public final void onSearch(String content) {
    }

    /**
     * Tapping a book opens the detail screen with the clicked item's id, background colour and
     * cover image.
     */
    @Override
    public final BaseRecyclerAdapter createAdapter() {
        return new BookAdapter(new BookAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(Book book) {
                BookDetailNewActivity.actionStart(BookListActivity.this, book.getItemId(), book.getBgColor(), book.getCoverImg());
            }
        });
    }

    @Override
    public final void loadMore() {
        viewModel.loadMoreData();
    }

    /**
     * Retry and pull-to-refresh both call loadData, the same call the start modes use, while
     * loadMore asks for loadMoreData instead.
     */
    @Override
    public final void onRetry() {
        viewModel.loadData();
    }

    @Override
    public final void onRefreshData() {
        viewModel.loadData();
    }

    /**
     * Passes the mode and content as the "startMode" and "content" extras that initViewModel reads
     * back. The slide transition is applied only when the context is an Activity.
     */
    public static void actionStart(Context context,int startMode,String content){
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("startMode",startMode);
        intent.putExtra("content",content);
        context.startActivity(intent);
        if(context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in,R.anim.left_out);
        }
    }

    // start modes: -1236213760 search, -1236213759 ancient category, -1236213758 tag
    @Override
    public final void trackPageView() {
        // Search pages log the query. Category pages log one event per known type and nothing when
        // type matched none of the three. Tag pages log a page event with the tag text.
        if(viewModel.startMode == -1236213760) {
            Analytics.trackEvent("books-searchList", viewModel.content);
        } else if (viewModel.startMode == -1236213759) {
            if ("ancient_cn".equals(viewModel.type))
                Analytics.trackEvent("books-ancient_cn");
            else if ("ancient_en".equals(viewModel.type))
                Analytics.trackEvent("books-ancient_en");
            else if ("ancient_writing".equals(viewModel.type))
                Analytics.trackEvent("books-ancient_writing");
        }
        else if (viewModel.startMode == -1236213758) {
            Analytics.trackPageEvent("bookLandingPage-tagPage",viewModel.content);
        }
    }

    @Override
    public final void trackEmptyResult() {
        // Only search mode reports an empty result, tagged with the query.
        if(viewModel.startMode == -1236213760) {
            Analytics.trackEvent("books-searchList", "noResult", viewModel.content);
        }
    }

    @Override
    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BookListViewModel.class);
        // Without a "startMode" extra the screen falls back to search mode.
        viewModel.startMode = getIntent().getIntExtra("startMode", -1236213760);
        String content = getIntent().getStringExtra("content");
        viewModel.content = content;
        // map the category title to its type key
        if (content != null) {
            // The category type is found by comparing the content text with three string
            // resources. Content that matches none of them leaves type untouched, so trackPageView
            // then logs no category event.
            if (content.equals(ResUtils.getString(R.string.chinaBook))) {
                viewModel.type = "ancient_cn";
            } else if (content.equals(ResUtils.getString(R.string.foreignBook))) {
                viewModel.type = "ancient_en";
            } else if (content.equals(ResUtils.getString(R.string.ancientChar))) {
                viewModel.type = "ancient_writing";
            }
        }

        viewModel.books.observe(this, new BookPageData.PageObserver<List<Book>>() {
            @Override
            public void onLoadMore(List<Book> data) {
                // The same 20 is passed on load-more here and on refresh below.
                addMoreData(data, 20);
            }

            @Override
            public void onRefresh(List<Book> data, int total) {
                setNewData(data, 20);
                // The total comes only from the refresh callback, so the header count changes on
                // refresh and not when more items are appended.
                txt_book_count.setText(String.format(ResUtils.getString(R.string.book_count_total),total));
                if (listHelper.recyclerView.getAdapter().getItemCount() != 0) {
                    // back to the top of the refreshed list
                    listHelper.recyclerView.b(0);
                }
                // Re-expanding the app bar after each refresh brings the header and count back
                // into view even if scrolling had collapsed it.
                appbar_book_header.setExpanded(true);
            }
        });

        viewModel.listStatus.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // The status arrives as Object and is cast to ListResult; a null value is ignored.
                ListResult result = (ListResult) data;
                if (result == null) {
                    return;
                }
                int code = result.code;
                switch (code) {
                    case -39845888:
                        // filter data is ready: attach the drawer fragment once
                        if (drawerFragment == null) {
                            // The fragment receives the filter group names as a copy of
                            // filterMap's keys, plus the same map as its current selection. This
                            // activity is its filter listener and its drawer listener, so the
                            // filter callbacks below come from it. The null check keeps later
                            // filter-ready statuses from adding a second fragment.
                            drawerFragment = new BookFilterFragment();
                            drawerFragment.filterListener = BookListActivity.this;
                            drawerFragment.drawerListener = BookListActivity.this;
                            drawerFragment.setFilterKeys(new ArrayList<String>(viewModel.repository.filterMap.keySet()));
                            drawerFragment.setSelectedFilters(viewModel.repository.filterMap);
                            getSupportFragmentManager().beginTransaction().b(R.id.fl_book_drawer, drawerFragment).c();
                        }
                        break;
                    case -99488512:
                        listHelper.showContent();
                        break;
                    case -99488511:
                        listHelper.showError();
                        break;
                    // The empty tip is built from the keyword SearchManager holds, not from this
                    // screen's content; category mode resets SearchManager before loading.
                    case -99488510:
                        // 数据为空
                        listHelper.showEmpty();
                        ((StatusLayout)listHelper.statusHandler.holder.statusView).setEmptyTip(Html.fromHtml(String.format(ResUtils.getString(R.string.search_result_emptyInfo_onListEmpty),SearchManager.getInstance().getKeyword())));
                        break;
                    // Loading is shown and hidden through its own two codes, separately from the
                    // content, error and empty states above.
                    case 1621954704:
                        listHelper.showLoading();
                        break;
                    case 1621954705:
                        listHelper.hideLoading();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    public final void initView() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        listHelper.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Locked closed, so a swipe cannot open the filter drawer; closeFilterDrawer and
        // onFilterConfirm close it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        img_book_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithAnimation();
            }
        });

        // Tapping the search bar also finishes the screen rather than editing the query here.
        searchSnapLayout_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });

        switch (viewModel.startMode) {

            // Search mode shows the search bar in place of the topbar and loads no filters.
            case -1236213760:
                layout_topbar_search.setVisibility(View.VISIBLE);
                topbar.setVisibility(View.GONE);
                searchSnapLayout_book.setText(viewModel.content);
                updateBookCountVisibility();
                viewModel.loadData();
                break;
            case -1236213759:
                // Category mode clears the shared search state first, then loads filters (passing
                // true) and then the list.
                SearchManager.reset();
                layout_topbar_search.setVisibility(View.GONE);
                topbar.setVisibility(View.VISIBLE);
                topbar.setMainTitle(viewModel.content);
                updateBookCountVisibility();
                viewModel.loadFilters(true);
                viewModel.loadData();
                break;
            // Tag mode hides the topbar's right item, skips the count check and loads with
            // loadTagData instead of loadData.
            case -1236213758:
                layout_topbar_search.setVisibility(View.GONE);
                topbar.setVisibility(View.VISIBLE);
                topbar.setMainTitle(viewModel.content);
                topbar.setRightVisibility(View.INVISIBLE);
                viewModel.loadTagData();
                break;
            default:break;
        }
    }

    @Override
    public final void closeFilterDrawer() {
        // The fragment is told only when it exists and is still added, since it is created only
        // after the first filter-ready status.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        if (drawerFragment != null && drawerFragment.isAdded()) {
            drawerFragment.onDrawerClosed();
        }
    }

    /**
     * The count is shown when any filter group has a checked item other than the "all" entry, or
     * when SearchManager holds a non-empty keyword. For example, a group checked as ["all"] counts
     * as unfiltered, while ["all", "x"] counts as filtered, because "all" is removed from a copy
     * before the size is checked. Groups with no checked list are skipped.
     */
    private void updateBookCountVisibility() {
        for (String key : viewModel.repository.filterMap.keySet()) {
            List<String> checked = (List<String>) FilterManager.getCheckedItems(-110296976, key).getValue();
            if (CollectionUtils.isCollectionEmpty(checked)) {
                continue;
            }
            if (!checked.contains(ResUtils.getString(R.string.all))) {
                txt_book_count.setVisibility(View.VISIBLE);
                return;
            } else {
                // Copied so that removing "all" leaves the list from FilterManager unchanged.
                List<String> checkedItems = new ArrayList<>(checked);
                checkedItems.remove(ResUtils.getString(R.string.all));
                if (checkedItems.size() > 0) {
                    txt_book_count.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached only when no group has a real selection; a null keyword and an empty one both
        // hide the count.
        if (SearchManager.getInstance().getKeyword() != null && !SearchManager.getInstance().getKeyword().equals("")) {
            txt_book_count.setVisibility(View.VISIBLE);
        } else {
            txt_book_count.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFilterConfirm() {
        // Closes the drawer with animation, then reloads and recomputes count visibility using the
        // confirmed filters.
        mDrawerLayout.closeDrawer(GravityCompat.END, true);
        viewModel.loadData();
        updateBookCountVisibility();
    }

    @Override
    public final void onFilterReset() {
        // Reset reloads both the list and the filter options, passing false where category start
        // passes true.
        viewModel.loadData();
        viewModel.loadFilters(false);
        updateBookCountVisibility();
    }

    @Override
    public final void onFilterDismiss() {
        // Dismissing without confirming reloads only the filters and leaves the list as it was.
        viewModel.loadFilters(false);
    }
}
