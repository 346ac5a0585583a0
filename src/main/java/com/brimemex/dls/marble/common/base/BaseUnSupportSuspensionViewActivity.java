/*
 * Replaces BaseActivity's empty default, so onResume passes TTSView and AudioPlayBar to
 * SuspensionManager.hideViewsExcept.
 */
package com.brimemex.dls.marble.common.base;

import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar;
import com.brimemex.dls.marble.moudle.suspension.SuspensionView;
import com.brimemex.dls.marble.moudle.tts.TTSView;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import app.music.player.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

@StabilityInferred(parameters = 2)
public abstract class BaseUnSupportSuspensionViewActivity<T extends ViewBinding> extends BaseViewBindActivity<T> {

    @NotNull
    @Override
    public List<Class<? extends SuspensionView>> unSupportSuspensionView() {
        List<Class<? extends SuspensionView>> list = new ArrayList<>();
        list.add(TTSView.class);
        list.add(AudioPlayBar.class);
        // This runs on every call, so the music player service is released each time BaseActivity
        // resumes the activity.
        MusicPlayer.releaseService();
        return list;
    }
}
