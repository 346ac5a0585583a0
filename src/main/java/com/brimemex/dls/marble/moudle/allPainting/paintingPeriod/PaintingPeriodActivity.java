/*
 * Shows painting periods as side-by-side columns on a two-way scrolling canvas, with a row of
 * column titles above it. reloadData asks PaintingPeriodPresenter for a map from title to period
 * list. renderPeriods turns the keys into titles and the values into groups, inflating and
 * measuring one view per PeriodItem and storing that view and its height on the item.
 * layoutColumns then has the presenter compute positions for the current order, builds one
 * PaintingPeriodColLayout per group and hands them to the LocLayout through an adapter. The
 * top-bar sort sheet calls layoutColumns again with the chosen order, and horizontal scrolling of
 * the canvas is mirrored onto the titles.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.scrollRelated.FullScrollView;
import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import androidx.annotation.NonNull;

import app.netrx.BaseObserver;
import app.popup2.PopupManager;

import locadapter.LocLayoutAdapter;

import contract.PeriodClickListener;

import presenter.PaintingPeriodPresenter;

import model.PeriodItem;

import status.handler.StatusHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PaintingPeriodActivity extends BaseActivity implements PeriodClickListener {
    private PaintingPeriodPresenter presenter;
    /**
     * Column i uses index i % 3 into both color arrays, so a title and a column with the same
     * index share colors, and the colors repeat every three columns.
     */
    private static final int[] COLUMN_FILL_COLORS = new int[]{0xffE7F9FF, 0xffFFE7F5, 0xffFFF3E7};
    private static final int[] COLUMN_STROKE_COLORS = new int[]{0xffD2E8F0, 0xffF4D9EA, 0xffF6E0C9};

    private static final int COLUMN_START_MARGIN = DisplayUtils.dpToPx(10f);
    private static final int COLUMN_GAP = DisplayUtils.dpToPx(8f);
    /**
     * Fits exactly three columns across the screen's short side by removing two outer margins and
     * two gaps before dividing. At a density of 3 on a 1080 px short side that is (1080 - 60 - 48)
     * / 3 = 324 px.
     */
    private final int columnWidth = (BarUtils.getScreenShortSide() - COLUMN_START_MARGIN * 2 - COLUMN_GAP * 2) / 3;
    /**
     * Width left for an item's text once PaintingPeriodColLayout's left and right padding, the dot
     * and its margin are taken off. With the numbers above that is 324 - (27 * 2 + 24 + 24) = 222
     * px, and addPeriodItemViews measures item views at exactly this width.
     */
    private final int columnContentWidth = columnWidth - (PaintingPeriodColLayout.HORIZONTAL_PADDING * 2 + PaintingPeriodColLayout.DOT_SIZE + PaintingPeriodColLayout.DOT_MARGIN);

    private ViewGroup titleContainer;
    private FullScrollView scrollView;
    private LocLayout locLayout;
    /**
     * Set by renderPeriods; layoutColumns returns early while this is null or empty.
     */
    private List<List<PeriodItem>> periodGroups = null;
    /**
     * Order last passed to layoutColumns; renderPeriods lays out with it.
     */
    private boolean ascending = true;
    /**
     * Label of the sort row that shows the check mark in the sort sheet; it is compared by string
     * value with the resource labels.
     */
    private String selectedSort;
    /**
     * overridePendingTransition exists only on Activity, so the slide animation is applied only
     * when the caller is one.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PaintingPeriodActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_allpainting_paintingperiod;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public StatusHandler createStatusHandler() {
        // Installs an ErrorViewWithTopBar whose retry listener goes through onLoadingRetry to
        // reloadData.
        StatusHandler handler = super.createStatusHandler();
        ErrorView errorView = new ErrorViewWithTopBar(this);
        errorView.setLoadingListener(this::onLoadingRetry);
        handler.setErrorView(errorView);
        return handler;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        presenter = new PaintingPeriodPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleContainer = findViewById(R.id.layout_painitingPeriodColTitle);
        scrollView = findViewById(R.id.fullScrollView);
        locLayout = findViewById(R.id.locLayout);
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setHorizontalScrollBarEnabled(true);
        scrollView.setOnScrollListener((x, y) -> syncTitleScroll(x, y));
        reloadData();
    }

    private void onLoadingRetry(View v) {
        reloadData();
    }

    @Override
    public void reloadData() {
        showLoading();
        // Binding to DESTROY disposes the request when the activity is destroyed, so a late
        // response does not reach its views; onRequestStart runs at subscription time.
        presenter.getAllPaintingPeriods()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(this::onRequestStart)
                .subscribe(new BaseObserver<Map<String, List<PeriodItem>>>() {

                    @Override
                    public void onNext(@NonNull Map<String, List<PeriodItem>> map) {
                        showContent();
                        renderPeriods(map);
                    }

                    @Override
                    public void onError(@NonNull NetworkException exception) {
                        showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing presenter makes layoutColumns a no-op if a sort is picked after this point.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void renderPeriods(Map<String, List<PeriodItem>> map) {
        // Keys and values come from the same map, so title i and column i belong to the same entry
        // in that map's iteration order.
        addColumnTitles(new ArrayList<>(map.keySet()));
        List<List<PeriodItem>> list = new ArrayList<>(map.values());
        addPeriodItemViews(list);
        periodGroups = list;
        layoutColumns(ascending);
        // After every render the sort sheet marks the ascending row as chosen.
        selectedSort=ResUtils.getString(R.string.yearASC);
        showContent();
        // Topbar右侧按钮
        getTopbar().setRightButtonState(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "artTimeline");
    }

    /**
     * 添加顶部年代标题
     *
     * @param yearList 所有年代
     */
    private void addColumnTitles(List<String> yearList) {
        if (CollectionUtils.isCollectionEmpty(yearList)) {
            return;
        }
        for (int i = 0; i < yearList.size(); i++) {
            // Inflated without a parent; the FrameLayout params built below decide its size and
            // position.
            View titleView = LayoutInflater.from(this).inflate(R.layout.layout_allpainting_paintingperiod_coltitle, null);
            TextView yearText = titleView.findViewById(R.id.tv_colTitle);
            yearText.setText(yearList.get(i));
            View colorCircle = titleView.findViewById(R.id.circle);
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.OVAL);
            bgDrawable.setStroke(DisplayUtils.dpToPx(1f), COLUMN_STROKE_COLORS[i % COLUMN_FILL_COLORS.length]);
            bgDrawable.setColor(COLUMN_FILL_COLORS[i % COLUMN_FILL_COLORS.length]);
            colorCircle.setBackgroundDrawable(bgDrawable);
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Uses the same x formula as the adapter's getItemX, so title i sits directly above
            // column i; at density 3, title 1 starts at 30 + 348 = 378 px.
            params.setMargins(COLUMN_START_MARGIN + (columnWidth + COLUMN_GAP) * i, 0, 0, 0);
            titleContainer.addView(titleView, params);

        }
    }

    private void addPeriodItemViews(List<List<PeriodItem>> periodList) {
        // Runs once per load. Each item's view is built and measured here, and the measured height
        // becomes the item's minimum height, which layoutColumns adds to startY to size the
        // columns.
        for (List<PeriodItem> group : periodList) {
            for (PeriodItem periodItem : group) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_paintingperiod, null);
                TextView periodVague = view.findViewById(R.id.tv_allPainting_periodYear);
                TextView periodName = view.findViewById(R.id.tv_allPainting_periodName);
                periodVague.setText(String.format(getResources().getString(R.string._year), periodItem.getPeriodVague()));
                periodName.setText(periodItem.getPeriodName());
                // PaintingPeriodColLayout的内边距是Padding，需要预留出来这个空间
                int contentSpec = View.MeasureSpec.makeMeasureSpec(columnContentWidth, View.MeasureSpec.EXACTLY);
                // AT_MOST with a very large bound leaves the height effectively unconstrained, so
                // the measured height is what the text needs at the fixed width.
                int heightSpec = View.MeasureSpec.makeMeasureSpec(536870912, View.MeasureSpec.AT_MOST);
                view.measure(contentSpec, heightSpec);
                // The view is kept on the item and reused by every later layoutColumns call;
                // PaintingPeriodColLayout detaches it from an old column before adding it to a new
                // one.
                periodItem.setView(view);
                periodItem.setMinHeight(view.getMeasuredHeight());
            }
        }
    }

    private void syncTitleScroll(int x, int y) {
        // Only x is copied, so the titles follow horizontal scrolling but stay fixed vertically.
        titleContainer.scrollTo(x, 0);
    }

    /**
     * Runs from doOnSubscribe as the request starts. renderPeriods later sets the right button
     * state again with true as the second argument.
     */
    private void onRequestStart(io.reactivex.disposables.Disposable event) throws Exception {
        showLoading();
        getTopbar().setRightButtonState(true, false);
    }

    /**
     * 点击了年代区域
     */
    @Override
    public void onPeriodSelected(String id) {
        // Only shows the id in a toast. Columns are given openCategory as their listener instead
        // of this activity, so taps on items open category details.
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, id);
    }

    private void openCategory(String id) {
        // Passed to every PaintingPeriodColLayout as its PeriodClickListener and receives the
        // tapped item's id.
        CategoryDetailsActivity.actionStart(getContext(), id);
    }

    /**
     * 设置年代图
     *
     * @param ascending 是否按照年代升序
     */
    private void layoutColumns(boolean ascending) {
        // This guard also makes sorting do nothing before data arrives or after onDestroy.
        if (CollectionUtils.isCollectionEmpty(periodGroups) || presenter == null) {
            return;
        }
        this.ascending = ascending;
        // Positions for the chosen order are computed first; the startY values read next are taken
        // after this call.
        presenter.calculatePaintingPeriodLoc(periodGroups, ascending);

        // The canvas height is the largest startY + minHeight among each group's last item,
        // floored at 0, plus top and bottom column padding. For example, last items ending at 400
        // and 650 px give 650 + 2 * 30 = 710 px at density 3.
        int adapterHeight = Integer.MIN_VALUE;
        for (int i = 0; i < periodGroups.size(); i++) {
            PeriodItem periodItem = periodGroups.get(i).get(periodGroups.get(i).size() - 1);
            adapterHeight = Math.max(adapterHeight, periodItem.getStartY() + periodItem.getMinHeight());
        }
        adapterHeight = Math.max(adapterHeight, 0) + PaintingPeriodColLayout.VERTICAL_PADDING * 2;
        List<PaintingPeriodColLayout> columns = new ArrayList<>();
        for (int i = 0; i < periodGroups.size(); i++) {
            // New column views are built on every call, but the item views placed inside them are
            // the same objects each time.
            PaintingPeriodColLayout column = new PaintingPeriodColLayout(this, periodGroups.get(i),
                    COLUMN_FILL_COLORS[i % COLUMN_FILL_COLORS.length],
                    COLUMN_STROKE_COLORS[i % COLUMN_FILL_COLORS.length],
                    this::openCategory);
            columns.add(column);
        }
        // Copied into a local that is never reassigned, because the anonymous adapter below can
        // only capture effectively final variables.
        int columnHeight = adapterHeight;
        // Every column gets the same height, width columnWidth, an x that matches the title
        // margins, and y fixed at 0.
        locLayout.setAdapter(new LocLayoutAdapter() {
            @Override
            public int getItemCount() {
                return columns.size();
            }

            @Override
            public Object getItemKey(int index) {
                // The column view itself is the key, and isViewOfKey matches by identity, so each
                // key maps back to exactly its own view.
                return columns.get(index);
            }

            @Override
            public View getItemView(int index) {
                return columns.get(index);
            }

            @Override
            public int getItemHeight(int index) {
                return columnHeight;
            }

            @Override
            public int getItemWidth(int index) {
                return columnWidth;
            }

            @Override
            public int getItemX(int index) {
                return COLUMN_START_MARGIN + index * (COLUMN_GAP + columnWidth);
            }

            @Override
            public int getItemY(int index) {
                return 0;
            }

            @Override
            public boolean isViewOfKey(View itemView, Object value) {
                return itemView == value;
            }
        });
        // 切换排序方式之后，回到顶部
        titleContainer.scrollTo(0, 0);
        scrollView.scrollTo(0, 0);
    }
    // 顶部年代排序
    @Override
    public void onTopbarRightClick() {
        // The sheet adapter is built once and reused; selectedSort is read when rows are bound,
        // not when the adapter is created.
        if (sortAdapter == null) {
            sortAdapter = new PreloadingRecyclerAdapter<String>(R.layout.item_paintingperiod_sort,
                    Arrays.asList(ResUtils.getStrings(R.string.yearASC, R.string.yearDESC,R.string.cancel))) {
                @Override
                public void viewBindData(RecyclerViewHolder holder, String item, int position) {
                    TextView tv_sort = (TextView) holder.getView(R.id.tv_allPainting_paintingPeriod_sort);
                    ImageView img_selected=(ImageView) holder.getView(R.id.img_sort_selected);
                    tv_sort.setText(item);
                    // The cancel row gets the theme color and its check image is left as laid out;
                    // the two sort rows show the image only when their label equals selectedSort.
                    if (item.equals(ResUtils.getString(R.string.cancel))){
                        tv_sort.setTextColor(ResUtils.getColor(R.color.themecolor));
                    }else{
                        if (item.equals(selectedSort)){
                            tv_sort.setTextColor(ResUtils.getColor(R.color.text_3));
                            img_selected.setVisibility(View.VISIBLE);
                        }else{
                            tv_sort.setTextColor(ResUtils.getColor(R.color.text_3));
                            img_selected.setVisibility(View.INVISIBLE);
                        }
                    }

                    holder.setOnClickListener(v -> onSortItemClick(item, v));
                }

                private void onSortItemClick(String item, View v) {
                    // Rows are told apart by comparing their label with the resource strings; the
                    // cancel row matches neither branch and only dismisses the popup.
                    if (item.equals(ResUtils.getString(R.string.yearASC))){
                        layoutColumns(true);//年代升序展示
                        selectedSort=item;
                    }else if (item.equals(ResUtils.getString(R.string.yearDESC))){
                        layoutColumns(false);//年代降序展示
                        selectedSort=item;
                    }


                    PopupManager.getInstance().dismiss();
                }
            };
        }

        PopupManager.getInstance().showBottomList(this, BarUtils.getCachedNavigationBarHeight(), sortAdapter, 0);

    }
    /**
     * Created lazily on the first top-bar right click.
     */
    private RecyclerView.Adapter<RecyclerViewHolder> sortAdapter = null;

}
