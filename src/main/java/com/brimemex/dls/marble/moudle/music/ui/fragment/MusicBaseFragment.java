/*
 * Base fragment for the music screens. It implements the music contract's view by forwarding each
 * loaded result, with this fragment as target, to MusicDataDispatcher. It also supplies shared
 * screen handling: an error view whose retry calls reloadData, access to the host activity as a
 * MusicFragmentCallback, light status bar icons applied on view setup and on every resume, and a
 * back-press hook. Subclasses override onBackPressed2 to act on back before the press is passed on
 * to the dispatcher's other handlers.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import presenter.MusicPresenter;
import app.util.BarUtils;

import musicdata.MusicContract;
import musicdata.MusicDataDispatcher;

import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import classification.MusicalClassificationBean;

import music.MusicAlbumItem;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicRanking;
import music.MusicianBillboardData;

import java.util.List;

public abstract class MusicBaseFragment extends BaseFragment implements music.contract.MusicContract.View {

    public int statusBarHeight;

    public MusicPresenter presenter = null;

    @Override
    public void onBannerLoaded(MusicBillboardData billboardData) {
        MusicDataDispatcher.onBannerLoaded(this, billboardData);
    }

    @Override
    public void onPageInfoLoaded(MusicianBillboardData musicianBillboardData) {
        MusicDataDispatcher.onPageInfoLoaded(this, musicianBillboardData);
    }

    @Override
    public void onMusicDetailLoaded(MusicDetailInfo musicDetailInfo) {
        MusicDataDispatcher.onMusicDetailLoaded(this, musicDetailInfo);
    }

    @Override
    public void onTopicLoaded(MusicalClassificationBean classification) {
        MusicDataDispatcher.onTopicLoaded(this, classification);
    }

    @Override
    public void onRankLoaded(List<MusicRanking.MusicRankItem> topicItems) {
        MusicDataDispatcher.onRankLoaded(this, topicItems);
    }

    @Override
    public void onItemsLoaded(List<MusicCategoryItem> items) {
        MusicDataDispatcher.onItemsLoaded(this, items);
    }

    @Override
    public void onHeaderLoaded(List<MusicBillboardItem> headerItems) {
        MusicDataDispatcher.onHeaderLoaded(this, headerItems);
    }

    @Override
    public void onMoreItemsLoaded(List<MusicItem> items, boolean hasMore) {
        MusicDataDispatcher.onMoreItemsLoaded(this, items, hasMore);
    }

    @Override
    public void onFooterLoaded(List<MusicCategoryItem> footerItems) {
        MusicDataDispatcher.onFooterLoaded(this, footerItems);
    }

    @Override
    public void onRefreshed(List<MusicItem> items, boolean hasMore) {
        MusicDataDispatcher.onRefreshed(this, items, hasMore);
    }

    @Override
    public void onErrorItemsLoaded(List<MusicAlbumItem> errorItems) {
        MusicDataDispatcher.onErrorItemsLoaded(this, errorItems);
    }

    /**
     * Builds a fresh error view on each call and installs it in the status handler before showing
     * it; its retry button reaches reloadData through onRetryClick.
     */
    public void showErrorView() {
        ErrorView errorView = new ErrorViewWithTopBar(getContext());
        errorView.setLoadingListener(this::onRetryClick);
        statusHandler.setErrorView(errorView);
        statusHandler.showError();
    }

    public final void onRetryClick(View view) {
        reloadData();
    }

    public MusicFragmentCallback getCallback() {
        // requireActivity throws if the fragment is detached, so this may only be called while
        // attached. A host that does not implement the callback yields null, which callers check.
        FragmentActivity activity = requireActivity();
        if (activity instanceof MusicFragmentCallback) {
            return (MusicFragmentCallback) activity;
        }

        return null;
    }

    /**
     * Empty by default; override to react to back before the press is passed on.
     */
    public void onBackPressed2() {
    }

    public void applyStatusBar() {
        BarUtils.setStatusBarLightIcons(mActivity.getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered against this fragment's lifecycle, so the callback only receives presses
        // while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling before re-dispatching lets the next enabled handler, or the activity
                // default, take the press; left enabled, the onBackPressed call would re-enter
                // this method. Nothing here re-enables it, so later presses skip onBackPressed2.
                this.setEnabled(false);
                onBackPressed2();
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    @MainThread
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Measured again each time the views are built, and kept in the field.
        statusBarHeight = BarUtils.getStatusBarHeight(getContext());
        // 防止点击穿透
        rootView.setClickable(true);
        rootView.setFocusable(true);

        applyStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so that returning to this fragment restores light status bar
        // icons even if another screen changed them.
        applyStatusBar();

    }
}
