/*
 * Shows one country's events as a horizontal card list in a sliding panel over a map, and keeps
 * the chosen card, the map and the presenter in step. actionStart packs the events, selected
 * index, names and period into the intent; initData reads them back and setupTopbar builds the
 * titles from them, so initData must run first. The presenter exists only after onMapLoaded, so
 * the feature-click and card-selection handlers skip presenter work until then. initViews fills
 * each event's time string in a Callable, then b_ of the r passed after it builds the list, and
 * onBack returns the last selected index.
 */
package com.brimemex.dls.marble.moudle.country.event.eventDetail.ui;

import a.a.p;
import a.a.r;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brimemex.dls.marble.common.recyclerview.RecyclerHelper;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.util.NumberUtils;
import com.brimemex.dls.marble.common.util.WindowUtils;
import com.brimemex.dls.marble.common.util.date.DateUtils;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.country.event.eventDetail.contract.EventDetailContract;
import com.brimemex.dls.marble.moudle.country.event.eventDetail.presenter.EventDetailPresenter;
import com.brimemex.dls.marble.moudle.country.main.model.data.bean.CountryEventItem;
import com.brimemex.dls.marble.moudle.country.main.ui.BaseContentActivity;
import com.brimemex.dls.marble.moudle.period.model.PeriodInfo;
import com.brimemex.dls.marble.moudle.timemap.map.style.MapStyle;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * desc: 国家大事件详情
 */
public class CountryEventDetailActivity extends BaseContentActivity implements EventDetailContract.View {

    /**
     * Events from the intent extra; the card list, feature clicks and onEventSelected all index
     * into it.
     */
    List<CountryEventItem> events;
    /**
     * Index of the card last selected or scrolled to; starts from the intent and is returned by
     * onBack.
     */
    int selectedPos;

    private RecyclerView recyclerView;

    // topbar标题栏赋的值
    private String countryName;
    private String periodName;
    private PeriodInfo periodTime;

    /**
     * Null until the map has loaded; every use checks for null first.
     */
    EventDetailPresenter presenter = null;

    @Override
    public final void onMapLoaded(MapboxMap map) {
        presenter = new EventDetailPresenter(this, events, selectedPos);
        setLayerPresenter(presenter);
    }

    @Override
    public final void onFeatureClicked(Feature feature) {
        if(presenter != null) {
            EventDetailPresenter presenter = this.presenter;
            // A feature that does not parse to an event is ignored; otherwise the event is
            // selected, located and its time shown, then onEventSelected on the presenter's view
            // gets it.
            CountryEventItem clickedItem = presenter.parseFeature(feature, CountryEventItem.class);
            if(clickedItem != null) {
                presenter.selectedEvent = clickedItem;
                presenter.locateEvent(clickedItem);// 定位
                presenter.showTime(DateUtils.format(clickedItem.getEventDetail().getTime()));
                presenter.view.onEventSelected(clickedItem);
            }
        }
    }

    @Override
    public final void initData() {
        events = (List<CountryEventItem>) getIntent().getSerializableExtra("events");
        // Missing extras fall back to index 0 and empty names, so titles never show null;
        // periodTime stays as passed, possibly null.
        selectedPos = getIntent().getIntExtra("selectedPos", 0);
        this.countryName = getIntent().getStringExtra("countryName");
        this.periodName = getIntent().getStringExtra("periodName");
        this.periodTime = (PeriodInfo) getIntent().getSerializableExtra("periodTime");
        if(this.countryName == null) {
            this.countryName = "";
        }
        if(this.periodName == null) {
            this.periodName = "";
        }
    }

    @Override
    public final void setupTopbar(TopbarLayout topbarLayout) {
        topbarLayout.setMainTitle( countryName + "事件");
        String timeStr = DateUtils.format(periodTime).getText();
        // A space is prefixed only when there is a time: period name X with time T gives "X T",
        // and an empty time gives just "X".
        timeStr = TextUtils.isEmpty(timeStr) ? timeStr : " " + timeStr;
        topbarLayout.setSubTitle( periodName + timeStr);
    }

    @Override
    public final void setupTabLayout(XTabLayout tabBar) {
        tabBar.setVisibility(View.GONE);
    }

    @Override
    public final void setupSlidingPanel(SimpleSlidingPanel slidingPanel) {
        Context context = slidingPanel.getContext();
        // 16 dp converted to pixels with the panel's display metrics, or the system's when it has
        // no context.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
        slidingPanel.setTopGap(offset);
        slidingPanel.setDescendedEnabled(false);
        slidingPanel.setPanelPartialStateRatio(0.4f);
    }

