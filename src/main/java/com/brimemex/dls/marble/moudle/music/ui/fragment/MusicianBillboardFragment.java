/*
 * Shows a musician billboard: a collapsing header with the cover image, title and description,
 * above a list made of a horizontal sort-option row followed by the ranked musicians. initViews
 * binds the views, wires the app bar, top bar and sort row, reads the list id and page type from
 * the arguments, and then calls reloadData, which asks the presenter for the billboard in the
 * current order. The result arrives in onPageInfoLoaded, which fills the header and rebuilds the
 * list. The sorting flag, shared by reloadData, onPageInfoLoaded and onRetry, decides whether a
 * load shows a blocking dialog over the current content or the full-page loading and content
 * states. The collapsed flag, set by the app-bar callbacks, drives the top-bar look and the status
 * bar icons.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import app.annotation2.NonNull;

import app.appbar.OffsetStateListener;

import app.binding.MusicianBillboardBinding2;

import app.loading.LoadingDialogManager;

import presenter.MusicPresenter;

import app.share.ShareRequest;

import app.share.ShareUrls;

import app.share.menu.ReportItem;

import app.share2.ShareDialogBuilder;

import app.ui.click.PartClickListener;

import app.util.BarUtils;

import app.util.ResUtils;

import app.util.ViewUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.FunctionsKt;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicianOrderType;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicianBillboardAdapter;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicianOrderTypeAdapter;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import image3.ImageLoader;

import music.MusicianBillboardData;

import status.handler.StatusHandler;

public class MusicianBillboardFragment extends MusicBaseFragment {

    /**
     * View references copied out of the binding in initViews; they stay null until that runs.
     */
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBar;
    public TopbarLayout topbar;
    public Toolbar toolbar;
    public TextView titleText;
    public TextView descText;
    public ImageView coverImage;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MusicianBillboardBinding2 binding;

    /**
     * Last loaded billboard, null until the first onPageInfoLoaded; that is why the share click
     * and both bar-switching methods check it before use.
     */
    public MusicBillboardItem billboard;
    public String listId;
    public PageType pageType;
    public MusicianBillboardAdapter billboardAdapter;
    public SingleViewAdapter rankHeaderAdapter;

    /**
     * Sort order sent to the presenter; it starts as ORDER_HOT and is replaced by the option
     * tapped in the sort row. It is declared before orderAdapter, so it is already set when that
     * adapter's initializer reads it.
     */
    public MusicianOrderType orderType = MusicianOrderType.ORDER_HOT;
    /**
     * Set to true once the user picks a sort option, so later loads use the loading dialog instead
     * of the full-page loading view; only onRetry sets it back to false.
     */
    public boolean sorting = false;
    /**
     * Whether the app bar was last reported collapsed; applyStatusBar reads it.
     */
    public boolean collapsed = false;

    /**
     * Becomes the recycler view's adapter, holding the sort row and then the billboard list.
     */
    public ConcatAdapter2 groupAdapter = new ConcatAdapter2();
    public PreloadingRecyclerAdapter<MusicianOrderType> orderAdapter =
            new MusicianOrderTypeAdapter(orderType);

    /**
     * Number of sort taps so far; the first tap has no earlier exposure to end.
     */
    public int sortClickCount = 0;

    /**
     * Stores the list id and the enum name of the page type; initViews reads them back, turning
     * the name into a PageType with valueOf.
     */
    public static MusicianBillboardFragment newInstance(PageType pageType, String listId) {
        MusicianBillboardFragment fragment = new MusicianBillboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", listId);
        bundle.putString("type", pageType.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_musician_billboard;
    }

    @Override
    public void loadData(@Nullable Bundle brundle) {
        presenter = new MusicPresenter(this);
    }

    @Override
    @NonNull
    public StatusHandler createStatusHandler(@NonNull ViewGroup mainView) {
        // Replaces the default error view with one that has a top bar and whose retry button calls
        // onRetry.
        StatusHandler handler = super.createStatusHandler(mainView);
        ErrorView errorView = new ErrorViewWithTopBar(mContext);
        errorView.setLoadingListener(this::onRetry);

        handler.setErrorView(errorView);
        return handler;
    }

    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        super.initViews(mainView, savedInstanceState);
        binding = MusicianBillboardBinding2.bind(mainView.findViewById(R.id.coordinatorLayout));
        collapsingToolbar = binding.collapsingToolbarBoard;
        appBar = binding.appBarLayout;
        topbar = binding.topbar;
        toolbar = binding.toolbar;
        titleText = binding.tvBigTitle;
        descText = binding.tvBoardDesc;
        coverImage = binding.ivHeadIcon;
        refreshLayout = binding.srlMusicBillboard;
        recyclerView = binding.rvMusicBillboard;

        mainView.setBackgroundColor(ResUtils.getColor(R.color.color_F0F1F5));
        // The refresh layout is marked as having no more data from the start; each load replaces
        // the whole list instead of paging.
        refreshLayout.setNoMoreData(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, replacing the list after a sort is not animated.
        recyclerView.setItemAnimator(null);

        // The scrim shows once the visible header height drops to the status bar plus a 44dp bar.
        // The toolbar gets the same height, with top padding equal to the status bar height so its
        // contents sit below the status bar. For example, a 24px status bar at density 3 gives
        // about 24 + 132 = 156px for both.
        collapsingToolbar.setScrimVisibleHeightTrigger(statusBarHeight + ResUtils.roundDpToPx(44));
        ViewUtils.setViewHeight(toolbar, statusBarHeight + ResUtils.dpToPxInt(44));
        toolbar.setPaddingRelative(0, statusBarHeight,0,0);
        // Position 1 from this listener switches to the collapsed look and 2 to the expanded look;
        // any other value leaves the bar unchanged.
        appBar.addOnOffsetChangedListener(new OffsetStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int position) {
                switch (position) {
                    case 1:
                        showCollapsedBar();
                        break;
                    case 2:
                        showExpandedBar();
                        break;
                }
            }
        });
        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onItemRefresh() {
            }

            @Override
            public void onLeftPartClick() {
                MusicianBillboardFragment.this.requireActivity().onBackPressed();
            }

            @Override
            public void onRightPartClick() {
                // The tap does nothing until a billboard has loaded, since all the share content
                // comes from it.
                if (billboard == null) {
                    return;
                }
                // The share title joins the billboard title and the localized musician-billboard
                // label with "|". The link is built from the billboard id, and the bundled default
                // icon backs up the billboard image.
                ShareMedia shareMedia = new ShareMedia.Builder(ShareMedia.TYPE.WEB)
                        .title(billboard.getTitle() + "|" + ResUtils.getString(
                                R.string.musicianBillboard))
                        .text(FunctionsKt.orDefault(billboard.getBoardDesc(), " "))
                        .musicUrl(ShareUrls
                                .getMusicBillboardUrl(billboard.getId()))
                        .image(billboard.getImageUrl(),
                                R.drawable.music_share_default_icon)
                        .bitmap(ResUtils.getBitmap(R.drawable.music_share_default_icon))
                        .description(billboard.getImageUrl())
                        .build();
                // The report entry names the content by listId from the arguments and shows the
                // billboard title as its subtitle.
                ReportItem item = new ReportItem(
                        ContentType.MusicianBillboard,
                        listId,
                        mActivity
                );
                item.setSubtitle(billboard.getTitle());
                ShareDialogBuilder.forFragment((BaseActivity) mActivity, MusicianBillboardFragment.this)
                        .addShareChannels(new ShareRequest(shareMedia))
                        .addContentItem(item)
                        .show();
            }

            @Override
            public void onRight2PartClick() {
            }
        });
        orderAdapter.setOnItemClickListener((v, position, data) -> {
            onSortChanged(v, position,data);
        });
        rankHeaderAdapter = new SingleViewAdapter(createRankHeaderView());
        // listId and pageType must be read before the billboard adapter is built and before
        // reloadData sends listId to the presenter.
        listId = requireArguments().getString("id");
        pageType = PageType.valueOf(requireArguments().getString("type"));
        // The source starts empty; onPageInfoLoaded sets it to the billboard title.
        billboardAdapter = new MusicianBillboardAdapter(this, pageType, "");

        reloadData();
    }

    @Override
    public void onBackPressed2() {
        AnalysisApi.clickModItem(this, "topBar", "back");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog in case a sort load was still pending when the fragment was
        // destroyed.
        LoadingDialogManager.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "musicianBillboard", "listID", listId);
    }

    @Override
    public void reloadData() {
        // After a sort, the current list stays visible under a loading dialog; otherwise the
        // full-page loading state is shown. Either way, the presenter is asked for the board in
        // the current order.
        if (sorting) {
            LoadingDialogManager.show();
        } else {
            BarUtils.setStatusBarLightIcons(mActivity.getWindow());
            showLoading();
        }
        presenter.loadMusicianBillboardDetail(listId, orderType.orderType, "MUSICIAN");
    }

    @Override
    public void showError() {
        // Closes the sort dialog if one is open, so it does not stay over the error view.
        LoadingDialogManager.close();
        BarUtils.setStatusBarLightIcons(mActivity.getWindow());
        super.showError();
    }

    private void onRetry(View btnRetry) {
        // Clearing sorting makes the retry show the full-page loading state, because the error
        // view has replaced the list the dialog would cover.
        sorting = false;
        reloadData();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading view hides the header, so the status bar gets the same setting as in the
        // collapsed state until a result or app-bar change calls applyStatusBar again.
        BarUtils.setStatusBarLightIcons(mActivity.getWindow());
    }

    /**
     * Inflates the horizontal sort-option list bound to orderAdapter; it becomes the single view
     * of rankHeaderAdapter.
     */
    public final View createRankHeaderView() {
        // horizontal list of sort options
        RecyclerView recyclerView = (RecyclerView)
                getLayoutInflater().inflate(R.layout.layout_musician_rank, null, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(orderAdapter);
        return recyclerView;
    }

    /**
     * Logs analytics and reloads in the tapped order. The name that is ended is always the
     * opposite of the one exposed: tapping the time option ends "sortByHot" and exposes
     * "sortByTime". On the first tap sortClickCount is still 0, so nothing is ended.
     */
    public final void onSortChanged(View parentView, int position, MusicianOrderType data) {
        // end for previous and show for current in AnalysisApi;
        if (sortClickCount != 0) {
            AnalysisApi.endModShow(this,
                    data != MusicianOrderType.ORDER_HOT ? "sortByHot" : "sortByTime"
            );
        }
        sortClickCount++;
        AnalysisApi.exposeMod(this,
                data == MusicianOrderType.ORDER_HOT ? "sortByHot" : "sortByTime"
        );

        orderType = data;
        sorting = true;
        reloadData();
    }

    @Override
    public void onPageInfoLoaded(MusicianBillboardData result) {
        // Keeps the billboard for sharing and for the bar title, loads the cover and the
        // description, then rebuilds the list as the sort row followed by the musicians. Clearing
        // the adapters first stops a repeated load from adding the pair twice.
        billboard = result.getMusicBoard();
        ImageLoader.newRequest(mContext)
                .url(billboard.getImageUrl())
                .into(coverImage)
                .load();

        descText.setText(billboard.getBoardDesc());

        groupAdapter.clearAdapters();

        groupAdapter.addAdapter(rankHeaderAdapter);
        groupAdapter.addAdapter(billboardAdapter);
        billboardAdapter.setSource(billboard.getTitle());
        billboardAdapter.updateAll(result.getMusicianBoardItems());
        recyclerView.setAdapter(groupAdapter);

        // A sort load only closes its dialog. A first or retried load switches to the expanded
        // look and then replaces the loading view with the content.
        if (sorting) {
            LoadingDialogManager.close();
        } else {
            showExpandedBar();
            showContent();
        }
    }

    /**
     * Expanded look: transparent toolbar, white back and menu icons, and no top-bar title, because
     * the large title text shows it instead.
     */
    private void showExpandedBar() {
        collapsed = false;
        applyStatusBar();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        topbar.setMainTitle(null);
        if (billboard != null) {
            titleText.setText(billboard.getTitle());
        }
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white));
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white));
    }

    /**
     * Collapsed look: white toolbar, dark icons, and the billboard title moved into the top bar.
     */
    private void showCollapsedBar() {
        collapsed = true;
        applyStatusBar();
        toolbar.setBackgroundColor(Color.WHITE);
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot));
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black));
        if (billboard != null) {
            topbar.setMainTitle(billboard.getTitle());
        }
    }

    @Override
    public void applyStatusBar() {
        if (collapsed) {
            BarUtils.setStatusBarLightIcons(mActivity.getWindow());
        } else {
            BarUtils.clearStatusBarLightIcons(mActivity.getWindow());
        }
    }
}
