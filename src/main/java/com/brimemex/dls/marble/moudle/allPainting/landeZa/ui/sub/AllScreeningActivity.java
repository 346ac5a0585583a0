/*
 * Shows every filter item of the category named by the "key" extra in one vertical list, with a
 * pinned two-title header and an index bar for jumping between groups, and returns its launching
 * intent with RESULT_OK when finished. initDatas configures the shared view model and subscribes
 * to groups, load state and a FilterDataStore list; initViews wires the list and scroll listener,
 * then asks for groups. Each groups emission goes through bindGroups, which builds items through
 * the view model and installs the adapter, the spacing and the index handling. The scroll listener
 * and the index bar read static position maps on LandeZaViewModel, and store emissions refresh
 * item statuses and hide the loading overlay.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub;

import app.util.DisplayUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landeza.LandeZaViewModel;

import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.categoryFilter.FilterGroup;

import androidx.annotation.NonNull;

import adapter.ScreeningAdapter;

import model.ItemInfo;

import store.FilterDataStore;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AllScreeningActivity extends BaseActivity {

    public RecyclerView recyclerView = null;
    public LinearLayout topGroup = null;
    public TextView topTitle = null;
    public TextView bottomTitle = null;
    public IndexBar indexBar = null;
    public TextView indexHint = null;
    public FrameLayout loadingLayout = null;

    public LandeZaViewModel viewModel = null;

    public ScreeningAdapter adapter = null;
    public RecyclerView.ItemDecoration itemDecoration = null;

    /**
     * Full slide distance of the pinned header in pixels: an offset of 1 sets its top margin to
     * minus this value.
     */
    public final float topGroupOffset = DisplayUtils.dpToPx(16.0F);

    /**
     * Passes the category key and search text as extras; nothing happens unless the context is an
     * Activity.
     */
    public static void actionStart(Context context, int requestCode, String typeKey,
                                   String searchValue) {
        Intent startIntent = new Intent(context, AllScreeningActivity.class);
        startIntent.putExtra("key", typeKey);
        startIntent.putExtra("search", searchValue);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(startIntent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_allpainting_allscreening;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_allpainting_allscreening;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The key becomes the category id, and its mapped value becomes the category key that
        // initViews shows as the title; that value is null when there is no map or no entry.
        String typeKey = getIntent().getStringExtra("key");
        String searchValue = getIntent().getStringExtra("search");
        viewModel = new ViewModelProvider(this).get(LandeZaViewModel.class);
        Map<String, String> keyToType = viewModel.getKeyToType();
        String typeString = keyToType != null ?
                keyToType.get(typeKey) : null;
        viewModel.setCategoryId(typeKey);
        viewModel.setCategoryKey(typeString);
        viewModel.setFilterQuery(searchValue);
        //监听数据变化
        observeData();

    }

    /**
     * Groups rebuild the list, state can show the overlay, and each emission of the -110296975
     * list for this category re-reads item statuses.
     */
    private void observeData() {
        viewModel.getFilterGroupsLiveData().observe(this, this::bindGroups);
        viewModel.getStateLiveData().observe(this, this::handleLoadingState);
        //监听筛选条件的变化
        FilterDataStore.getInstance(-110296975,
                viewModel.getCategoryId())
                .observe(this, this::onSelectionChanged);
    }

    /**
     * A null status is ignored, and only the one mode shows the overlay; hiding happens in
     * updateItemStatuses after statuses are refreshed.
     */
    private void handleLoadingState(DataChangeStatus dataChangeStatus) {
        if (dataChangeStatus == null) {
            return;
        }
        if (dataChangeStatus.getMode() == 1621954704) {
            showLoadingLayout();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerview_allpainting_allscreening_content);
        topGroup = findViewById(R.id.ll_allpainting_allscreening_topgroup);
        topTitle = findViewById(R.id.txt_allpainting_allscreening_toptitle);
        bottomTitle = findViewById(R.id.txt_allpainting_allscreening_bottomtitle);
        indexBar = findViewById(R.id.indexbar_allpainting_allscreening);
        indexHint = findViewById(R.id.txt_allpainting_allscreening_index);
        loadingLayout = findViewById(R.id.fl_allpainting_allscreening_loading);
        // Reads the category key set in initDatas, so initDatas must have run before this.
        getTopbar().setMainTitle(viewModel.getCategoryKey());

        //设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //响应滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                //当前序号
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                //判定当前序号是不是锚点（起点）
                if (LandeZaViewModel.groupPositions.get(currentPosition) == null) {
                    //遍历所有锚点，寻找
                    String bottomTitle = "";
                    // groupPositions maps a group's starting adapter position to its group index.
                    // When the first visible item is not a group start, this loop keeps the type
                    // of the last start before the current position and stops at the first start
                    // at or past it, which relies on the keys iterating in ascending order.
                    // Example: with starts at 0 and 10, position 7 takes group 0's type.
                    for (Integer val : LandeZaViewModel.groupPositions.keySet()) {
                        if (currentPosition > val) {
                            bottomTitle = viewModel.getGroupTypes().get(LandeZaViewModel.groupPositions.get(val));
                            continue;
                        }
                        break;
                    }
                    // Inside a group, the header slides up by the full topGroupOffset with an
                    // empty upper title, leaving the current group's type visible.
                    applyTopGroupOffset(1.0f, "", bottomTitle);
                    return;
                }
                // At a group start, offset is the fraction of that item scrolled above the list
                // top: an item 100px tall with top -25 gives 0.25, and an item flush with the top
                // gives 0.
                float offset = (float) (-Objects.requireNonNull(layoutManager.findViewByPosition(currentPosition)).getTop()) /
                        Objects.requireNonNull(layoutManager.findViewByPosition(currentPosition)).getHeight();
                //底部显示当前锚点的类型名
                int currentGroupIndex = LandeZaViewModel.groupPositions.get(currentPosition);
                // The lower title names the group starting here, and the upper one names the group
                // before it, or stays empty for the first group.
                String bottomTitle = viewModel.getGroupTypes().get(currentGroupIndex);
                //上部往上一个
                String topTitle = currentGroupIndex > 0 ? viewModel.getGroupTypes().get(currentGroupIndex - 1) : "";
                //偏移滚动分组
                applyTopGroupOffset(offset, topTitle, bottomTitle);
            }
        });

        //索引组件
        indexHint.setVisibility(View.GONE);
        // The empty listener makes the overlay consume taps on the list beneath.
        loadingLayout.setOnClickListener(v -> {
        });
        loadingLayout.setVisibility(View.GONE);
        // Groups are requested only after the list, scroll listener and overlay are set up.
        viewModel.loadFilterGroups();
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * The emitted list is ignored; statuses are read from the view model instead.
     */
    public final void onSelectionChanged(List<String> list) {
        updateItemStatuses();
    }

    @Override
    public void onFinish() {
        // Returns the launching intent, with its "key" and "search" extras, together with
        // RESULT_OK.
        setResult(RESULT_OK, getIntent());
        super.onFinish();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItemStatuses() {
        if (adapter == null) {
            return;
        }
        for (ItemInfo record : adapter.getData()) {
            if (record.getType() == -67108863) {
                int status = viewModel.getFilterStatus(record.getTitle());
                record.setStatus(status);
            }
        }
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    /**
     * Runs on each groups emission and replaces the adapter, the item decoration and the index
     * listener each time.
     */
    public void bindGroups(List<FilterGroup> filterGroups) {
        List<ItemInfo> items = viewModel.buildFilterItems(filterGroups);
        //设置适配器
        adapter = new ScreeningAdapter(items, viewModel);
        // Removing the previous decoration keeps spacing from piling up across emissions.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A matching item gets 16dp below it, or 4dp when the next item is of the same
                // type, so a run of them sits close together and the last one in the run gets the
                // wider gap; other items get no offset.
                if (items.get(position).getType() == -67108863) {
                    float newHeight = 16.0F;
                    if (position < items.size() - 1 && items.get(position + 1).getType() ==
                            -67108863) {
                        newHeight = 4.0F;
                    }
                    outRect.bottom = DisplayUtils.dpToPx(newHeight);
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        //创建索引
        indexBar.setIndexNames(viewModel.getGroupTypes());
        indexBar.setIndexTouchListener(new IndexBar.IndexTouchListener() {
            // A single Runnable instance is kept so that removeCallbacks in onIndexPressed can
            // cancel a hide posted by an earlier release.
            private final Runnable hideHintTask = this::hideHint;

            @Override
            public void onIndexPressed(int index) {
                //显示提示
                indexHint.removeCallbacks(hideHintTask);
                // Cancelling the pending hide and the running fade keeps the hint visible when a
                // new press comes within 350ms of a release.
                indexHint.clearAnimation();
                indexHint.setVisibility(View.VISIBLE);
                indexHint.setText(viewModel.getGroupTypes().get(index));
                //获取recyclerView的布局管理器
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //偏差值
                int offset = index != 0 ? -DisplayUtils.dpToPx(16.0F) : 0;
                // positionToGroup maps a group index to its first adapter position; every group
                // except the first is placed 16dp above the list top, the same distance as
                // topGroupOffset.
                layoutManager.scrollToPositionWithOffset(
                        LandeZaViewModel.positionToGroup.get(index),
                        offset);
            }

            @Override
            public void onIndexReleased(int index) {
                // Fades the hint out over 350ms and posts the hide with the same delay, so the
                // hint disappears as the fade ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                alphaAnimation.setDuration(350L);
                indexHint.startAnimation(alphaAnimation);
                indexHint.postDelayed(hideHintTask, 350L);
            }

            public final void hideHint() {
                // Clearing the finished fade before setting GONE leaves no animation attached to
                // the hint.
                indexHint.clearAnimation();
                indexHint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets both titles and slides the header up through its top margin by offset times
     * topGroupOffset: 0 leaves it in place and 1 moves it up the full 16dp. The cast requires
     * FrameLayout layout params on topGroup, and the right and bottom margins are reset to 0.
     */
    public final void applyTopGroupOffset(float offset, String topTitleText, String bottomTitleText) {
        topTitle.setText(topTitleText);
        bottomTitle.setText(bottomTitleText);
        //置顶母列
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) topGroup.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, (int) (-topGroupOffset * offset), 0, 0);
        topGroup.setLayoutParams(layoutParams);
    }

    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