    @Override
    public final MapStyle getMapStyle() {
        return MapStyle.of(0);
    }

    @Override
    public final void initViews() {
        mapToolbar.setVisibility( View.GONE);
        mapContainer.setClickable(false);
        // With no events the list is never built and recyclerView stays null, which
        // onEventSelected checks.
        if(CollectionUtils.isCollectionEmpty(events)) {
            return;
        }
        p.a(new Callable() {
            @Override
            public final Object call() throws Exception {
                // Formats each event's time once ahead of binding, so convert only reads
                // getTimeStr; events without a detail are left as they are.
                for(CountryEventItem item : events) {
                    if(item.getEventDetail() != null) {
                        item.getEventDetail().setTimeStr(DateUtils.format(item.getEventDetail().getTime()).getText());
                    }
                }
                return events;
            }
        })
                .b(a.a.h.a_2.b())// 指定subscribe()发生的线程
                .a(a.a.a.b.a_2.a())// 指定Observer的回调发生的线程
                .a(new r() {
                    @Override
                    public final void b_(Object o) {
                        recyclerView = new RecyclerView(CountryEventDetailActivity.this);
                        // -1 is MATCH_PARENT for both sides; the 3 dp side padding with
                        // clipToPadding off lets cards draw into the padding while scrolling.
                        recyclerView.setLayoutParams( new FrameLayout.LayoutParams(-1, -1));
                        recyclerView.setPadding(ResUtils.roundDpToPx(3), 0, ResUtils.roundDpToPx(3), 0);
                        recyclerView.setClipToPadding(false);
                        // Orientation 0 is horizontal, not reversed.
                        LinearLayoutManager manager = new LinearLayoutManager(CountryEventDetailActivity.this, 0, false);
                        recyclerView.setLayoutManager(manager);
                        RecyclerHelper helper = new RecyclerHelper();
                        helper.onItemSelectedListener = new RecyclerHelper.OnItemSelectedListener() {
                            @Override
                            public final void onItemSelected(int selectedPos) {
                                if(presenter != null) {
                                    EventDetailPresenter presenter = CountryEventDetailActivity.this.presenter;
                                    CountryEventItem selectedItem = events.get(selectedPos);
                                    if(selectedItem != null) {
                                        presenter.selectedEvent = selectedItem;
                                        presenter.locateEvent(selectedItem);// 定位
                                        if(selectedItem.getEventDetail() != null) {
                                            presenter.showTime(DateUtils.format(selectedItem.getEventDetail().getTime()));
                                        }
                                    }
                                }
                                // Recorded even while the presenter is null, so onBack and later
                                // scrolls use the right card.
                                CountryEventDetailActivity.this.selectedPos = selectedPos;
                                // 传给 SimpleSlidingPanel 以便判断是否消费MotionEvent
                                View selectionView = manager.b(selectedPos);
                                // The sensor is replaced on each selection so the panel reads the
                                // current card's description scroll; when no view is found for the
                                // position, the previous sensor stays.
                                if(selectionView != null) {
                                    final ScrollView scrollView = (ScrollView) selectionView.findViewById(R.id.scrollview_country_event_detail_desc);
                                    CountryEventDetailActivity.this.slidingPanel.setInnerScrollSensor(new SimpleSlidingPanel.InnerScrollSensor() {
                                        @Override
                                        public final float getScrollOffset() {
                                            return (float) scrollView.getScrollY();
                                        }


                                        @Override
                                        public final void scrollToTop() {
                                            scrollView.smoothScrollTo(0, 0);
                                        }
                                    });
                                }
                            }
                        };
                        helper.attachToRecyclerView(recyclerView);// ItemSelected Listener
                        // With 12 events the count has 2 digits, so the format is %02d and the
                        // first card shows 01 beside 12.
                        final int indexDigits = NumberUtils.getDigitCount(events.size());// 索引的位数
                        final String totalCountText = "" + events.size();
                        recyclerView.setAdapter(new SimpleAdapter(events, WindowUtils.getScreenWidth() - ResUtils.roundDpToPx(28)) {
                            @Override
                            public final void convert(RecyclerViewHolder holder, Object model, int position) {
                                CountryEventItem eventItem = (CountryEventItem) model;
                                holder.setText(R.id.tv_country_event_curIndex, (CharSequence) String.format("%0"+indexDigits+"d",position+1));
                                holder.setText(R.id.tv_country_event_sumCount, (CharSequence) totalCountText);
                                // An event without detail gets a blank title and description and
                                // no location/time row.
                                if(eventItem.getEventDetail() == null) {
                                    holder.setText(R.id.tv_country_event_title, (CharSequence) "");
                                    holder.setText(R.id.tv_country_event_desc, (CharSequence) "");
                                    holder.setVisibility(R.id.layout_country_event_locAndTime, View.GONE);
                                    return;
                                }
                                holder.setText(R.id.tv_country_event_title, (CharSequence) eventItem.getEventDetail().getTitle());
                                holder.setText(R.id.tv_country_event_desc, eventItem.getEventDetail().getDesc());
                                String locStr = eventItem.getEventDetail().getLocation() == null ? null : eventItem.getEventDetail().getLocation().getDesc();
                                String timeStr = eventItem.getEventDetail().getTimeStr();
                                // The row is hidden only when both parts are empty; with no
                                // location the pin icon is hidden and only the time shows,
                                // otherwise the location is followed by four spaces and the time
                                // when there is one.
                                if(TextUtils.isEmpty(locStr) && TextUtils.isEmpty(timeStr)) {
                                    holder.setVisibility(R.id.layout_country_event_locAndTime, View.GONE);
                                } else {
                                    holder.setVisibility(R.id.layout_country_event_locAndTime, View.VISIBLE);
                                    if(TextUtils.isEmpty(locStr)) {
                                        holder.setVisibility(R.id.img_loc, View.GONE);
                                        holder.setText(R.id.tv_country_event_locAndTime, (CharSequence) timeStr);
                                    } else {
                                        holder.setVisibility(R.id.img_loc, View.VISIBLE);
                                        holder.setText(R.id.tv_country_event_locAndTime, (CharSequence) (locStr + (TextUtils.isEmpty(timeStr) ? "" : "    "+timeStr)));
                                    }
                                }
                            }
                        });
                        slidingPanel.setContentView(recyclerView, null);
                        // 等RecyclerView布局完成后再滚动到选中的item
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Starts from 0, so a selected index of 5 or more takes the long
                                // path: index 8 passes position 3 to b before passing 8 to d.
                                smoothScrollToPosition(0, selectedPos);
                            }
                        });
                    }


