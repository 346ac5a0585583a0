/*
 * Shows one game's detail page. The intent supplies gameId and source, and reloadData starts a
 * LoadDetailCoroutine on GameDetailViewModel. Observers on the view model's detail, extraInfo and
 * status live data react to the results. initHeadArea wires the toolbar buttons, the app bar and
 * content list listeners, and the media strip. showMedia puts the chosen item either into the
 * background image or into the video player shared through VideoPlayerManager. Views come from a
 * SparseArray cache, and the toolbar switches between a transparent white-text style and an opaque
 * dark-text style.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.GameCommentBar;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RippleImageView;
import com.brimemex.dls.marble.moudle.social.SocialHelper;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.shared.core.lib.common.recycler.SpaceItemDecoration;
import app.shared.core.lib.common.recycler.adapter.SectionedAdapter;
import app.shared.core.lib.common.status.EmptyStatusView;
import app.shared.core.lib.common.status.ErrorStatusView;
import status.handler.StatusHandler;
import app.util.ResUtils;
import app.shared.core.lib.common.view.ViewExtensions;
import app.shared.core.lib.module.future.base.bean.GameInfo;
import app.shared.core.lib.module.future.base.bean.ImageInfo;
import app.shared.core.lib.module.future.base.bean.VideoInfo;
import app.shared.core.lib.module.future.game.data.bean.GameDetail;
import app.shared.core.lib.module.future.game.data.bean.GameMedia;
import app.shared.core.lib.module.future.game.ui.AppBarOffsetListener;
import app.shared.core.lib.module.future.game.ui.ContentScrollListener;
import app.shared.core.lib.module.future.game.ui.DetailObserver;
import app.shared.core.lib.module.future.game.ui.EditClickListener;
import app.shared.core.lib.module.future.game.ui.ExtraInfoObserver;
import app.shared.core.lib.module.future.game.ui.MediaClickListener;
import app.shared.core.lib.module.future.game.ui.ShareClickListener;
import app.shared.core.lib.module.future.game.ui.StatusObserver;
import app.shared.core.lib.module.future.game.ui.adapter.GameDetailAdapter;
import app.shared.core.lib.module.future.game.ui.adapter.MediaAdapter;
import app.shared.core.lib.module.future.game.viewmodel.GameDetailViewModel;
import app.shared.core.lib.module.future.game.viewmodel.LoadDetailCoroutine;
import app.shared.core.lib.module.preview.ImagePreviewDialog;
import app.shared.core.lib.module.preview.model.ImagePreviewItem;
import app.shared.core.lib.module.support.ItemUtils;
import app.shared.core.lib.module.support.input.config.model.InputConfigBuilder;
import app.shared.core.lib.module.support.input.config.model.InputType;
import app.shared.core.lib.module.video.player.VideoItem;
import app.shared.core.lib.module.video.player.VideoPlayerManager;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Job;

import unnamed.GameDetailClickListener;

public final class GameDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Starts empty. initDatas replaces it with the intent extra only when that extra exists, and
     * reloadData sends whatever value it holds.
     */
    public String gameId = "";
    /**
     * Built from ViewModelFactory when getViewModel first asks for its value.
     */
    public final Lazy viewModelLazy = ItemUtils.lazy(ViewModelFactory.INSTANCE);
    public View titleView;
    public GameDetailAdapter detailAdapter;
    /**
     * The detail whose id starts each video key in showMedia and whose media list feeds the image
     * preview.
     */
    public GameDetail mainData;
    public GameInfo gameInfo;
    /**
     * Stays 0 unless the intent carries a source extra; it is sent with gameId on each load.
     */
    public int source;
    public final SectionedAdapter sectionedAdapter = new SectionedAdapter();
    // Cleared when leaving via back so the video is not paused a second time.
    public boolean shouldPauseVideo = true;
    /**
     * Created on the first lookup by _$_findCachedViewById.
     */
    public SparseArray<View> viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores gameId and source under the same extra keys that initDatas reads back.
         */
        public final void actionStart(Context context, String gameId, int source) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("gameId", gameId);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }

    public static final void actionStart(Context context, String gameId, int source) {
        Companion.actionStart(context, gameId, source);
    }

    /**
     * Gives the toolbar its opaque style: dark status bar text, a white background (the int -1 is
     * 0xFFFFFFFF, opaque white), a transparent filter on the back icon, and black share and edit
     * icons. applyTransparentStyle restores the other style.
     */
    public static final void appBarCollapse(GameDetailActivity activity) {
        ScreenUtils.useDarkStatusBarText(activity.getWindow());
        ((Toolbar) activity._$_findCachedViewById(R.id.toolbar)).setBackgroundColor(-1);
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_back))
                .setColorFilter(ResUtils.getColor(R.color.transparent));
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_share))
                .setImageResource(R.drawable.icon_game_share_black);
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_edit))
                .setImageResource(R.drawable.icon_game_edit_black);
    }

    /**
     * Sets the back, share and edit clicks and the app bar offset listener. It fills the media
     * strip only when the detail has media, and in every case attaches the content scroll listener
     * last.
     */
    public static final void initHeadArea(GameDetailActivity activity, GameDetail data) {
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_back))
                .setOnClickListener(new GameDetailClickListener(0, activity));
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_share))
                .setOnClickListener(new ShareClickListener(activity, data));
        ((RippleImageView) activity._$_findCachedViewById(R.id.iv_edit)).setOnClickListener(EditClickListener.INSTANCE);
        ((AppBarLayout) activity._$_findCachedViewById(R.id.appbar))
                .addOnOffsetChangedListener(new AppBarOffsetListener(activity));
        Collection media = data.getMedia();
        // With null or empty media, the head layout's visibility stays as the layout file sets it
        // and showMedia is never called.
        if (media != null && !media.isEmpty()) {
            ViewGroup headLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_head);
            headLayout.setVisibility(View.VISIBLE);
            ViewExtensions.applyBackground((TextView) activity._$_findCachedViewById(R.id.tv_all),
                    ResUtils.getColor(R.color.white_translucent_15), null, 2);
            TextView allView = (TextView) activity._$_findCachedViewById(R.id.tv_all);
            // The count comes from getMediaNum, not from the size of the list shown in the strip.
            allView.setText(ResUtils.getString(R.string.game_allMedia, Integer.valueOf(data.getMediaNum())));
            ((TextView) activity._$_findCachedViewById(R.id.tv_all))
                    .setOnClickListener(new GameDetailClickListener(1, activity));
            SpaceItemDecoration decoration = new SpaceItemDecoration(0, 1, 2.0F, 0.0F, 0.0F, 2.0F, 2.0F,
                    ResUtils.getColor(R.color.black));
            ((RecyclerView) activity._$_findCachedViewById(R.id.rv_image)).addItemDecoration(decoration);
            MediaAdapter adapter = new MediaAdapter();
            adapter.itemClickListener = new MediaClickListener<>(activity, adapter);
            adapter.setData(data.getMedia());
            RecyclerView imageList = (RecyclerView) activity._$_findCachedViewById(R.id.rv_image);
            imageList.setAdapter(adapter);
            // The cover is located by id. Example: media ids [4, 7, 9] and cover id 7 give
            // coverIndex 1, so item 1 is selected, shown and scrolled to. A cover id of 5 leaves
            // coverIndex at -1 and takes the insert branch.
            if (data.getCoverMedia() != null) {
                int coverIndex = -1;
                int index = 0;
                for (GameMedia item : data.getMedia()) {
                    if (item.getId() == data.getCoverMedia().getId()) {
                        coverIndex = index;
                        break;
                    }
                    index++;
                }
                int size = data.getMedia().size();
                if (coverIndex < 0 || size <= coverIndex) {
                    // The cover is not in the list yet, so it is put first.
                    adapter.selectedPosition = 0;
                    // getMedia() must return a mutable list for this add, and the insertion shifts
                    // every other item up by one.
                    data.getMedia().add(0, data.getCoverMedia());
                    activity.showMedia(CollectionsKt.getOrNull(data.getMedia(), 0));
                } else {
                    adapter.selectedPosition = coverIndex;
                    activity.showMedia(CollectionsKt.getOrNull(data.getMedia(), coverIndex));
                    ((RecyclerView) activity._$_findCachedViewById(R.id.rv_image)).scrollToPosition(coverIndex);
                }
            } else {
                // Without a cover, the first item is selected and shown.
                adapter.selectedPosition = 0;
                activity.showMedia(CollectionsKt.getOrNull(data.getMedia(), 0));
            }
        }
        ((RecyclerView) activity._$_findCachedViewById(R.id.rv_content))
                .addOnScrollListener(new ContentScrollListener(activity));
    }

    /**
     * Changes the id used by the next reloadData without restarting the activity.
     */
    public static final void setGameId(GameDetailActivity activity, String gameId) {
        activity.gameId = gameId;
    }

    /**
     * Transparent toolbar, white status bar text, white back tint, and white share and edit icons;
     * initViews applies it before anything loads.
     */
    public final void applyTransparentStyle() {
        ScreenUtils.useWhiteStatusBarText(getWindow());
        ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setBackgroundColor(ResUtils.getColor(R.color.transparent));
        ((RippleImageView) _$_findCachedViewById(R.id.iv_back)).setColorFilter(ResUtils.getColor(R.color.white));
        ((RippleImageView) _$_findCachedViewById(R.id.iv_share)).setImageResource(R.drawable.icon_game_share_white);
        ((RippleImageView) _$_findCachedViewById(R.id.iv_edit)).setImageResource(R.drawable.icon_game_edit_white);
    }

    /**
     * Ignores null. Otherwise it pauses the shared player first, so a playing video stops even
     * when an image follows. It then shows exactly one of iv_background and videoContainer and
     * sets the other INVISIBLE, so that view still takes up its layout space.
     */
    public final void showMedia(final GameMedia media) {
        if (media != null) {
            VideoPlayerManager.getInstance().pause();
            if (media.isImage()) {
                ImageView backgroundView = (ImageView) _$_findCachedViewById(R.id.iv_background);
                backgroundView.setVisibility(View.VISIBLE);
                FrameLayout videoContainer = (FrameLayout) _$_findCachedViewById(R.id.videoContainer);
                videoContainer.setVisibility(View.INVISIBLE);
                ImageRequestBuilder request = ImageLoader.newRequest(this);
                ImageInfo image = media.getImage();
                request.url(image != null ? image.getUrl() : null);
                request.centerCrop();
                // The image is requested at the full screen width by 233dp and cropped to fill the
                // view.
                request.setSize(ScreenUtils.getScreenWidth(), ResUtils.roundDpToPx(233.0F));
                request.target = (ImageView) _$_findCachedViewById(R.id.iv_background);
                request.load();
                ((ImageView) _$_findCachedViewById(R.id.iv_background)).setOnClickListener(new View.OnClickListener() {
                    // Each image shown installs a new listener that captures that media, so the
                    // preview opens on the image shown last.
                    @Override
                    public final void onClick(View clickedView) {
                        // Builds two parallel lists from mainData's media: the preview URLs and
                        // the items they came from, so both share indices. Images without a URL
                        // and videos without a thumbnail are skipped. A video appears in the
                        // preview by its thumbnail.
                        ArrayList<ImagePreviewItem> list = new ArrayList<>();
                        ArrayList<GameMedia> shownMedia = new ArrayList<>();
                        for (GameMedia item : GameDetailActivity.this.mainData.getMedia()) {
                            ImagePreviewItem previewItem = new ImagePreviewItem();
                            if (item.isImage()) {
                                ImageInfo itemImage = item.getImage();
                                if (itemImage == null || itemImage.getUrl() == null) {
                                    continue;
                                }
                                ImageInfo currentImage = item.getImage();
                                previewItem.setLDUrl(currentImage != null ? currentImage.getUrl() : null);
                            } else {
                                VideoInfo itemVideo = item.getVideo();
                                if (itemVideo == null || itemVideo.getThumb() == null) {
                                    continue;
                                }
                                VideoInfo currentVideo = item.getVideo();
                                previewItem.setLDUrl(currentVideo != null ? currentVideo.getThumb() : null);
                            }
                            list.add(previewItem);
                            shownMedia.add(item);
                        }
                        GameDetailActivity activity = GameDetailActivity.this;
                        ImagePreviewDialog dialog = new ImagePreviewDialog(activity);
                        dialog.setIndicatorVisible(true);
                        dialog.dragToClose = true;
                        dialog.setItems(list);
                        List<GameMedia> mediaList = shownMedia;
                        // position is the clicked media's index among the kept items, found with
                        // equals. Example: [imageA, videoWithoutThumb, imageB] keeps two items, so
                        // clicking imageB gives 1, not 2. A media missing from the kept items
                        // leaves -1.
                        int position = -1;
                        int index = 0;
                        for (GameMedia item : mediaList) {
                            if (Objects.equals(item, media)) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                        dialog.setCurrentIndex(position);
                        dialog.setSourceView((ImageView) GameDetailActivity.this._$_findCachedViewById(R.id.iv_background));
                        dialog.show();
                    }
                });
            } else {
                ImageView backgroundView = (ImageView) _$_findCachedViewById(R.id.iv_background);
                backgroundView.setVisibility(View.INVISIBLE);
                FrameLayout videoContainer = (FrameLayout) _$_findCachedViewById(R.id.videoContainer);
                videoContainer.setVisibility(View.VISIBLE);
                VideoInfo video = media.getVideo();
                // A video item with no VideoInfo leaves the container visible and starts nothing.
                if (video != null) {
                    GameDetail mainData = this.mainData;
                    // The item key is the detail id followed by the video URL: id 12 and URL v.mp4
                    // give "12v.mp4". When mainData is null, StringBuilder appends the text "null"
                    // first.
                    VideoItem videoItem = new VideoItem(new StringBuilder()
                            .append(mainData != null ? mainData.getId() : null)
                            .append(video.getUrl()).toString(), video.getUrl(), video.getThumb());
                    // The duration is cast to int, so any fraction or out-of-range part is lost.
                    videoItem.duration = (int) video.getDuration();
                    videoItem.width = video.getWidth();
                    videoItem.height = video.getHeight();
                    videoItem.coverUrl = video.getThumb();
                    ((GameVideoControlView) _$_findCachedViewById(R.id.videoControlView)).playView =
                            (VideoPlayView) _$_findCachedViewById(R.id.videoPlayView);
                    ((GameVideoControlView) _$_findCachedViewById(R.id.videoControlView)).bindVideo(videoItem);
                    // By this point the control view has this layout's play view and is bound to
                    // the item; the shared player then drives it.
                    VideoPlayerManager.getInstance().play((GameVideoControlView) _$_findCachedViewById(R.id.videoControlView));
                }
            }
        }
    }

    /**
     * Calls findViewById once per id and keeps the result. A null result is stored too, but
     * SparseArray.get returns null for it just as for an absent key, so an id with no view is
     * searched again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public StatusHandler createStatusHandler() {
        // Adds to the base handler an error view whose retry click calls reloadData, and an empty
        // view.
        StatusHandler statusHandler = super.createStatusHandler();
        ErrorStatusView errorView = new ErrorStatusView(this);
        errorView.setLoadingListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameDetailActivity.this.reloadData();
            }
        });
        statusHandler.setErrorView(errorView);
        statusHandler.setEmptyView(new EmptyStatusView(this));
        return statusHandler;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_game_detail;
    }

    public final GameDetailViewModel getViewModel() {
        // Each call returns the value held by viewModelLazy, cast to GameDetailViewModel.
        return (GameDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void initDatas(Bundle bundle) {
        // A missing gameId extra keeps the current id, and the current source is the default for a
        // missing source extra, so values set earlier survive when the intent lacks them.
        String stringExtra = getIntent().getStringExtra("gameId");
        String str = this.gameId;
        if (stringExtra == null) {
            stringExtra = str;
        }
        this.gameId = stringExtra;
        this.source = getIntent().getIntExtra("source", this.source);
    }

    @Override
    public void initViews(Bundle bundle) {
        ScreenUtils.setTransparentStatusBar(getWindow());
        applyTransparentStyle();
        // The comment bar is bound to a SocialHelper with the fixed arguments "article" and "1", a
        // listener that ignores events, and plain text input.
        SocialHelper helper = new SocialHelper(this, (GameCommentBar) _$_findCachedViewById(R.id.commentBar),
                "article", "1", new SocialListener());
        helper.init();
        helper.setInputConfig(new InputConfigBuilder(InputType.TEXT).build());
        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer once the activity is active, so values set in between still arrive.
        reloadData();
        getViewModel().detail.observe(this, new DetailObserver<>(this));
        getViewModel().extraInfo.observe(this, new ExtraInfoObserver<>(this));
        getViewModel().status.observe(this, new StatusObserver<>(this));
    }

    /**
     * A back press that the player consumes ends here; otherwise the player is stopped and
     * released before the activity goes back.
     */
    @Override
    public void onBackPressed() {
        if (!VideoPlayerManager.getInstance().handleBackPressed()) {
            this.shouldPauseVideo = false;
            VideoPlayerManager.getInstance().stop(true);
            VideoPlayerManager.getInstance().release(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onInset() {
        // The toolbar grows by topInset on top of its 44dp height and takes topInset as its top
        // padding, so its 44dp of content sits below the inset.
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        int topInset = this.topInset;
        ScreenUtils.setHeight(toolbar, ResUtils.roundDpToPx(44.0F) + topInset);
        Toolbar paddedToolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        // Only the top padding is set; the other sides keep their defaults.
        ViewExtensions.updatePadding(paddedToolbar, 0, this.topInset, 0, 0, 13);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.shouldPauseVideo) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    /**
     * Content shows white status bar text over the header; loading, empty and error switch to dark
     * text.
     */
    @Override
    public void onShowContent() {
        super.onShowContent();
        ScreenUtils.useWhiteStatusBarText(getWindow());
    }

    @Override
    public void onShowEmpty() {
        super.onShowEmpty();
        ScreenUtils.useDarkStatusBarText(getWindow());
    }

    @Override
    public void onShowError() {
        // Unlike the other states, error sets the text colour before the base method runs.
        ScreenUtils.useDarkStatusBarText(getWindow());
        super.onShowError();
    }

    @Override
    public void onShowLoading() {
        super.onShowLoading();
        ScreenUtils.useDarkStatusBarText(getWindow());
    }

    @Override
    public void reloadData() {
        GameDetailViewModel viewModel = getViewModel();
        String id = this.gameId;
        int source = this.source;
        viewModel.status.setValue(1);
        Job job = viewModel.loadJob;
        if (job != null) {
            ItemUtils.cancel(job, null, 1, null);
        }
        viewModel.loadJob = ItemUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new LoadDetailCoroutine(viewModel, id, source, null), 3, null);
    }

    public final void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }
}
