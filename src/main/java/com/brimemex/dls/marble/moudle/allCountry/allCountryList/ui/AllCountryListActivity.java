/*
 * Shows every country as a horizontal carousel of recommended countries above a vertical grouped
 * list, with a two-line index header and a side index bar. initDatas creates the presenter, and
 * initViews wires the views and listeners and then calls presenter.loadCountries. The presenter
 * answers through onCountriesLoaded, which stores countryInfo and from it builds the carousel
 * adapter, the flat entries list, indexNames, the spacing decoration, the list adapter and the
 * index bar. The scroll listener, the decoration and the index touch listener all read the shared
 * entries and indexNames fields, so these must be rebuilt together on every load.
 */
package com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui;

import app.appbar.OffsetStateListener;

import app.binding.AllCountryListBinding;

import app.util.DisplayUtils;

import channel.entrance.ChannelEntranceManager;

import country2.CountryAdapter;

import app.country2.CountryListPresenter;

import country.CountryContract;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryWithType;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.RecommendCountry;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.SingleCountryInfo;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.CarouselLayoutManager;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.ItemTransformListener;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum;

import entry.CountryListEntry;

import status.handler.StatusHandler;

import java.util.ArrayList;
import java.util.List;

import carousel.CarouselTransform;
import carousel.CarouselScrollListener;

public class AllCountryListActivity extends BaseViewBindActivity<AllCountryListBinding> implements CountryContract.View2 {

    public AppBarLayout appBarLayout;
    public TextView hotTitle;
    public RecyclerView recomList;
    public RecyclerView countryList;
    public TextView indexTopTitle;
    public TextView indexBottomTitle;
    public LinearLayout indexBox;
    public IndexBar indexBar;
    public TextView indexBubble;

    /**
     * Stays null until the first onCountriesLoaded call; setupRecomList, buildEntries and
     * collectTypeNames dereference it, so they run only after a load.
     */
    public CountryInfo countryInfo;
    public CountryListPresenter presenter;
    /**
     * Flat list of type entries followed by their country entries. buildEntries clears and refills
     * this same instance, which is also the list handed to CountryAdapter.
     */
    public List<CountryListEntry> entries = new ArrayList<>();
    /**
     * Replaced by a fresh list on each load; its positions are the positions the index bar reports
     * on touch.
     */
    public List<String> indexNames = new ArrayList<>();
    /**
     * Kept so that a reload can remove the previous decoration; otherwise the spacing would be
     * added once more on each load.
     */
    public RecyclerView.ItemDecoration itemDecoration = null;

    /**
     * How far the index header box is pushed up when the scroll offset reaches 1.0; an offset of
     * 0.25 moves it up by 4dp.
     */
    public float titleShift = DisplayUtils.dpToPx(16.0F);


