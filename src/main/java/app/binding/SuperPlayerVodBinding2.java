/*
 * Binds a video player layout whose RelativeLayout root holds a TXCloudVideoView, three controller
 * views typed FloatPlayer, FullScreenPlayer and WindowPlayer, and a DanmuView. inflate builds the
 * layout and always goes through bind. bind looks up the five children in a fixed order and either
 * returns a binding holding all of them or throws, naming the first missing id. All three
 * controller views are required, so every binding carries each of them at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.FloatPlayer;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.FullScreenPlayer;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.player.WindowPlayer;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.DanmuView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code superplayer_vod_view} layout.
 */
public final class SuperPlayerVodBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TXCloudVideoView videoView;

    @NonNull
    public final FloatPlayer floatPlayer;

    @NonNull
    public final FullScreenPlayer fullScreenPlayer;

    @NonNull
    public final WindowPlayer windowPlayer;

    @NonNull
    public final DanmuView danmuView;

    public SuperPlayerVodBinding2(@NonNull RelativeLayout rootLayout,
            @NonNull TXCloudVideoView videoView, @NonNull FloatPlayer floatPlayer,
            @NonNull FullScreenPlayer fullScreenPlayer, @NonNull WindowPlayer windowPlayer,
            @NonNull DanmuView danmuView) {
        this.rootLayout = rootLayout;
        this.videoView = videoView;
        this.floatPlayer = floatPlayer;
        this.fullScreenPlayer = fullScreenPlayer;
        this.windowPlayer = windowPlayer;
        this.danmuView = danmuView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SuperPlayerVodBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperPlayerVodBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; the root is added by hand afterwards, so the
        // returned view is the player root and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.superplayer_vod_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperPlayerVodBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookup order is the cloud video view, the float, large and small controllers, then the
        // danmuku view; with the float controller and the danmuku view both absent, the error
        // names superplayer_controller_float.
        missingId: {
            id = R.id.superplayer_cloud_video_view;
            // Each lookup result is assigned to a typed local, so a view at this id whose class
            // differs from the declared type fails with ClassCastException and does not take the
            // missing-id path.
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.superplayer_controller_float;
            FloatPlayer floatPlayer = ViewBindings.findChildViewById(rootView, id);
            if (floatPlayer == null) {
                break missingId;
            }

            id = R.id.superplayer_controller_large;
            FullScreenPlayer fullScreenPlayer = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenPlayer == null) {
                break missingId;
            }

            id = R.id.superplayer_controller_small;
            WindowPlayer windowPlayer = ViewBindings.findChildViewById(rootView, id);
            if (windowPlayer == null) {
                break missingId;
            }

            id = R.id.superplayer_danmuku_view;
            DanmuView danmuView = ViewBindings.findChildViewById(rootView, id);
            if (danmuView == null) {
                break missingId;
            }

            // The RelativeLayout root cast runs only after all five lookups succeed.
            return new SuperPlayerVodBinding2((RelativeLayout) rootView, videoView, floatPlayer,
                    fullScreenPlayer, windowPlayer, danmuView);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
