/*
 * Shows the bottom bar of the music player: track name, musician and duration, a play/pause
 * button, a circular progress view, and a platter image that spins while music plays. On attach,
 * bindMusicService adds this bar's playerListener to MusicPlayerManager's shared list of weak
 * references. It registers the manager's service callback once, then starts and binds
 * MusicPlayerService through the hosting activity; onDetachedFromWindow undoes these steps.
 * Playback state reaches the bar through playerListener, which switches the icon, the rotation and
 * the loading spinner. The player state used here sits in static fields of MusicPlayerManager,
 * which every bar instance shares.
 */
package com.brimemex.dls.marble.moudle.music.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.player.MusicPlayerService;

import e0.o.v;
import e0.y.w;

import shared.app.base.core.lib.track.Tracker;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import shared.app.base.core.module.music.player.MusicPlayerManager;
import app.knowledge.detail.PlayerStateListener;
import shared.app.base.core.module.music.ui.fragment.BaseMusicFragment;
import shared.app.base.core.module.music.ui.fragment.FragmentController;
import com.bratelor.dls.marble.bean.Music;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MusicControlBar extends ConstraintLayout {
    public FragmentController fragmentControl = null;
    public Music musicInfo = null;
    /**
     * Returned by getCurrentMusicLiveData; nothing in this class writes to it.
     */
    public v<MusicItem> musicLiveData = new v<>();
    public ObjectAnimator rotateAnimator;
    /**
     * Set by bindMusicService after a successful bind and cleared in onDetachedFromWindow. Null
     * means this bar holds no service connection.
     */
    public MusicPlayerManager.ServiceBinding serviceBinding;
    public View playContainer;
    public CircleGradientProgressView progressView;
    public MarqueeTextView musicNameView;
    public TextView musicianView;
    public TextView durationView;
    public ImageView platterImage;
    public ImageView playImage;

    public MusicControlBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public MusicControlBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MusicControlBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.layout_music_control_bar, this, true);
        this.playContainer = findViewById(R.id.playContainer);
        this.platterImage = findViewById(R.id.img_platter);
        this.progressView = findViewById(R.id.progressView);
        this.playImage = findViewById(R.id.img_play);
        this.musicNameView = findViewById(R.id.tv_musicName);
        this.musicianView = findViewById(R.id.tv_musician);
        this.durationView = findViewById(R.id.tv_duration);
        // Tracks the click as "suspend" while music plays and as "show" otherwise, then toggles
        // playback. Tracking comes first so that the action matches the state the user saw.
        // Playback is left alone while MusicPlayerManager.service is still null.
        this.playContainer.setOnClickListener(view -> {
            FragmentController controller = MusicControlBar.this.fragmentControl;
            if (controller != null) {
                BaseMusicFragment page = controller.getTopFragment();
                String action = MusicPlayerManager.isPlaying() ? "suspend" : "show";
                Tracker.INSTANCE.trackClick(page, "bottomBar", action, new String[0]);
            }
            if (MusicPlayerManager.isPlaying()) {
                try {
                    if (MusicPlayerManager.service != null)
                        MusicPlayerManager.service.pause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (MusicPlayerManager.service != null)
                        MusicPlayerManager.service.play();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        // An empty listener still makes the bar clickable. Taps outside playContainer are
        // therefore consumed here instead of reaching the views beneath.
        setOnClickListener(view -> {

        });
        // One full turn of the platter takes 3500 ms at constant speed. Repeat count -1 is
        // ObjectAnimator.INFINITE and repeat mode 1 is RESTART, so each turn starts again from 0
        // degrees.
        this.rotateAnimator = ObjectAnimator.ofFloat(this.platterImage, "rotation", 0.0f, 360.0f);
        this.rotateAnimator.setDuration(3500);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setRepeatMode(1);
        // Pausing an animator that has never started has no effect, so this call only sets the
        // play icon. The first playing state later reaches start().
        showPausedState();
        // musicInfo is still null at this point, so this call clears the three text views.
        setMusicInfoUIInternal(this.musicInfo);
    }

    /**
     * Static entry points that forward to the private setters. playerListener uses updateProgress,
     * and both do nothing while their target view is null.
     */
    public static void updateMusicInfo(MusicControlBar musicControlBar, Music music) {
        musicControlBar.setMusicInfoUIInternal(music);
    }

    public static void updateProgress(MusicControlBar musicControlBar, int progress) {
        musicControlBar.setProgressInternal(progress);
    }

    private void setMusicInfoUIInternal(Music music) {
        MarqueeTextView marqueeTextView = this.musicNameView;
        if (marqueeTextView == null) {
            return;
        }
        // A null track blanks all three text views instead of leaving the previous track's text on
        // screen.
        if (music == null) {
            marqueeTextView.setText("");
            this.musicianView.setText("");
            this.durationView.setText("");
            return;
        }
        marqueeTextView.setText(music.name);
        this.musicianView.setText(music.musician);
        this.durationView.setText(music.duration);
    }

    private void setProgressInternal(int progress) {
        CircleGradientProgressView circleGradientProgressView = this.progressView;
        if (circleGradientProgressView == null) {
            return;
        }
        circleGradientProgressView.setProgress(progress);
    }

    public v<MusicItem> getCurrentMusicLiveData() {
        return this.musicLiveData;
    }

    public void playMusic(MusicItem musicItem) {
        if (musicItem == null) {
            return;
        }
        MusicPlayerManager.play(musicItem.toMusic(), true);
    }

    public void setDefaultMusic(MusicItem musicItem) {
        // The default track is stored in the manager's static field first, so it is kept even when
        // no service is bound. The service is told about it only while it is connected.
        Music music = MusicPlayerManager.defaultMusic = musicItem.toMusic();
        try {
            if (MusicPlayerManager.service != null) {
                MusicPlayerManager.service.setDefaultMusic(music);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setFragmentControl(FragmentController controller) {
        this.fragmentControl = controller;
    }

    public void setControlListener(ControlListener controlListener) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindMusicService();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Walks the shared list once and drops two kinds of reference: those whose listener has
        // already been collected, and the one pointing at this bar's listener.
        PlayerStateListener listener = this.playerListener;
        Iterator<WeakReference<PlayerStateListener>> iterator = MusicPlayerManager.listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<PlayerStateListener> reference = iterator.next();
            if (reference.get() == null) {
                iterator.remove();
            } else if (reference.get().equals(listener)) {
                iterator.remove();
            }
        }
        // When no listeners remain, the shared service callback is unregistered and
        // callbackRegistered is reset. The next bindMusicService then registers the callback
        // again.
        if (MusicPlayerManager.listeners.size() == 0) {
            try {
                if (MusicPlayerManager.service != null) {
                    MusicPlayerManager.service.unregisterCallback();
                    MusicPlayerManager.callbackRegistered = false;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        MusicPlayerManager.ServiceBinding binding = this.serviceBinding;
        if (binding != null) {
            if (binding != null) {
                ContextWrapper contextWrapper = binding.wrapper;
                // The connection is removed from the map before unbinding, so a later
                // bindMusicService finds no entry for this wrapper and binds afresh. service is
                // cleared only once the map is empty, because other entries may still rely on it.
                MusicPlayerManager.PlayerServiceConnection connection = MusicPlayerManager.connections.remove(contextWrapper);
                if (connection != null) {
                    Log.d("20191014", "unbindService");
                    contextWrapper.unbindService(connection);
                    if (MusicPlayerManager.connections.isEmpty()) {
                        MusicPlayerManager.service = null;
                    }
                }
            }
            this.serviceBinding = null;
        }
    }

    public PlayerStateListener playerListener = new PlayerStateListener() {
        // Prepared and playing shows the pause icon and resumes or starts the rotation; prepared
        // but not playing shows the paused state. When not prepared, the loading spinner starts
        // while the manager reports preparing; otherwise any spinner is cleared.
        public void onStateChanged(boolean prepared, boolean playing) {
            if (prepared) {
                MusicControlBar.resetProgressView(MusicControlBar.this);
                if (playing) {
                    MusicControlBar musicControlBar = MusicControlBar.this;
                    ImageView imageView = musicControlBar.playImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.music_pause_bar);
                        // resume() continues from the angle where the rotation paused. start() is
                        // needed for the first play, because an animator that never ran is not
                        // paused and resume() does nothing on it.
                        if (musicControlBar.rotateAnimator.isPaused()) {
                            musicControlBar.rotateAnimator.resume();
                        } else {
                            musicControlBar.rotateAnimator.start();
                        }
                    }
                } else {
                    MusicControlBar.this.showPausedState();
                }
            } else if (MusicPlayerManager.isPreparing()) {
                CircleGradientProgressView circleGradientProgressView = MusicControlBar.this.progressView;
                if (circleGradientProgressView != null) {
                    circleGradientProgressView.startLoading();
                }
            } else {
                MusicControlBar.resetProgressView(MusicControlBar.this);
            }
        }

        public void onCompleted() {
        }

        public void onProgressChanged(int progress) {
        }

        // A playback error also sets the progress ring back to 0.
        public void onError() {
            w.p("播放失败");
            MusicControlBar.updateProgress(MusicControlBar.this, 0);
        }
    };

    public void bindMusicService() {
        if (getContext() != null) {
            PlayerStateListener listener = this.playerListener;
            // containsListener keeps duplicates out of the shared list when the bar is attached
            // more than once.
            if (!containsListener(listener)) {
                MusicPlayerManager.listeners.add(new WeakReference<>(listener));
            }
            // All listeners share one callback, and it is registered at most once. If the service
            // is not connected yet, the flag stays false and registration is tried again on the
            // next attach.
            if (!MusicPlayerManager.callbackRegistered) {
                try {
                    if (MusicPlayerManager.service != null) {
                        MusicPlayerManager.service.registerCallback(MusicPlayerManager.serviceCallback);
                        MusicPlayerManager.callbackRegistered = true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            MusicPlayerManager.ServiceBinding binding = this.serviceBinding;
            Context context = getContext();
            // A new bind happens in two cases: this bar holds no binding, or its wrapper's
            // connection has been removed from the shared map.
            if (binding == null || !MusicPlayerManager.connections.containsKey(binding.wrapper)) {
                // Requires the view to have an Activity context. The cast sits outside the try, so
                // any other context type throws ClassCastException here.
                Activity activity = (Activity) context;
                Activity parent = activity.getParent();
                // A child activity binds through its parent
                if (parent != null) {
                    activity = parent;
                }
                try {
                    ContextWrapper wrapper = new ContextWrapper(activity);
                    // Bind flags of 0 do not create the service, so startService runs first to
                    // make sure the service exists before binding.
                    wrapper.startService(new Intent(wrapper, MusicPlayerService.class));
                    MusicPlayerManager.PlayerServiceConnection connection =
                            new MusicPlayerManager.PlayerServiceConnection(null, wrapper.getApplicationContext());
                    if (wrapper.bindService(new Intent().setClass(wrapper, MusicPlayerService.class), connection, 0)) {
                        MusicPlayerManager.connections.put(wrapper, connection);
                        binding = new MusicPlayerManager.ServiceBinding(wrapper);
                    } else {
                        // A failed bind, or an exception in the try block, leaves binding null,
                        // which makes the next attach try again.
                        binding = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    binding = null;
                }
            }
            this.serviceBinding = binding;
        }
    }

    private static boolean containsListener(PlayerStateListener listener) {
        for (WeakReference<PlayerStateListener> reference : MusicPlayerManager.listeners) {
            // Cleared references return null, and equals(null) is false, so collected listeners
            // never match.
            if (listener.equals(reference.get())) {
                return true;
            }
        }
        return false;
    }

    public final void showPausedState() {
        if (this.playImage != null) {
            this.playImage.setImageResource(R.drawable.music_play_bar);
            this.rotateAnimator.pause();
        }
    }

    /**
     * Resets progress only while the loading spinner is showing. A ring that is already showing
     * progress is left as it is.
     */
    public static void resetProgressView(MusicControlBar musicControlBar) {
        CircleGradientProgressView circleGradientProgressView = musicControlBar.progressView;
        if (circleGradientProgressView != null && circleGradientProgressView.isLoading()) {
            musicControlBar.progressView.stopLoading();
            musicControlBar.progressView.setProgress(0);
        }
    }

    public interface ControlListener {

    }
}