                    @Override
                    public final void a(a.a.b.b_2 disposable) {

                    }


                    @Override
                    public final void a(Throwable e) {

                    }
                });
    }

    /**
     * Does nothing for an empty list. The extra keys must match those read in initData, and the
     * result for reqCode carries selectedPos back.
     */
    public static final void actionStart(c_2 fragment, String countryName, String periodName, PeriodInfo periodTime,
                                         ArrayList<CountryEventItem> events, int selectedPos, int reqCode) {
        if(CollectionUtils.isCollectionEmpty(events)) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), CountryEventDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("events", events);
        intent.putExtras(bundle);
        intent.putExtra("selectedPos", selectedPos);
        intent.putExtra("countryName", countryName);
        intent.putExtra("periodName", periodName);
        intent.putExtra("periodTime", periodTime);
        fragment.startActivityForResult(intent, reqCode);
        // Needs the caller to have an activity, since getActivity supplies the transition.
        fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    @Override
    public final void onBack() {
        Intent intent = new Intent();
        intent.putExtra("selectedPos", selectedPos);
        // The caller receives RESULT_OK with the index last selected.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    @Override
    public final void onEventSelected(CountryEventItem model) {
        // Nothing moves without an equal event in the list and a built list. Matching uses equals,
        // so when several entries are equal each one scrolls in turn and the last wins.
        if(CollectionUtils.isCollectionEmpty(events) || model == null) {
            return;
        }
        for(int i = 0; i < events.size(); i++) {
            if(model.equals(events.get(i)) && recyclerView != null) {
                // Scrolls from the previous index, then records the new one so the next call
                // measures from here.
                smoothScrollToPosition(selectedPos, i);
                selectedPos = i;
            }
        }
    }

    /**
     * Moves of fewer than 5 items pass the target straight to d. Longer moves first pass b a
     * position 5 short of the target on the side they come from, then pass d the target: from 2 to
     * 20, move 18 gives position 15; from 20 to 2, move -18 gives position 7.
     */
    private void smoothScrollToPosition(int current, int index) {
        int disMax = 5;
        int move = index - current;
        if (Math.abs(move) < disMax) {
            recyclerView.d(index);
        } else {
            // 变动的item太多
            int position = move > 0 ? (index - disMax) : (index + disMax);
            recyclerView.b(position);
            recyclerView.d(index);
        }
    }
}
