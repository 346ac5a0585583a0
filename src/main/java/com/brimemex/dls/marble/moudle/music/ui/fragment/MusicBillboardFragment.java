/*
 * Shows one music billboard: a collapsing header with a blurred cover, title, description and
 * track count, above a list of its tracks. loadData reads the board id and page type that
 * newInstance stored and creates the presenter. reloadData asks the presenter for the board
 * detail, which comes back through onBannerLoaded; that method builds the adapter and fills the
 * header. The app bar offset listener switches the top bar between a transparent expanded look and
 * a white collapsed one, and the isCollapsed flag it sets picks the status bar icon style. The top
 * bar's right button opens a share and report dialog once billboard is set.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import app.util.BarUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import app.appbar.OffsetStateListener;
import app.image.BitmapBlurUtils;
import presenter.MusicPresenter;
import app.share.ShareRequest;
import app.share.ShareUrls;
import app.share.menu.ReportItem;
import app.share2.ShareDialogBuilder;
import app.ui.click.PartClickListener;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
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
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicItemAdapter;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import status.handler.StatusHandler;

import image3.ImageLoader;
import listener.ImageLoadListener;

import music.MusicBillboardData;
import music.MusicBillboardEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicBillboardFragment extends MusicBaseFragment {

    public MusicItemAdapter adapter;
    public AppBarLayout appBar;
    public ImageView headIconImage;
    public RoundImageView iconImage;
    public ViewGroup playAllLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView boardDescText;
    public TextView titleText;
    public TextView totalMusicText;
    public TopbarLayout topbar;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;

    /**
     * Read by applyStatusBar. It starts false, so until the app bar reports a collapse, the status
     * bar light icons are cleared.
     */
    public boolean isCollapsed = false;
    /**
     * Null until onBannerLoaded runs; both toolbar methods and the share button check for null
     * before reading it.
     */
    public MusicBillboardItem billboard;

    /**
     * pageType may be null; loadData then falls back to PAGE_WEST_MUSIC. The "id" and "pageType"
     * keys must match the ones loadData reads.
     */
    public static MusicBillboardFragment newInstance(@Nullable PageType pageType, String id) {
        MusicBillboardFragment fragment = new MusicBillboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String boardId;
    public PageType pageType;

    /**
     * The flag is set before applyStatusBar because that method reads it. The title moves into the
     * top bar only once board data exists.
     */
    private void showCollapsedToolbar() {
        isCollapsed = true;
        applyStatusBar();
        toolbar.setBackgroundColor(Color.WHITE);
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot));
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black));
        if (billboard != null) {
            topbar.setMainTitle(billboard.getTitle());
        }

    }

    /**
     * Chooses the icon style from isCollapsed, so showCollapsedToolbar and showExpandedToolbar
     * must set the flag before calling this.
     */
    @Override
    public void applyStatusBar() {
        if (isCollapsed) {
            BarUtils.setStatusBarLightIcons(mActivity.getWindow());
        } else {
            BarUtils.clearStatusBarLightIcons(mActivity.getWindow());
        }
    }

    /**
     * The large title waits for billboard, since the offset listener can report an expansion
     * before data arrives. onBannerLoaded assigns it before calling here.
     */
    private void showExpandedToolbar() {
        isCollapsed = false;
        applyStatusBar();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        topbar.setMainTitle(null);
        if (billboard != null) {
            this.titleText.setText(billboard.getTitle());
        }
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white));
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white));
    }

    /**
     * Wired to the error view's retry action in createStatusHandler; it repeats the same board
     * request.
     */
    private void onRetryClick2(View view) {
        reloadData();
    }

    private void onPlayAllClick(View view) {
        if (adapter != null) {
            adapter.playAll();
        }
    }

    /**
     * Keeps the base handler but swaps in an error view that has its own top bar, so the page can
     * still be left while the error is shown.
     */
    @NotNull
    @Override
    public StatusHandler createStatusHandler(@NotNull ViewGroup container) {
        StatusHandler handler = super.createStatusHandler(container);
        ErrorView errorView = new ErrorViewWithTopBar(mContext);
        errorView.setLoadingListener(this::onRetryClick2);
        handler.setErrorView(errorView);
        return handler;
    }

    /**
     * A new adapter is built on every load, so a retry replaces the list instead of adding to it.
     * The adapter gets PAGE_WEST_MUSIC as its page type and the argument page type as the current
     * one. The final showExpandedToolbar call shows the big title now that billboard is set, even
     * if the offset listener reported an expansion earlier.
     */
    @Override
    public void onBannerLoaded(MusicBillboardData billboardData) {
        MusicBillboardItem musicBoard = billboardData.getMusicBoard();

        adapter = new MusicItemAdapter(this, musicBoard.getTitle(), true, PageType.PAGE_WEST_MUSIC, this.pageType);
        recyclerView.setAdapter(adapter);
        // Assigned before showExpandedToolbar runs at the end of this method, which reads it to
        // fill the large title.
        this.billboard = musicBoard;

        // The sharp cover goes into iconImage. The same drawable, once loaded, is blurred into the
        // header background.
        ImageLoader.newRequest(mContext)
                .url(musicBoard.getImageUrl())
                .into(iconImage)
                .placeholder(R.color.gray)
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(@NonNull Drawable drawable) {
                        Bitmap source = ResUtils.drawableToBitmap(drawable);
                        // The blur radius is 10. If the load fails, nothing is done and
                        // headIconImage keeps its current content.
                        Bitmap bitmap = BitmapBlurUtils.blur(source, 10, false);
                        headIconImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(@Nullable Drawable drawable) {
                    }
                }).start();

        boardDescText.setText(musicBoard.getBoardDesc());

        // The element count is shown twice: once in the header with music_totalCount, and once in
        // the play-all row wrapped by strWidthBrackets.
        totalMusicText.setText(ResUtils.getFormattedString(R.string.music_totalCount, musicBoard.getElementNum()));
        TextView tvContentTotalMusic = this.playAllLayout.findViewById(R.id.tv_contentTotalMusic);
        tvContentTotalMusic.setText(ResUtils.getFormattedString(R.string.strWidthBrackets, musicBoard.getElementNum()));
        // Top-three highlighting follows the board's isStrongRank flag. It is set before updateAll
        // so the rows are bound with it.
        adapter.setHighlightTopThree(billboardData.getMusicBoard().isStrongRank());
        adapter.updateAll(toMusicItems(billboardData.getMusicBoardItems()));

        showExpandedToolbar();
    }

    /**
     * Copies a fixed set of fields from each entry, with the entry's music id becoming the item
     * id. Order is kept and the list is presized. An empty input gives an empty list, and a null
     * input throws on items.size().
     */
    public final List<MusicItem> toMusicItems(List<MusicBillboardEntry> items) {
        List<MusicItem> musicItems = new ArrayList<>(items.size());
        for (MusicBillboardEntry item : items) {
            MusicItem musicItem = new MusicItem();
            musicItem.setId(item.getMusicId());
            musicItem.setAuthor(item.getAuthor());
            musicItem.setDuration(item.getDuration());
            musicItem.setDurationStr(item.getDurationStr());
            musicItem.setMusicTitle(item.getMusicTitle());
            musicItem.setMusicUrl(item.getMusicUrl());
            musicItem.setTitleAlias(item.getTitleAlias());
            musicItems.add(musicItem);
        }
        return musicItems;
    }

    /**
     * Records the back click with AnalysisApi.
     */
    @Override
    public void onBackPressed2() {
        AnalysisApi.clickModItem(this, "topBar", "back");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_billboard;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        collapsingToolbar = view.findViewById(R.id.collapsingToolbar_board);
        appBar = view.findViewById(R.id.appBarLayout);
        topbar = view.findViewById(R.id.topbar);
        toolbar = view.findViewById(R.id.toolbar);
        titleText = view.findViewById(R.id.tv_bigTitle);
        totalMusicText = view.findViewById(R.id.tv_headTotalMusic);
        boardDescText = view.findViewById(R.id.tv_boardDesc);
        iconImage = view.findViewById(R.id.iv_boardIcon);
        headIconImage = view.findViewById(R.id.iv_headIcon);
        playAllLayout = view.findViewById(R.id.layout_playAll);
        refreshLayout = view.findViewById(R.id.srl_musicBillboard);
        recyclerView = view.findViewById(R.id.rv_musicBillboard);
        view.setBackgroundColor(Color.WHITE);
        // The board is loaded in one request with no paging, so the refresh layout starts in its
        // no-more-data state.
        refreshLayout.setNoMoreData(true);
        playAllLayout.setOnClickListener(this::onPlayAllClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The scrim trigger and the toolbar height both equal 44dp plus the status bar height, so
        // the scrim appears once the visible header shrinks to toolbar size. For example, at 3x
        // density with a 72px status bar, both are 132 + 72 = 204px.
        collapsingToolbar.setScrimVisibleHeightTrigger(ResUtils.roundDpToPx(44.0F) + statusBarHeight);
        ViewUtils.setViewHeight(toolbar, ResUtils.dpToPxInt(44.0F) + statusBarHeight);
        // The toolbar height includes the status bar. This top padding keeps its content below the
        // status bar.
        toolbar.setPaddingRelative(0, statusBarHeight, 0, 0);
        // Only states 1 and 2 change anything. Any other state leaves the toolbar as it was.
        appBar.addOnOffsetChangedListener(new OffsetStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // 1: collapsed, 2: expanded
                switch (state) {
                    case 2:
                        showExpandedToolbar();
                        break;
                    case 1:
                        showCollapsedToolbar();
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
                requireActivity().onBackPressed();
            }

            @Override
            public void onRightPartClick() {
                // Sharing needs the loaded title, description and image, so the button does
                // nothing before onBannerLoaded.
                if (billboard == null) {
                    return;
                }
                ShareMedia musicShareMedia;
                ShareMedia shareMedia;

                // The title is the board title plus "|" plus the musicBillboard string. A missing
                // description becomes a single space through orDefault, and the link comes from
                // the board's own id.
                musicShareMedia = new ShareMedia.Builder(ShareMedia.TYPE.WEB)
                        .title(billboard.getTitle() + "|" + ResUtils.getString(R.string.musicBillboard)) // 设置分享标题
                        .text(FunctionsKt.orDefault(billboard.getBoardDesc(), " "))
                        .musicUrl(ShareUrls.getMusicBoardDetailUrl(billboard.getId()))
                        .image(billboard.getImageUrl(), R.drawable.music_share_default_icon) // 设置分享图片, 需要传递一张默认图片
                        .bitmap(ResUtils.getBitmap(R.drawable.music_share_default_icon))
                        .description(billboard.getImageUrl())
                        .build();

                shareMedia = musicShareMedia;
                // The report item uses boardId from the arguments rather than billboard.getId().
                ReportItem reportItem = new ReportItem(ContentType.MusicBillboard, boardId, mActivity);
                reportItem.setSubtitle(billboard.getTitle());
                // The host activity must be a BaseActivity, or this cast throws
                // ClassCastException.
                ShareDialogBuilder.forFragment((BaseActivity) mActivity, MusicBillboardFragment.this)
                        .addShareChannels(new ShareRequest(shareMedia))
                        .addContentItem(reportItem)
                        .show();

            }

            @Override
            public void onRight2PartClick() {
            }
        });

        // Uses presenter, which loadData creates.
        reloadData();
    }

    /**
     * If "pageType" is absent or null, the page type falls back to PAGE_WEST_MUSIC, the same value
     * onBannerLoaded passes as the adapter's page type.
     */
    @Override
    public void loadData(@Nullable Bundle saveInstanceState) {
        this.presenter = new MusicPresenter(this);

        boardId = requireArguments().getString("id");
        Serializable pageTypeSerializable = requireArguments().getSerializable("pageType");
        if (pageTypeSerializable != null) {
            this.pageType = (PageType) pageTypeSerializable;
        } else {
            this.pageType = PageType.PAGE_WEST_MUSIC;
        }
    }

    /**
     * The Chinese music page is logged without the board id. Every other page type is logged as
     * musicBillboard with listID set to boardId.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            AnalysisApi.showPage(this, "Chinamusictopdetail");
        }else {
            AnalysisApi.showPage(this, "musicBillboard", "listID", boardId);
        }
    }

    /**
     * presenter is not null-checked here, so this must only run after loadData has created it.
     */
    @Override
    public void reloadData() {
        this.presenter.loadBillboardDetail(boardId);
    }

    /**
     * Forces the light status bar icons while loading, whatever isCollapsed says. The next toolbar
     * state change calls applyStatusBar again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        BarUtils.setStatusBarLightIcons(mActivity.getWindow());
    }

}
