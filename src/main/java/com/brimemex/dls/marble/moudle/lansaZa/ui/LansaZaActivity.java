/*
 * Shows person counts per year range as a line chart, places a clickable head above the range
 * holding each given person's year, and fills a horizontal people list. initDatas reads an
 * optional entry id and name from the intent and builds the presenter. initViews sets up the chart
 * and asks the presenter for categories, plus compare data for the entry or main data for category
 * "50". The ChartView methods render the data handed to them. ChartGestureListener and
 * ChartResetRunnable share the public bind, presenter and selectedPerson fields to drive selection
 * and the marker window.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import app.binding.LansaZaBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.moudle.category.bean.Category;
import com.brimemex.dls.marble.moudle.lansaZa.model.bean.People;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import app.industry.chart.LansaZaContract;
import app.lansaza.LansaZaPresenter;
import app.timeline6.YearRangeStats;
import time.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LansaZaActivity extends BaseViewBindActivity<LansaZaBinding> implements LansaZaContract.ChartView {

    /**
     * Created in initDatas. It is read directly by ChartGestureListener's reset, and most callers
     * here null-check it first.
     */
    public LansaZaPresenter presenter;

    /**
     * Read from the intent, or replaced by a REQUEST_ENTRY result. A non-empty value makes
     * initViews load compare data, and the person whose item id equals it starts selected in
     * showChartData.
     */
    public String entryId;

    public String entryName;

    /**
     * Request code for LansaZaCategoryActivity. An OK result reloads main data for the returned
     * categoryId.
     */
    public static final int REQUEST_CATEGORY = 1;//行业标签

    /**
     * Request code whose OK result replaces entryId and entryName and reloads compare data.
     */
    public static final int REQUEST_ENTRY = 2;

    /**
     * Marker window positions as [x, y], keyed by e.getX() of the selected entry. Cleared on every
     * showChartData so positions computed for earlier data are never reused.
     */
    public Map<Float, List<Integer>> positionMap = new HashMap<>();//标记位置


    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * An empty title leaves every title view as it was. An empty subtitle hides the subtitle block
     * and skips layoutTitles. Otherwise the time view shows only when time is non-empty, and
     * layoutTitles decides where the subtitle goes.
     */
    @Override
    public void showSearchResult(String title, String subTitle, String time) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        bind.listTitle1.setText(title);
        if (TextUtils.isEmpty(subTitle)) {
            bind.listTitle2.setVisibility(View.INVISIBLE);
        } else {
            bind.listTitle22.setText(subTitle);
            if (TextUtils.isEmpty(time)) {
                bind.time.setVisibility(View.GONE);
            } else {
                bind.time.setVisibility(View.VISIBLE);
                bind.time.setText(time);
            }
            layoutTitles(title, subTitle, time);
        }
    }

    @Override
    public void showPeopleList(List<People> list) {
        if (list == null) {
            return;
        }
        PreloadingRecyclerAdapter adapter = new PreloadingRecyclerAdapter<People>(R.layout.item_clustertimeline_people, list) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, final People people, int pos) {
                holder.setImageUrlVisibleWithPlaceHolder(R.id.img_icon, people.getItemAvata(), R.drawable.placeholder_circle);
                holder.setTextVisible(R.id.tv_name, people.getItemName());
                String time = "";
                if (people.getBirthTime() != null && !TextUtils.isEmpty(people.getBirthTime().getStartTime())) {
                    time = time + TimeFormatter.parseYear(people.getBirthTime().getStartTime());
                }
                if (people.getDeathTime() != null && !TextUtils.isEmpty(people.getDeathTime().getStartTime())) {
                    time = time + " - " + TimeFormatter.parseYear(people.getDeathTime().getStartTime());
                }
                holder.setTextVisible(R.id.tv_time, time);
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RentaFenNodeDetailActivity.actionStart(LansaZaActivity.this, people.getItemId(),  //item点击跳转详情页
                                162);
                    }
                });
            }
        };
        bind.peopleList.setAdapter(adapter);
    }


    /**
     * The extra keys must match the ones initDatas reads.
     */
    public static void actionStart(Context context, String id, String name) {
        Intent intent = new Intent(context, LansaZaActivity.class);
        intent.putExtra("entryId", id);
        intent.putExtra("entryName", name);
        context.startActivity(intent);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Either extra may be absent. initViews treats a null or empty entryId as no entry.
        entryId = getIntent().getStringExtra("entryId");
        entryName = getIntent().getStringExtra("entryName");
        presenter = new LansaZaPresenter(this, "哲学家");

    }

    /**
     * Holds the marker window's measured width, not the chart's. It stays 0 until the post in
     * initViews runs, and onValueSelected computes no marker position while it or chartHeight is
     * 0.
     */
    public int chartWidth;

    public int chartHeight;

    @Override
    public void initViews(Bundle savedInstanceState) {
        initChart(); //初始化图表属性
        bind.showCategory.setOnClickListener(this::onClick);
        // Posted so the sizes are read after the first layout pass; read directly here, they would
        // still be 0.
        bind.markerWindow.post(new Runnable() {
            @Override
            public void run() {
                chartWidth = bind.markerWindow.getMeasuredWidth();
                chartHeight = bind.markerWindow.getMeasuredHeight();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bind.peopleList.setLayoutManager(layoutManager);
        // Both branches load categories. With an entry, compare data for it loads. Without one,
        // main data for category "50" loads.
        if (!TextUtils.isEmpty(entryId)) {
            presenter.loadCategorys();
            presenter.loadCompareData(entryId, entryName);
        } else {
            if (presenter != null) {
                presenter.loadCategorys();
                presenter.loadMainDataByCategory("50");
            }
        }
    }

    @Override
    public void showError(String str) {
        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, str);
    }

    /**
     * An empty list shows a toast instead of opening the category picker.
     */
    @Override
    public void showCategories(ArrayList<Category> categories) {
        if (CollectionUtils.isCollectionEmpty(categories)) {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "分类数据为空");
        } else {
            LansaZaCategoryActivity.actionStart(LansaZaActivity.this, categories, REQUEST_CATEGORY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. A category result reloads main data for the returned id. An entry
        // result swaps in the new entry and reloads compare data.
        if (requestCode == REQUEST_CATEGORY) {
            if (resultCode == RESULT_OK) {
                String categoryName = data.getStringExtra("categoryName");
                String categoryId = data.getStringExtra("categoryId");
                if (presenter != null) {
                    presenter.loadMainDataByCategory(categoryId);
                }
            }
        } else if (requestCode == REQUEST_ENTRY) {
            if (resultCode == RESULT_OK) {
                entryId = data.getStringExtra("entryId");
                entryName = data.getStringExtra("entryName");
                presenter.loadCompareData(entryId, entryName);
            }
        }
    }

    /**
     * Bound to showCategory in initViews. It acts only when the clicked view's id is
     * layout_showCategory.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.layout_showCategory) {
            if (presenter != null) {
                presenter.loadCategoryList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page on every resume with the current entryId, which may be null.
        AnalysisApi.showPage(this,
                "industryPage",
                "itemID", entryId);
    }


    /**
     * Decides whether the first title fits on one row beside the subtitle block. The width left
     * over is the screen's short side minus the left and right margins of both title containers,
     * and minus the subtitle and time text widths including their own margins. For example, a
     * short side of 1080 with container margins 40, subtitle 200 and time 120 leaves 720, so a 750
     * px title does not fit.
     */
    public final void layoutTitles(String title1, String title2, String time) { //布局标题

        float title2Width = ViewUtils.measureTextWidth(bind.listTitle22, title2)
            + ViewUtils.getMargins(bind.listTitle22)[0]
            + ViewUtils.getMargins(bind.listTitle22)[2];
        float timeWidth = ViewUtils.measureTextWidth(bind.time, time)
            + ViewUtils.getMargins(bind.time)[0]
            + ViewUtils.getMargins(bind.time)[2];
        float remainderWidth =
            BarUtils.getScreenShortSide()
                - ViewUtils.getMargins(bind.listTitle)[0]
                - ViewUtils.getMargins(bind.listTitle)[2]
                - ViewUtils.getMargins(bind.listTitle2)[0]
                - ViewUtils.getMargins(bind.listTitle2)[2]
                - title2Width - timeWidth;

        float title1Width = ViewUtils.measureTextWidth(bind.listTitle1, title1);
        // Too wide: the subtitle is pinned to the parent's right, and the title is limited to the
        // space left of it, so the subtitle stays on screen.
        if (title1Width > remainderWidth) {
            RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) bind.listTitle2.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.RIGHT_OF, 0);
            bind.listTitle2.setLayoutParams(params);

            RelativeLayout.LayoutParams p =
                (RelativeLayout.LayoutParams) bind.listTitle1.getLayoutParams();
            p.addRule(RelativeLayout.LEFT_OF, R.id.layout_listTitle2);
            bind.listTitle1.setLayoutParams(p);
        } else {
            // Fits: the subtitle follows the title directly. Passing 0 clears the rule the other
            // branch set, so later calls can switch between the two cases.
            RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) bind.listTitle2.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_listTitle1);
            bind.listTitle2.setLayoutParams(params);

            RelativeLayout.LayoutParams p =
                (RelativeLayout.LayoutParams) bind.listTitle1.getLayoutParams();
            p.addRule(RelativeLayout.LEFT_OF, 0);
            bind.listTitle1.setLayoutParams(p);
        }
        // Made visible here because showSearchResult hides it whenever an earlier call had an empty
        // subtitle.
        bind.listTitle2.setVisibility(View.VISIBLE);
    }

    /**
     * Reduces the chart to a bare filled line. It has no x-axis, right axis, legend, description,
     * borders or zoom, and its left axis starts at 0 with no grid, labels or line.
     */
    public final void initChart() {
        // Kept hidden until showChartData supplies data.
        bind.lineChart.setVisibility(View.INVISIBLE);

        bind.lineChart.setNoDataText("暂无数据");
        bind.lineChart.setNoDataTextColor(ResUtils.getColor(R.color.text_9));
        bind.lineChart.setScaleEnabled(false); //设置缩放禁用
        bind.lineChart.setDoubleTapToZoomEnabled(false);

        bind.lineChart.getXAxis().setEnabled(false);

        bind.lineChart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = bind.lineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawZeroLine(false);

        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawAxisLine(false);

        bind.lineChart.getLegend().setEnabled(false); //隐藏图例
        bind.lineChart.getDescription().setEnabled(false); //隐藏描述

        bind.lineChart.setDrawBorders(false); //不绘制图表边框
        bind.lineChart.setMinOffset(15); /*最小偏移量/边缘宽度 dp */

        bind.lineChart.bringToFront();

        // getMinOffset gives back the 15 dp set above. Converted to px, it lets myXAxis and
        // bestMen line up with the plotted area. myXAxis also gets a matching negative top margin.
        int minOffset = DisplayUtils.dpToPx((int) bind.lineChart.getMinOffset());
        ViewUtils.setViewMargins(bind.myXAxis, minOffset, -minOffset, minOffset, 0);
        ViewUtils.setViewMargins(bind.bestMen, 0, 0, 0, minOffset);
    }

    @Override
    public void showMessage(String message) {
        bind.category.setText(message);
    }

    /**
     * Range of the last selected point. onValueSelected sets it, each gesture start clears it, and
     * the reset and marker click read it to load that range's people.
     */
    public YearRangeStats selectedPerson;

    @Override
    public void showChartData(List<YearRangeStats> data, int maxNum, List<People> peoples) {
        bind.lineChart.setVisibility(View.VISIBLE);
        if (CollectionUtils.isCollectionEmpty(data)) {
            return;
        }
        // Spans from the first range's start year to the last range's end year, so data must be in
        // year order for the span to be right.
        bind.myXAxis.setYearRange(data.get(0).getStartYear(),
            data.get(data.size() - 1).getEndYear(), 5);
        positionMap.clear();
        ArrayList<Entry> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            YearRangeStats rangeStats = data.get(i);
            // Each point sits at the truncated midpoint of its range; for example, 1600–1649 gives
            // 1624. The range object is kept as entry data for onValueSelected.
            int x = (rangeStats.getStartYear() + rangeStats.getEndYear()) / 2;
            dataList.add(new Entry(x, rangeStats.getPersonNum(), rangeStats));
        }
        LineDataSet set1 = new LineDataSet(dataList, "");
        set1.setDrawFilled(true);
        Drawable drawable = ResUtils.getDrawable(R.drawable.shape_chart);
        set1.setFillDrawable(drawable);
        set1.setColor(Color.parseColor("#002AC7")); //折线颜色
        set1.setLineWidth(0.5f); //设置线宽度
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawHorizontalHighlightIndicator(false);

        set1.setCircleColor(ResUtils
            .getColor(R.color.themecolor)); //设置有圆点的折线的圆点的坚持颜色
        set1.setCircleRadius(1f); //设置点的大小
        set1.setDrawCircleHole(false); //设置有圆点的折线的圆点是否是空心的

        set1.enableDashedHighlightLine(5, 5, 0);

        set1.setDrawValues(true); //是否绘制数据值（点上面的字体）
        YAxis yAxisLeft = bind.lineChart.getAxisLeft();
        int maxVal = 0;
        // Rounds maxNum up to the next multiple of 10: 23 becomes 30, while 30 and 0 stay as they
        // are. The axis maximum is twice that, so the highest point reaches about half the chart
        // height.
        if (maxNum % 10 != 0) {
            maxVal = maxNum + (10 - maxNum % 10);
        } else {
            maxVal = maxNum;
        }
        //找到最一个被10整除的数
        yAxisLeft.setAxisMaximum(maxVal * 2); //设置Y轴最大值

        // The same axis object is reused on every call; without this, limit lines from earlier
        // data would pile up.
        yAxisLeft.removeAllLimitLines();
        for (int i = -1; i <= 1; i++) {
            // maxVal is a multiple of 10, so halving is exact. For maxVal 30 the lines sit at 15,
            // 30 and 45, under the 60 passed to setAxisMaximum.
            int pos = maxVal / 2 * i + maxVal;
            LimitLine yLimitLine = new LimitLine(pos, pos + "");
            yLimitLine.setLineWidth(0.5f);
            yLimitLine.setLineColor(Color.parseColor("#D8D8D8"));
            yLimitLine.enableDashedLine(15, 10, 0);
            yLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            yLimitLine.setTextColor((Color.parseColor("#999999")));
            yLimitLine.setTextSize(10f);
            yAxisLeft.addLimitLine(yLimitLine);
        }
        // ChartData applies this to each of its sets, so set1 starts with highlighting off.
        // ChartGestureListener turns it on when a touch begins, and the reset turns it off again.
        LineData lineData = new LineData(set1);
        lineData.setHighlightEnabled(false);
        bind.lineChart.setData(lineData);
        bind.lineChart.invalidate();
        // Each call sets a new marker and new listeners, replacing the earlier ones.
        bind.lineChart.setMarker(new MyMarkerView(this, R.layout.layout_chart_markerview));
        bind.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
            }

            @Override
            public void onValueSelected(Entry e, Highlight pt) {
                bind.markerWindow.setVisibility(View.VISIBLE);
                selectedPerson = (YearRangeStats) e.getData();
                bind.markerWindow.setPersonNum(selectedPerson.getPersonNum());
                String time = selectedPerson.getStartYear() + "-" + selectedPerson.getEndYear();
                bind.markerWindow.setTime(time);
                int[] location = new int[2];
                bind.lineChart.getLocationInWindow(location);
                int startX = location[0];
                int startY = location[1];
                List<Integer> position = positionMap.get(e.getX());
                if (CollectionUtils.isCollectionEmpty(position) && chartWidth != 0 && chartHeight != 0) {
                    // Places the marker 20 dp left of the point, with its top 40 dp above it. If
                    // the left edge would be negative, it goes 20 dp right of the point instead.
                    // For example, with drawX 100, the chart at window x 0 and a marker 300 wide,
                    // 100 − 300 − 20 dp is negative, so x becomes 100 + 20 dp.
                    int x = (int) pt.getDrawX() + startX - chartWidth - DisplayUtils.dpToPx(20f);
                    if (x < 0) {
                        x = (int) pt.getDrawX() + startX + DisplayUtils.dpToPx(20f);
                    }
                    int y = (int) pt.getDrawY() + startY - chartHeight - DisplayUtils.dpToPx(40f);
                    position = new ArrayList<>();
                    position.add(x);
                    position.add(y);
                    positionMap.put(e.getX(), position);
                }
                {
                    // With no cached position and none computed yet, the margins stay as they were
                    // and the marker shows where it last sat.
                    if (!CollectionUtils.isCollectionEmpty(position)) {
                        ViewUtils.setViewMargins(bind.markerWindow, position.get(0), position.get(1), 0, 0);
                        bind.markerWindow.setVisibility(View.VISIBLE);
                        bind.markerWindow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Loads people only for a range that holds at least one person.
                                if (presenter != null && selectedPerson != null && selectedPerson.getPersonNum() > 0) {
                                    presenter.loadPeopleByTimeRange(selectedPerson.getStartYear(), selectedPerson.getEndYear());
                                }
                            }
                        });
                    }
                }
            }
        });
        // The listener holds this call's set1, so the gesture start and reset toggle highlighting
        // on the current data set.
        bind.lineChart.setOnChartGestureListener(new ChartGestureListener(this, set1));//设置手势滑动事件
        // The best-man row is rebuilt from empty on each call and kept above the chart, which
        // initChart brought forward.
        bind.bestMen.removeAllViews();
        bind.bestMen.bringToFront();
        final List<BestManLayout> manLayouts = new ArrayList<>();
        // Total height of each placed head. A new head is stacked above any neighbour within 60
        // dp, so the heads do not overlap.
        HashMap<BestManLayout, Integer> heightMap = new HashMap<>();
        BestManLayout headLayout = null;
        People headPeople = null;
        if (!CollectionUtils.isCollectionEmpty(peoples)) {
            for (int i = 0; i < peoples.size(); i++) {
                final People people = peoples.get(i);
                // Integer.MIN_VALUE marks "no year": death time is the fallback, and if both are
                // missing this person is skipped.
                int startYear = Integer.MIN_VALUE;
                if (people.getBirthTime() != null) {
                    startYear = TimeFormatter.parseYear(people.getBirthTime().getStartTime());
                }
                if (startYear == Integer.MIN_VALUE && people.getDeathTime() != null) {
                    startYear = TimeFormatter.parseYear(people.getDeathTime().getStartTime());
                }
                if (startYear == Integer.MIN_VALUE) {
                    continue;
                }
                // Ranges are inclusive at both ends, so a year on a shared boundary adds one head
                // for each range that contains it.
                for (YearRangeStats range : data) {
                    if (startYear >= range.getStartYear() && startYear <= range.getEndYear()) {
                        int x = (range.getStartYear() + range.getEndYear()) / 2;
                        int y = range.getPersonNum();
                        MPPointD highlight = bind.lineChart.getPixelForValues(x, y, YAxis.AxisDependency.LEFT);
                        if (highlight != null) {
                            final BestManLayout manLayout = new BestManLayout(this);
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Chart height minus highlight.y minus the px value of the 15dp min
                            // offset.
                            int solidHeight = bind.lineChart.getHeight() - (int) highlight.y - DisplayUtils.dpToPx(bind.lineChart.getMinOffset());

                            // The solid part of the line runs from the data point down to the
                            // bottom of the plotted area.
                            manLayout.setSolidLineHeight(solidHeight);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                            // Offsets the head 36dp left of highlight.x.
                            params.leftMargin = (int) Math.round(highlight.x) - DisplayUtils.dpToPx(36f);
                            // Finds the tallest head whose left margin lies within 60 dp on either
                            // side of this one; -1 means there is no neighbour. heightMap.get
                            // always has a value here, because each layout is put into heightMap
                            // before it is added to manLayouts.
                            int maxHeight = -1;
                            for (BestManLayout layout : manLayouts) {
                                int leftMargin = params.leftMargin - DisplayUtils.dpToPx(60f);
                                int rightMargin = params.leftMargin + DisplayUtils.dpToPx(60f);
                                if (ViewUtils.getMargins(layout)[0] >= leftMargin && ViewUtils.getMargins(layout)[0] <= rightMargin) {
                                    if (heightMap.get(layout) > maxHeight) {
                                        maxHeight = heightMap.get(layout);
                                    }
                                }
                            }

                            // In both branches, total height = dash + solid + 72 dp − 13 dp. With
                            // a neighbour, the head stands 45 dp above the tallest one, and the
                            // dash takes up the rest. With no neighbour, the dash is a fixed 28
                            // dp. At density 1 with solid 100, a lone head totals 187, and a
                            // neighbour at 187 gives 232 with a dash of 232 − 72 − 100 + 13 = 73.
                            if (maxHeight != -1) {
                                int height = maxHeight + DisplayUtils.dpToPx(45f);
                                manLayout.setDashLineHeight(height - DisplayUtils.dpToPx(72f) - solidHeight + DisplayUtils.dpToPx(13f));
                                heightMap.put(manLayout, height);
                            } else {
                                manLayout.setDashLineHeight(DisplayUtils.dpToPx(28f));
                                heightMap.put(manLayout, DisplayUtils.dpToPx(87f) + solidHeight);
                            }

                            manLayout.setImageUrl(people.getItemAvata());
                            // Resets every head in the shared manLayouts list, including heads
                            // added later in the loop. It then styles this one as selected, raises
                            // it and loads related data for this person.
                            manLayout.getHeadView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (BestManLayout layout : manLayouts) {
                                        layout.applyNormalStyle();
                                    }
                                    manLayout.applySelectedStyle();
                                    manLayout.bringToFront();
                                    if (presenter != null) {
                                        presenter.loadPeopleRelated(people);
                                    }
                                }
                            });
                            // Remembers the head of the person matching entryId. If that person
                            // falls in several ranges, the last head wins.
                            if (entryId != null && entryId.equals(people.getItemId())) {
                                headLayout = manLayout;
                                headPeople = people;
                            }
                            bind.bestMen.addView(manLayout, params);
                            manLayouts.add(manLayout);
                        }
                    }
                }
            }
            // After all heads are placed, the entry's own person starts selected and its related
            // data loads. headLayout is set whenever headPeople is, because both are assigned
            // together.
            if (headPeople != null) {
                headLayout.applySelectedStyle();
                headLayout.bringToFront();
                presenter.loadPeopleRelated(headPeople);
            }
        }
    }
}
