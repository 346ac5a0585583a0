/*
 * Hosts the music fragments and serves as their MusicFragmentCallback. Fragments call this
 * activity to open a fragment on top, close the top one, or hand a song list to TtsDataManager for
 * playback. initDatas caches the fragment manager, and openFragment, closeFragment and
 * findMusicFragment read that cached manager, so it must run before any of them. initViews makes
 * the status bar transparent and passes the launch intent to MusicNavigator, which decides what is
 * shown. The back key is handled first by the player, then by a visible video card, and only then
 * by the default behaviour.
 */
package com.brimemex.dls.marble.moudle.music.ui;

import app.binding.MusicActivityBinding;
import app.util.BarUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.Nullable;

import channel.entrance.ChannelEntranceManager;

import com.bratelor.dls.marble.bean.Music;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseViewBindActivity;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicFragmentCallback;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator;
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager;

import app.video.state.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 有声聚合页
 **/
public class MusicActivity extends BaseViewBindActivity<MusicActivityBinding> implements MusicFragmentCallback {

    public FragmentManager fragmentManager = null;
    public FrameLayout contentContainer;

    public final MusicNavigator presenter = new MusicNavigator();

    /**
     * Records the channel click before starting the activity through MusicNavigator.
     */
    public static void actionStart(Context context) {
        ChannelEntranceManager.INSTANCE.recordClick(ChannelEnum.AllMusic);
        MusicNavigator.start(context);
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        contentContainer = bind.content;

        BarUtils.makeStatusBarTransparent(getWindow());

        presenter.handleIntent(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The player consumes the back press first, for example to leave full screen, and nothing
        // else runs when it returns true.
        if (PlayerManager.getInstance().handleBackPress()) {
            return;
        }
        // A visible video fragment only has its card dismissed; the activity stays open.
        HomeVideoFragment videoFragment = (HomeVideoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_video);
        if (videoFragment != null && !videoFragment.isHidden()) {
            videoFragment.dismissCard();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MusicBaseFragment getMusicFragment() {
        return findMusicFragment(0);
    }

    @Override
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // New fragments are placed over the topmost MusicBaseFragment. If there is none, nothing
        // is committed and the requested fragment is never shown.
        MusicBaseFragment curFragment = findMusicFragment(0);
        if (curFragment != null) {
            // Capping the hidden fragment at STARTED stops it from staying RESUMED under the new
            // one. Adding to the back stack lets closeFragment's popBackStack undo both the hide
            // and the add.
            transaction.hide(curFragment)
                    .add(R.id.fragmentContainer, fragment)
                    .setMaxLifecycle(curFragment, Lifecycle.State.STARTED)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void closeFragment() {
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        // A count of zero or less finishes the activity. Any other count pops the back stack.
        if (fragmentCount <= 0) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void playMusicList(List<MusicItem> playList, int startIndex, boolean autoPlay, String parkName) {
        // A null or empty list is ignored, so TtsDataManager is never given an empty queue.
        if (playList == null || playList.isEmpty()) {
            return;
        }
        ArrayList<Music> list = new ArrayList<>();
        for (MusicItem item : playList) {
            list.add(item.toMusic());
        }
        // startIndex and autoPlay are passed through unchecked, together with parkName, which
        // MusicItemAdapter supplies as its sourceName.
        TtsDataManager.INSTANCE.setMusic(list, startIndex, autoPlay, parkName);
    }

    /**
     * Walks getFragments from the end, first skipping lastCount entries, and returns the last
     * MusicBaseFragment it finds. For [music A, music B, other C], lastCount 0 starts at C, skips
     * it and returns B. A lastCount as large as the list returns null.
     */
    public final MusicBaseFragment findMusicFragment(int lastCount) {
        final List<Fragment> fragments = fragmentManager.getFragments();
        final int size = fragments.size();
        if (size > 0) {
            for (int i = size - 1 - lastCount; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof MusicBaseFragment) {
                    return (MusicBaseFragment) fragment;
                }
            }
        }
        return null;
    }

}
