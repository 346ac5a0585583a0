/*
 * Shows an artist's profile: the header holds the cover image, name and optional intro, and below
 * it two tabs list the artist's upcoming and past works. initDatas reads the artist id from the
 * launching intent, fires the artist-info request through the view model's presenter, and watches
 * two live data streams, one for the artist and one for the follow state. initViews wires the
 * collapsing header to the top bar and builds the two work fragments that the pager and tab strip
 * display. The follow handler writes into the artist received by the info handler, so it expects
 * that info to have arrived first.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.PurePerformanceListFragment;

import app.dls.marble.core.common.adapter.TabPagerAdapter;
import app.dls.marble.core.common.net.RepositoryManager;
import app.util.ResUtils;
import app.dls.marble.core.module.allfuture.shared.api.ArtistApi;
import app.dls.marble.core.module.allfuture.shared.bean.ArtistInfo;
import app.dls.marble.core.module.allfuture.shared.presenter.RxPresenter;
import app.dls.marble.core.module.allfuture.shared.viewmodel.ArtistInfoObserver;
import app.dls.marble.core.module.allfuture.shared.viewmodel.ArtistInfoViewModel;
import app.dls.marble.core.module.allfuture.shared.works.ArtistWorksFragment;
import app.toolkit.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtistInfoActivity extends BaseActivity {

    /**
     * Tab labels are resolved once, when the class loads, and their order must match the fragment
     * list built in initViews: index 0 is upcoming, index 1 is past.
     */
    public static final String[] tabTitles = {ResUtils.getString(R.string.is_coming), ResUtils.getString(R.string.old_days)};

    /**
     * Filled in initViews in the same order as tabTitles, because the pager adapter pairs the two
     * by index.
     */
    public List<PurePerformanceListFragment> fragments = new ArrayList<>();

    /**
     * The id travels under "intent_param_1", the same key that initDatas reads back.
     */
    public static void actionStart(Context context, int artistId) {
        Intent intent = new Intent(context, ArtistInfoActivity.class);
        intent.putExtra("intent_param_1", artistId);
        context.startActivity(intent);
    }

    @BindView(R.id.im_head)
    public SelectableRoundedImageView imHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.btn_follow)
    public TextView btnFollow;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    public int artistId;
    /**
     * Set by the artist live data handler and later updated by the follow handler, so it stays
     * null until the info result arrives.
     */
    public ArtistInfo artist;

    public ArtistInfoViewModel viewModel;

    @Override
    public int getContentViewID() {
        return R.layout.activity_all_future_artist_info;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no id, and that 0 is then used both for the
        // request and for the fragment arguments.
        artistId = getIntent().getIntExtra("intent_param_1", 0);
        viewModel = r2.a.a.a.a.Z(this).a(ArtistInfoViewModel.class);
        RxPresenter presenter = viewModel.presenter;
        ArtistInfoObserver observer = new ArtistInfoObserver(viewModel);
        // The info request for artistId is subscribed with an observer that wraps the same view
        // model whose artist live data is watched below.
        presenter.subscribe(((RepositoryManager) presenter.mRepositoryManager).getService(ArtistApi.class).getArtistInfo(artistId), observer);

        viewModel.artistLiveData.g(this, info -> {
            artist = info;

            ScreenUtils.with(this).w(info.getCover().getUrl()).Q(imHead);
            tvName.setText(info.getName());
            // TextUtils.isEmpty treats both null and "" as empty, so an artist without an intro
            // gets no blank description row.
            if (TextUtils.isEmpty(info.getIntro())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(info.getIntro());
            }

            // The title is filled in but made fully transparent, so it stays hidden until the
            // offset listener in initViews raises its alpha as the header collapses.
            getTopbar().setMainTitle(info.getName());
            getTopbar().getTv_mainTitle().setAlpha(0f);
        });

        // The button text and artist.hasFollowed are updated together so that both always show the
        // same state.
        viewModel.followLiveData.g(this, b -> {
            if (b) {
                btnFollow.setText(R.string.already_follow);
                artist.setHasFollowed(true);
            } else {
                btnFollow.setText(R.string.add_follow);
                artist.setHasFollowed(false);
            }
            // Re-enables the button whichever state was reported.
            btnFollow.setEnabled(true);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.setupWindow(this.getWindow());

        // Fade the title in and switch to the dark back icon as the header collapses
        appBarLayout.a(new AppBarLayout.c() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is the largest size verticalOffset can reach, so it
                // serves as the denominator for the fade and the icon switch.
                int allHeight = appBarLayout.getTotalScrollRange();
                Log.d("appbar", " sroll allheight=" + allHeight + " vertical offset=" + verticalOffset);
                // The 1.5 factor makes the title fully opaque after two thirds of the range: with
                // a range of 300, an offset of -100 gives 0.5 and -200 gives 1.0, and larger
                // values are clamped to 1 below.
                float f = Math.abs(verticalOffset) * 1.5f / (allHeight);
                getTopbar().getTv_mainTitle().setAlpha(f > 1f ? 1f : f);

                // Integer math sets the switch point at nine tenths of the range: 300 gives 270
                // and 305 gives 274, so the dark icon shows only when the header is almost fully
                // collapsed.
                if (Math.abs(verticalOffset) >= (allHeight * 9 / 10)) {
                    getTopbar().getImg_left().setImageDrawable(ResUtils.getDrawable(R.drawable.all_future_back_black));
                } else {
                    getTopbar().getImg_left().setImageDrawable(ResUtils.getDrawable(R.drawable.all_future_back_white));
                }
            }
        });

        // Type 0 lists upcoming performances, type 1 past ones
        ArtistWorksFragment comingFragment = new ArtistWorksFragment();
        // Both fragments get the same artist id and differ only in their "type" argument.
        Bundle comingArgs = new Bundle();
        comingArgs.putInt("type", 0);
        comingArgs.putInt("id", artistId);
        comingFragment.setArguments(comingArgs);
        fragments.add(comingFragment);

        ArtistWorksFragment pastFragment = new ArtistWorksFragment();
        Bundle pastArgs = new Bundle();
        pastArgs.putInt("type", 1);
        pastArgs.putInt("id", artistId);
        pastFragment.setArguments(pastArgs);
        fragments.add(pastFragment);

        // The adapter takes the fragment list and tabTitles together, so the two must keep the
        // same length and order.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // The tab strip takes its tabs from the pager, so it must be set up after the adapter is
        // attached.
        tabIndicator.setupWithViewPager(viewPager);
    }

    /**
     * Fires through the debounced click listener that the binding class attaches to the follow
     * button.
     */
    @OnClick(R.id.btn_follow)
    public void onViewClicked() {
        ScreenUtils.showToast(getString(R.string.in_developing));
    }

}
