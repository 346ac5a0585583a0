/*
 * Shows one channel and period as a four-column grid of entrance tiles above a web-rendered
 * summary. initDatas reads the three intent extras and builds the presenter, and initViews binds
 * the views, installs a grid adapter over the shared types list, titles both the top bar and an
 * error view whose retry reloads, and starts the first load. When showEightEntrances receives a
 * summary, it refills the list, puts in a fresh WebFragment and hooks its content-height callback
 * to onWebScroll. onWebScroll resizes the web view and hides the loading container. Tapping a tile
 * opens PoliticalFigureActivity for that entry.
 */
package com.brimemex.dls.marble.moudle.country.eightentrance.ui;

import app.binding.PoliticalLikeBinding;
import app.country.contract.CountryContracts;
import app.core.ServerUrls;
import app.country.CountryEntrances;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodSummary;
import com.brimemex.dls.marble.moudle.country.politics.PoliticalFigureActivity;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import presenter.PoliticalLikePresenter;
import tracking.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PoliticalLikeActivity extends BaseViewBindActivity<PoliticalLikeBinding> implements CountryContracts.CountryView {
    /**
     * Passed to PoliticalFigureActivity.actionStart on every tile click.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * The grid adapter is given this list object itself, so it is cleared and refilled in place
     * rather than reassigned; a new list would leave the adapter showing the old one.
     */
    public final List<String> types = new ArrayList<>();

    public RecyclerView recyclerView;
    public ScrollView scrollView;
    public LinearLayout emptySummaryView;
    public LinearLayout summaryContainer;

    public TopbarLayout topbar;

    public String channel;
    public String subTitle;
    public String periodId;

    public WebFragment webFragment;
    public PoliticalLikePresenter presenter;

    /**
     * INVISIBLE rather than GONE, so the container keeps its layout space; onWebScroll either
     * posts this with a delay or runs it at once.
     */
    public final Runnable hideSummaryTask = new Runnable() {
        @Override
        public void run() {
            summaryContainer.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * The extra keys must match the ones read back in initDatas.
     */
    public static void actionStart(Activity activity, String channel, String subTitle, String periodId) {
        Intent intent = new Intent(activity, PoliticalLikeActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("periodId", periodId);
        activity.startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showEightEntrances(PeriodSummary summary) {
        types.clear();
        types.addAll(summary.getTypes());
        // requireNonNull throws if no adapter is set, which is only true after initViews has run.
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        // A new fragment on each call; replace drops any earlier one in layout_webView, and
        // commitNowAllowingStateLoss runs synchronously so the calls below hit an added fragment,
        // without throwing if state was already saved.
        webFragment = new WebFragment();
        PoliticalLikeActivity.this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_webView, webFragment)
                .commitNowAllowingStateLoss();
        webFragment.clearBackground();
        webFragment.loadUrl(ServerUrls.getInstance().getReaderUrl());
        // Each content-height report from the fragment resizes its view through onWebScroll.
        webFragment.setContentHeightListener(this::onWebScroll);
        // TextUtils.isEmpty treats null as empty; with no HTML the loading container is removed
        // from layout and the empty-summary layout is shown in its place.
        if (!TextUtils.isEmpty(summary.getSummaryHtml())) {
            webFragment.setHtmlContent(summary.getSummaryHtml());
        } else {
            summaryContainer.setVisibility(View.GONE);
            emptySummaryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getTopbarID() {
        return R.id.political_like_topbar;
    }

    /**
     * The second argument becomes the web view's new height. While it is positive, each call
     * restarts a 200 ms hide timer; above 150 the timer is cancelled and the container hidden at
     * once. Example: 80 hides it 200 ms after the last such call, 300 hides it immediately, and 0
     * leaves it alone but still sets the height.
     */
    public final void onWebScroll(int height, int width) {
        // The fragment's view is null before it is created or after it is destroyed, so there is
        // nothing to resize.
        if (webFragment.getView() == null) return;
        if (width > 0) {
            summaryContainer.removeCallbacks(hideSummaryTask);
            summaryContainer.postDelayed(hideSummaryTask, 200);
        }
        if (width > 150) {
            summaryContainer.removeCallbacks(hideSummaryTask);
            hideSummaryTask.run();
        }
        ViewUtils.setViewHeight(webFragment.getView(), width);

    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        channel = intent.getStringExtra("channel");
        subTitle = intent.getStringExtra("subTitle");
        periodId = intent.getStringExtra("periodId");
        // initViews wires the retry button and first load to this presenter.
        presenter = new PoliticalLikePresenter(this, channel, periodId);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        topbar = bind.topbar;
        emptySummaryView = bind.emptyLayout.getRoot();
        recyclerView = bind.rvCountryOtherEntrances;
        scrollView = bind.scrollviewCountryOtherMain;
        summaryContainer = bind.loading;
        emptySummaryView.findViewById(R.id.img_summary_edit).setOnClickListener(v -> Tracker.onSummaryEditClick());
        scrollView.setVisibility(View.VISIBLE);
        // Four tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new PreloadingRecyclerAdapter<String>(R.layout.item_country_eight_entrances, types) {

            // Sends the entry both raw and as its display name, along with the current subtitle
            // and period.
            private void onEntranceClick(String item, View view) {
                PoliticalFigureActivity.actionStart(PoliticalLikeActivity.this,
                        CountryEntrances.getCountryOtherEntranceName(item), subTitle, periodId, item, REQUEST_CODE);
            }

            @Override
            public void viewBindData(RecyclerViewHolder holder, String item, int posion) {
                ImageView imageView = holder.getView(R.id.img_countryEightEntrance);
                Drawable otherEntranceDrawable = CountryEntrances.getCountryOtherEntranceDrawable(item);
                // Clearing the drawable stops a recycled holder from showing the previous entry's
                // icon; INVISIBLE keeps the cell's layout for entries with no icon.
                if (otherEntranceDrawable != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(otherEntranceDrawable);
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_countryEightEntrance, CountryEntrances.getCountryOtherEntranceName(item));
                holder.setOnClickListener(v -> {
                    onEntranceClick(item, v);
                });
            }
        });
        getTopbar().setMainTitle(CountryEntrances.EightEntrances.getChannelNameString(channel));
        getTopbar().setSubTitle(subTitle);
        // The error view carries its own top bar, so it gets the same titles; its retry simply
        // calls loadData again.
        ErrorViewWithTopBar errorView = new ErrorViewWithTopBar(this);
        errorView.getTopbarLayout().setMainTitle(CountryEntrances.EightEntrances.getChannelNameString(channel));
        errorView.getTopbarLayout().setSubTitle(subTitle);
        errorView.setLoadingListener(view -> presenter.loadData());
        setErrorView(errorView);
        presenter.loadData();
    }

}
