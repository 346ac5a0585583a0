/*
 * A full-screen host activity for FutureGameFragment. It uses activity_future_game, makes the
 * window immersive, puts the fragment into fl_container, and pauses the shared video player
 * whenever the activity pauses.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.fragmentation.SupportActivity;

import app.shared.core.lib.module.future.game.ui.FutureGameFragment;
import app.shared.core.lib.module.video.player.VideoPlayerManager;
import app.tools.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FutureGameActivity extends SupportActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Starts this activity with no extras.
     */
    public static final void actionStart(Context context) {
        context.startActivity(new Intent(context, FutureGameActivity.class));
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_future_game;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle bundle) {
        ScreenUtils.setImmersive(getWindow());
        // The fragment is added only when none is found, so a recreated activity whose fragment
        // was restored does not get a second copy.
        if (findFragment(FutureGameFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new FutureGameFragment());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().pause();
    }
}
