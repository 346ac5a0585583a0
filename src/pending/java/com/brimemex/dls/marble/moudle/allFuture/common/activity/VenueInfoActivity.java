/*
 * Shows one venue. initDatas reads the venue id from the launching intent, asks the view model's
 * presenter for the venue detail, and fills the name, address and recent-show count whenever the
 * detail LiveData changes. initViews makes the topbar title fade in and swaps the back icon from
 * white to black as the app bar collapses. It also sets up two show-list tabs for the same venue.
 * Both methods use venueId, which initViews reads when it builds the tab fragments, and the
 * @BindView fields are filled by VenueInfoActivity_ViewBinding.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.PurePerformanceListFragment;

import app.core.lib.shared.common.adapter.TabPagerAdapter;
import app.core.lib.shared.common.repository.RepositoryManager;
import app.util.ResUtils;
import app.core.lib.shared.module.future.venue.api.VenueApi;
import app.core.lib.shared.module.future.venue.entity.VenueDetail;
import app.core.lib.shared.module.future.venue.fragment.VenueShowListFragment;
import app.core.lib.shared.module.future.venue.presenter.RxPresenter;
import app.core.lib.shared.module.future.venue.viewmodel.VenueDetailObserver;
import app.core.lib.shared.module.future.venue.viewmodel.VenueViewModel;
import app.ui.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import support.app.arch.helper.ViewModels;

public class VenueInfoActivity extends BaseActivity {
    /**
     * Titles are resolved once, when the class loads. Their order must match the fragments list:
     * index 0 pairs with the type 0 fragment and index 1 with the type 1 fragment.
     */
    public static final String[] tabTitles = {ResUtils.getString(R.string.is_coming), ResUtils.getString(R.string.old_days)};
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.btn_follow)
    public TextView btnFollow;
    /**
     * Filled in initViews in tab order and passed to TabPagerAdapter as its pages.
     */
    public List<PurePerformanceListFragment> fragments = new ArrayList();
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_recent_show)
    public TextView tvRecentShow;
    /**
     * Set from the intent in initDatas, then used for the detail request and as the id argument of
     * both tab fragments.
     */
    public int venueId;
    public VenueViewModel viewModel;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * The id travels as the extra intent_param_1, the same key initDatas reads back.
     */
    public static void actionStart(Context context, int id) {
        Intent intent = new Intent(context, VenueInfoActivity.class);
        intent.putExtra("intent_param_1", id);
        context.startActivity(intent);
    }

    @Override // com.brimemex.dls.marble.common.base.BaseActivity
    public void initDatas(Bundle bundle) {
        // If the extra is missing, the venue id falls back to 1, so a launch that bypasses
        // actionStart loads that venue instead of failing.
        this.venueId = getIntent().getIntExtra("intent_param_1", 1);
        VenueViewModel venueViewModel = ViewModels.of(this).get(VenueViewModel.class);
        this.viewModel = venueViewModel;
        int id = this.venueId;
        RxPresenter presenter = venueViewModel.presenter;
        // the loaded venue detail is handed to the view model by this observer
        VenueDetailObserver observer = new VenueDetailObserver(venueViewModel);
        // The request comes from the VenueApi service provided by the presenter's repository
        // manager, and the presenter owns the subscription.
        presenter.subscribe(((RepositoryManager) presenter.mRepositoryManager).getService(VenueApi.class).getVenueDetail(id), observer);
        // Because this activity is the lifecycle owner, LiveData delivers updates only while it is
        // at least started and removes the observer when it is destroyed.
        this.viewModel.venueDetail.observe(this, new Observer<VenueDetail>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(VenueDetail o) {
                VenueDetail detail = o;
                VenueInfoActivity.this.tvName.setText(detail.getName());
                VenueInfoActivity.this.tvAddress.setText(detail.getAddress());
                // recent_show_count is used as a format string with the activity count as its
                // single argument.
                VenueInfoActivity.this.tvRecentShow.setText(String.format(VenueInfoActivity.this.getString(R.string.recent_show_count), Integer.valueOf(detail.getActivityNum())));
                VenueInfoActivity.this.getTopbar().setMainTitle(detail.getName());
                // The title text is set but hidden at alpha 0; the offset listener in initViews
                // raises it as the bar collapses.
                VenueInfoActivity.this.getTopbar().getTv_mainTitle().setAlpha(0.0f);
            }
        });
    }

    @Override // com.brimemex.dls.marble.common.base.BaseActivity
    public void initViews(Bundle bundle) {
        ScreenUtils.setupStatusBar(getWindow());
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                Log.d("appbar", " sroll allheight=" + totalScrollRange + " vertical offset=" + verticalOffset);
                // verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange
                // when it is fully collapsed, so alpha runs from 0 to 1. For example, offset -150
                // with range 300 gives alpha 0.5.
                float alpha = (((float) Math.abs(verticalOffset)) * 1.0f) / ((float) totalScrollRange);
                VenueInfoActivity.this.getTopbar().getTv_mainTitle().setAlpha(alpha);
                // The black back icon is used once the bar is at least 90% collapsed. With range
                // 300 the integer threshold is 270, so offset -270 or beyond picks black and -269
                // keeps white.
                if (Math.abs(verticalOffset) >= (totalScrollRange * 9) / 10) {
                    VenueInfoActivity.this.getTopbar().getImg_left().setImageDrawable(ResUtils.getDrawable(R.drawable.all_future_back_black));
                } else {
                    VenueInfoActivity.this.getTopbar().getImg_left().setImageDrawable(ResUtils.getDrawable(R.drawable.all_future_back_white));
                }
            }
        });
        // Both tabs use the same fragment class and differ only in the type argument, 0 for the
        // first tab and 1 for the second. Each also gets the venue id under the key id.
        VenueShowListFragment comingFragment = new VenueShowListFragment();
        Bundle comingArgs = new Bundle();
        comingArgs.putInt("type", 0);
        comingArgs.putInt("id", this.venueId);
        comingFragment.setArguments(comingArgs);
        this.fragments.add(comingFragment);
        VenueShowListFragment pastFragment = new VenueShowListFragment();
        Bundle pastArgs = new Bundle();
        pastArgs.putInt("type", 1);
        pastArgs.putInt("id", this.venueId);
        pastFragment.setArguments(pastArgs);
        this.fragments.add(pastFragment);
        // The adapter receives the pages and the titles together, and tabIndicator is linked to
        // the pager only after the adapter is set.
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this.fragments, tabTitles));
        this.tabIndicator.setupWithViewPager(this.viewPager);
    }

    @Override // com.brimemex.dls.marble.common.base.BaseActivity
    public int getContentViewID() {
        // Every id that VenueInfoActivity_ViewBinding looks up must exist in this layout, or
        // binding throws.
        return R.layout.activity_all_future_venue_info;
    }

    @Override // com.brimemex.dls.marble.common.base.BaseActivity
    public int getTopbarID() {
        return R.id.topbar;
    }
}