    /**
     * Records the channel click before starting the screen, then plays a slide-in-from-right
     * transition.
     */
    public static void actionStart(Activity activity) {
        ChannelEntranceManager.INSTANCE.recordClick(ChannelEnum.AllCountry);
        Intent intent = new Intent(activity, AllCountryListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    /**
     * Swaps in an error view that keeps the top bar, so the screen can still be left on failure;
     * its retry button leads to reloadData and a fresh presenter load.
     */
    @Override
    public StatusHandler createStatusHandler() {
        StatusHandler statusHandler = super.createStatusHandler();
        ErrorView errorView = new ErrorViewWithTopBar(this);
        errorView.setLoadingListener(v -> AllCountryListActivity.this.onLoadingRetry(v));
        statusHandler.setErrorView(errorView);
        return statusHandler;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_allcountries;
    }
    @Override
    public void initDatas(Bundle savedInstanceState) {
        presenter = new CountryListPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        AllCountryListBinding binding = this.bind;
        appBarLayout = binding.appBar;
        hotTitle = binding.hotCountriesTitle;
        recomList = binding.recommendCountries;
        countryList = binding.countryList;
        indexTopTitle = binding.indexTopTitle;
        indexBottomTitle = binding.indexBottomTitle;
        indexBox = binding.topGroup;
        indexBar = binding.indexBar;
        indexBubble = binding.indexName;

        appBarLayout.addOnOffsetChangedListener(new OffsetStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // The index bar shows only while the app bar is collapsed; every other state hides it.
                if(state != OffsetStateListener.COLLAPSED){
                    indexBar.setVisibility(View.GONE);
                }else{
                    indexBar.setVisibility(View.VISIBLE);
                }
            }
        });

        /* CarouselLayoutManager */
        CarouselLayoutManager ms = new CarouselLayoutManager(LinearLayoutManager.HORIZONTAL, true);
        // Three carousel items are laid out at once: the centre item and one on each side.
        ms.setMaxVisibleItems(3);
        ms.setItemTransformListener(new ItemTransformListener() {
            @Override
            public CarouselTransform transformItem(@NonNull View view, float itemPositionToCenterDiff, int adapterSize) {
                // The scale, shift and alpha depend on how far the item sits from the centre,
                // measured in items. Within half an item the view moves with its offset at full
                // size; from 0.5 up to 1 it shrinks. At 0.75 it shifts 0.2625 widths at scale
                // 0.975. From 1 outward it shrinks by 0.05 per item: at 2 it has scale 0.9 and a
                // shift of 0.05 widths. The branches meet at 0.5 (0.5 widths, scale 1) and at 1
                // (0.025 widths, scale 0.95).
                float mScale = 1.0f;
                float mTranslateX = 0f;
                float mAlpha = 1.0f;
                float mTranslateY = 0f;
                float absoluteItemToCenterDiff = Math.abs(itemPositionToCenterDiff);
                if (absoluteItemToCenterDiff < 1) {
                    if (absoluteItemToCenterDiff > 0.5) {
                        mTranslateX = (0.975f - absoluteItemToCenterDiff * 0.95f) * Math.signum(itemPositionToCenterDiff) * view.getMeasuredWidth();
                        mScale = 1.05f - 0.1f * absoluteItemToCenterDiff;
                        mAlpha = mScale;
                        mTranslateY = 0f;
                    } else {
                        mTranslateX = itemPositionToCenterDiff * view.getMeasuredWidth();
                    }
                } else {
                    mScale = (float) (1 + -0.05 * absoluteItemToCenterDiff);
                    mAlpha = mScale;
                    mTranslateX = view.getMeasuredWidth() * (1 - mScale) / 2F * Math.signum(itemPositionToCenterDiff);
                    mTranslateY = 0f;
                }
                // Elevation follows scale, so the item nearest the centre draws above its
                // neighbours.
                view.setElevation(mScale);
                return new CarouselTransform(mScale, mScale, mTranslateX, mTranslateY, mAlpha);
            }
        });
        recomList.setLayoutManager(ms);
        recomList.setHasFixedSize(true);

        recomList.addOnScrollListener(new CarouselScrollListener());

        /* stop the fling shortly after a drag is released */
        recomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int previousState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // previousState remembers the last state, so only a drag that turns into settling
                // schedules stopScroll 100 ms later; other transitions just update it.
                if (previousState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    previousState = newState;
                    recyclerView.postDelayed(recyclerView::stopScroll, 100);
                } else {
                    previousState = newState;
                }
            }
        });

        /* hide bubble indicator */
        indexBubble.setVisibility(View.GONE);

        /* LinearLayoutManager */
        countryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        /* keep the index header in sync with the scroll position */
        countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // 判断当前是类型名称还是国家名称
                LinearLayoutManager ln = (LinearLayoutManager) view.getLayoutManager();
                // The first visible entry decides what the index header shows; NO_POSITION occurs
                // while the list is empty or not yet laid out.
                int pos = ln.findFirstVisibleItemPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (entries.get(pos).getItemType() == 0) {
                    // The fraction of the type entry scrolled above the top edge. A 48px entry
                    // with top at -12 gives 0.25, so the header box rises a quarter of titleShift.
                    float offset = - ln.findViewByPosition(pos).getTop() / (float) ln.findViewByPosition(pos).getHeight();

                    String currIdx;
                    String lastIdx = "";
                    int typeIdx = 0;
                    // Finds the entry's type in indexNames. If the name is absent, typeIdx stays 0
                    // and the first name is shown; the previous name goes on the top line so the
                    // pair scrolls like a rolling title.
                    for (int i = 0; i < indexNames.size(); ++i) {
                        if (indexNames.get(i).equals(entries.get(pos).getTypeName())) {
                            typeIdx = i;
                            break;
                        }
                    }
                    currIdx = indexNames.get(typeIdx);
                    if (typeIdx > 0 ) {
                        lastIdx = indexNames.get(typeIdx - 1);
                    }
                    setHeaderState(offset, lastIdx, currIdx);

                } else {
                    // Walks entries to find the last type entry placed before pos. With [A, c1,
                    // c2, B, c3] and pos 4, the loop passes A and B and stops at the end, so
                    // currIdx is "B".
                    String currIdx = "";
                    for (int i = 0; i < entries.size(); ++i) {
                        if (entries.get(i).getItemType() == 0) {
                            if (pos <= i) {
                                break;
                            }
                            else {
                                currIdx = entries.get(i).getTypeName();
                            }
                        }
                    }
                    // A full offset of 1.0 moves the top line out of view and leaves only the
                    // current group name.
                    setHeaderState(1.0f, "", currIdx);
                }
            }
        });
        presenter.loadCountries();
    }

    /**
     * Called by the error view's retry; it repeats the same load that initViews started.
     */
    public final void onLoadingRetry(View v) {
        reloadData();
    }

    /**
     * Entries replace the existing list. A header is added only when the type differs from
     * the previous group's type.
     */
    public final void buildEntries() {
        // Cleared in place rather than replaced, because the adapter keeps a reference to this
        // list.
        entries.clear();
        String lastTypeName = null;
        for (CountryWithType countryList : countryInfo.getAllCountry()) {
            // A header is added only when the type changes. Groups typed A, A, B give one A
            // header, the countries of both A groups, then a B header.
            if (lastTypeName == null || !lastTypeName.equals(countryList.getType())) {
                lastTypeName = countryList.getType();
                CountryListEntry cdi = new CountryListEntry(lastTypeName);
                entries.add(cdi);
            }
            for (SingleCountryInfo sci : countryList.getValue()) {
                CountryListEntry cdi = new CountryListEntry(sci);
                entries.add(cdi);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "allCountry");
    }

    /**
     * When the recommended list is null or empty, the title and carousel are hidden, but an
     * adapter is still set with that list.
     */
    public final void setupRecomList() {
        List<RecommendCountry> cccs = countryInfo.getRecomCountries();
        if (cccs == null || cccs.size() <= 0) {
            hotTitle.setVisibility(View.GONE);
            recomList.setVisibility(View.GONE);
        }
        recomList.setAdapter(new PreloadingRecyclerAdapter<RecommendCountry>(R.layout.item_allcountries_recomlistitem, cccs) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, RecommendCountry info, int pos) {
                holder.setImageUrl(R.id.roundimg_allcountries_recomcountry, info.getImageUrl());
                holder.setText(R.id.tv_allcountries_recomname, info.getName());
                // Binds the listener on each bind, so a recycled holder always opens the country
                // it currently shows.
                holder.itemView.setOnClickListener(v -> onItemClick(info, v));
            }

            public final void onItemClick(RecommendCountry info, View view) {
                CountryActivity.actionStart(AllCountryListActivity.this.getContext(), info.getCountryId(), null, info.getName());
            }
        });
    }

    /**
     * Collects group types in order for the index bar, skipping null or empty ones. Repeated types
     * are kept here, while buildEntries merges consecutive repeats under one header.
     */
    public final List<String> collectTypeNames() {
        List<String> cls = new ArrayList<>();
        for (CountryWithType cct : countryInfo.getAllCountry()) {
            if (TextUtils.isEmpty(cct.getType())) {
                continue;
            }
            cls.add(cct.getType());
        }
        return cls;
    }

    /**
     * Sets both index lines, then slides their container by changing its top margin.
     */
    public final void setHeaderState(float offset, String lastTitle, String currTitle) {
        /* text update */
        indexTopTitle.setText(lastTitle);
        indexBottomTitle.setText(currTitle);

        /* Translate */
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indexBox.getLayoutParams();
        // Only the top margin moves, by -(titleShift × offset); the right and bottom margins are
        // reset to 0 and the left margin is kept.
        lp.setMargins(lp.leftMargin, (int)-(titleShift * offset), 0, 0);
        indexBox.setLayoutParams(lp);

    }

    @Override
    public void reloadData() {
        presenter.loadCountries();
    }

    @Override
    public void onCountriesLoaded(CountryInfo cc) {
        countryInfo = cc;
        setupRecomList();
        buildEntries();
        indexNames = collectTypeNames();
        CountryAdapter ca = new CountryAdapter(entries, this);
        if (itemDecoration != null) {
            countryList.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Spacing goes only below type-1 entries: 4dp when another type-1 entry follows,
                // 16dp before a type-0 entry or after the last entry.
                if (entries.get(pos).getItemType() == 1) {

                    if (pos < entries.size() - 1) {
                        if (entries.get(pos + 1).getItemType() == 1) {
                            outRect.bottom = DisplayUtils.dpToPx(4.0F);
                        } else {
                            outRect.bottom = DisplayUtils.dpToPx(16.0F);
                        }
                    } else {
                        outRect.bottom = DisplayUtils.dpToPx(16.0F);
                    }

                }
            }
        };
        countryList.addItemDecoration(itemDecoration);
        countryList.setAdapter(ca);
        indexBar.setIndexNames(indexNames);
        // The bubble shows the touched index name while it is pressed, then fades out on release.
        indexBar.setIndexTouchListener(new IndexBar.IndexTouchListener() {
            private Runnable hideTask;

            @Override
            public void onIndexReleased(int index) {
                // Fades the bubble over 350 ms and hides it when the fade ends; hideTask is kept
                // so that a new press can cancel the pending hide.
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                aa.setDuration(350);
                indexBubble.startAnimation(aa);
                indexBubble.postDelayed(hideTask = new Runnable() {
                    @Override
                    public void run() {
                        indexBubble.clearAnimation();
                        indexBubble.setVisibility(View.GONE);
                    }
                }, 350);
            }

            @Override
            public void onIndexPressed(int index) {
                // Collapses the app bar at once, without animation, which is the state in which
                // the index bar stays shown.
                appBarLayout.setExpanded(false, false);
                // Cancels a hide still pending from the last release, so quick repeated touches do
                // not hide the bubble that was just shown.
                indexBubble.removeCallbacks(hideTask);
                indexBubble.clearAnimation();
                indexBubble.setVisibility(View.VISIBLE);
                // The bubble text comes from a fresh collectTypeNames result, while the scroll
                // target below comes from indexNames; both follow the same rule.
                indexBubble.setText(collectTypeNames().get(index));
                LinearLayoutManager ln = (LinearLayoutManager) countryList.getLayoutManager();
                // Every section except the first is placed 16dp higher, so its type entry begins
                // under the index header instead of at the top edge.
                int offset = (index == 0) ? 0 : -DisplayUtils.dpToPx(16.0F);
                int pos = 0;
                {
                    // Scrolls to the first entry whose type name matches the touched index; if
                    // none matches, pos stays 0 and the list goes to the top.
                    for (int j = 0; j < entries.size(); ++j) {
                        if (indexNames.get(index).equals(entries.get(j).getTypeName())
                        )
                        {
                            pos = j;
                            break;
                        }
                    }
                    ln.scrollToPositionWithOffset(pos, offset);
                }
            }
        });
    }
}
