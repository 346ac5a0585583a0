/*
 * Shows the categories of one type, passed in the "type" extra, as a scrolling list with a sticky
 * group header and an alphabet-style index bar. PaintingCategoryPresenter loads the data and
 * answers the lookups that tie index entries, group numbers and adapter positions together. Each
 * refreshList call sets the title and index names and attaches the index-touch and scroll
 * listeners. The scroll listener drives the header through the shared topGroupShown flag and
 * updateTopTitles. The presenter must exist, via initDatas, before initViews calls onRefresh and
 * before getAdapter2 is asked for an adapter.
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryList.ui;

import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import category2.PaintingCategoryPresenter;
import app.constants3.DesignConstants;
import ui.categorylist.CategoryListAdapter;

import java.util.List;
import java.util.Objects;

public class CategoryListActivity extends ListBaseActivity implements DesignConstants.ViewContract {

    /**
     * Stays null until initDatas runs; onRefresh, getAdapter2 and every listener dereference it.
     */
    public PaintingCategoryPresenter presenter = null;

    /**
     * 跳转方法
     */
    public static void actionStart(Context context, String type) {
        // The "type" key must match the one read back in initDatas.
        Intent strategyIntent = new Intent(context, CategoryListActivity.class);
        strategyIntent.putExtra("type", type);
        context.startActivity(strategyIntent);

        // overridePendingTransition exists only on Activity, so other contexts start the screen
        // without the slide animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent, and it is handed to the presenter unchanged.
        String type = getIntent().getStringExtra("type");
        presenter = new PaintingCategoryPresenter(this, type);
    }

    public FrameLayout topGroupLayout;

    public LinearLayout topGroupContent;

    public TextView topTitleView;

    public TextView bottomTitleView;

    public IndexBar indexBar;

    public TextView indexHintView;

    /**
     * Records whether the sticky header and index bar are visible, so the scroll listener toggles
     * them only when this state changes.
     */
    public boolean topGroupShown = false;

    /**
     * The largest upward shift of the header content: the top margin runs from 0 at percent 0 down
     * to -offsetUnit at percent 1.
     */
    public final float offsetUnit = ResUtils.dpToPx(16.0f);

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        topGroupLayout = findViewById(R.id.fl_categoryList_topgroup);
        topGroupContent = findViewById(R.id.ll_categoryList_topgroup);
        topTitleView = findViewById(R.id.txt_categoryList_toptitle);
        bottomTitleView = findViewById(R.id.txt_categoryList_bottomtitle);
        indexBar = findViewById(R.id.indexbar_categoryList);
        indexHintView = findViewById(R.id.txt_categoryList_index);

        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        // The hint, header and index bar stay hidden until the list scrolls past the first group.
        indexHintView.setVisibility(View.GONE);
        topGroupLayout.setVisibility(View.GONE);
        indexBar.setVisibility(View.GONE);

        // Starts the presenter load; the loading state shows until results reach refreshList.
        onRefresh();
        showLoading();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void refreshList(List lst, boolean hasMore) {
        // The base class renders the rows first, so the presenter's group tables are filled before
        // they are read below.
        super.refreshList(lst, hasMore);
        getTopbar().setMainTitle(presenter.getCategoryTitle(presenter.getCategory()));
        indexBar.setIndexNames(presenter.getGroupNames());
        indexBar.setIndexTouchListener(new IndexBar.IndexTouchListener() {

            // A single Runnable instance lets onIndexPressed cancel, with removeCallbacks, a hide
            // that an earlier release scheduled.
            private final Runnable hideIndexHintTask = this::hideIndexHint;

            private void hideIndexHint() {
                indexHintView.clearAnimation();
                indexHintView.setVisibility(View.GONE);
            }

            @Override
            public void onIndexReleased(int index) {
                // The view fades over 350 ms, and the hide is posted with the same delay so it
                // goes GONE just as the fade ends.
                final AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
                disappearAnimation.setDuration(350);
                indexHintView.startAnimation(disappearAnimation);
                indexHintView.postDelayed(hideIndexHintTask, 350);
            }

            @Override
            public void onIndexPressed(int index) {
                // A new press cancels any pending hide and stops the fade, so the hint stays fully
                // visible while the finger is down.
                indexHintView.removeCallbacks(hideIndexHintTask);
                indexHintView.clearAnimation();
                indexHintView.setVisibility(View.VISIBLE);
                indexHintView.setText(getPresenter(CategoryListActivity.this).getGroupNames().get(index));
                // Maps the index to the adapter position of that group's first row and pins it to
                // the top with no offset. For example, index 2 with getGroupToPosition().get(2)
                // equal to 15 brings row 15 to the top.
                LinearLayoutManager layout = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                if (layout != null) {
                    layout.scrollToPositionWithOffset(getPresenter(CategoryListActivity.this).getGroupToPosition().get(index), 0);
                }
            }
        });

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layout == null) return;

                // first may be only partly visible; completelyFirst is the first row shown whole.
                // These two values drive showing and hiding differently.
                final int first = layout.findFirstVisibleItemPosition();
                final int completelyFirst = layout.findFirstCompletelyVisibleItemPosition();

                // Shows the header once the first visible row reaches the position of group 0. It
                // is hidden again when the first complete row is at or above that position.
                if (!isTopGroupShown(CategoryListActivity.this) && first >= getPresenter(CategoryListActivity.this).getGroupToPosition().get(0)) {
                    // 顶部GroupItem刚进入视狂
                    showTopViewsFor(CategoryListActivity.this);
                } else if (isTopGroupShown(CategoryListActivity.this) && completelyFirst <= getPresenter(CategoryListActivity.this).getGroupToPosition().get(0)) {
                    // 顶部GroupItem开始离开视狂
                    hideTopViewsFor(CategoryListActivity.this);
                }

                // While the header is hidden, its titles are left untouched.
                if (!isTopGroupShown(CategoryListActivity.this)) {
                    return;
                }

                // Gives the group number whose header row sits at completelyFirst, or -1 when that
                // row is not a header.
                final int group = getPresenter(CategoryListActivity.this).getPositionToGroup().get(completelyFirst, -1);

                // Walks the header positions, which the loop assumes are in ascending order, and
                // keeps the name of the last group that starts before completelyFirst. With
                // headers at 0, 5 and 12 and completelyFirst 7, the walk takes key 5 and stops at
                // 12. Percent 1 then puts the current group's name fully in place.
                if (group < 0) {
                    // 没有top group
                    String bottomTitle = "";
                    for (int i = 0; i < getPresenter(CategoryListActivity.this).getPositionToGroup().size(); i++) {
                        final int k = getPresenter(CategoryListActivity.this).getPositionToGroup().keyAt(i);
                        if (completelyFirst <= k) {
                            break;
                        }
                        bottomTitle = getPresenter(CategoryListActivity.this).getGroupNames().get(getPresenter(CategoryListActivity.this).getPositionToGroup().get(k));
                    }

                    updateTopTitlesFor(CategoryListActivity.this, 1f, "", bottomTitle);
                    return;
                }

                // A header row is on screen here. findViewByPosition must find its view, otherwise
                // requireNonNull throws.
                final int completelyFirstTop = Objects.requireNonNull(layout.findViewByPosition(completelyFirst)).getTop();
                // The fraction of the header's height still below the top edge. With top 40 and
                // height 100 this gives 0.6. A top larger than the height would go negative, so it
                // is clamped to 0.
                float alpha = 1f - completelyFirstTop / (float) Objects.requireNonNull(layout.findViewByPosition(completelyFirst)).getHeight();
                if (alpha < 0f) {
                    alpha = 0f;
                }

                // The top title is the previous group's name, empty for group 0, and the bottom
                // title is the group whose header is arriving.
                updateTopTitlesFor(CategoryListActivity.this, alpha, group > 0 ? getPresenter(CategoryListActivity.this).getGroupNames().get(group - 1) : "", getPresenter(CategoryListActivity.this).getGroupNames().get(group));
            }
        });
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_categoryList;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_categoryList;
    }

    @Override
    public void onRefresh() {
        presenter.loadCategoryList();
    }

    /**
     * No paging: onRefresh loads the whole list.
     */
    @Override
    public void onLoadMore() {
        //ignore
    }

    /**
     * The adapter takes the presenter's category, so the presenter must exist before the base
     * class requests it.
     */
    @Override
    public AdapterOperations getAdapter2() {
        return new CategoryListAdapter(presenter.getCategory());
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_categorylist;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_categoryList;
    }

    /**
     * A retry repeats the initial load and shows the loading state again.
     */
    @Override
    public void onRetry() {
        onRefresh();
        showLoading();
    }


    /**
     * These static accessors take the activity explicitly; the anonymous listeners pass
     * CategoryListActivity.this to reach its presenter, flag and header views.
     */
    public static PaintingCategoryPresenter getPresenter(CategoryListActivity activity) {
        return activity.presenter;
    }

    public static boolean isTopGroupShown(CategoryListActivity activity) {
        return activity.topGroupShown;
    }

    private void hideTopViews() {
        topGroupLayout.setVisibility(View.GONE);
        indexBar.setVisibility(View.GONE);
        topGroupShown = false;
    }

    private void showTopViews() {
        topGroupLayout.setVisibility(View.VISIBLE);
        indexBar.setVisibility(View.VISIBLE);
        topGroupShown = true;
    }

    public static void hideTopViewsFor(CategoryListActivity activity) {
        activity.hideTopViews();
    }

    public static void showTopViewsFor(CategoryListActivity activity) {
        activity.showTopViews();
    }

    public static void updateTopTitlesFor(CategoryListActivity activity, float percent, String topTitle, String bottomTitle) {
        activity.updateTopTitles(percent, topTitle, bottomTitle);
    }

    /**
     * Left margin is kept, right and bottom are reset to 0, and top becomes (int)(offsetUnit *
     * -percent). With offsetUnit 48 px and percent 0.5, the content moves up 24 px.
     */
    private void updateTopTitles(float percent, String topTitle, String bottomTitle) {
        topTitleView.setText(topTitle);
        bottomTitleView.setText(bottomTitle);

        FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) topGroupContent.getLayoutParams();
        linearLayoutParams.setMargins(linearLayoutParams.leftMargin, (int) (offsetUnit * -percent), 0, 0);

        topGroupContent.setLayoutParams(linearLayoutParams);
    }


}
