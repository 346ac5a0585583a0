/*
 * Binds the news video player fragment layout, whose root is a VideoHolderConstraintLayout, to
 * typed fields for the player surface, the gesture and progress overlays, the control bars and the
 * text labels. Both inflate overloads inflate the layout and pass the result to bind. bind
 * searches for twenty-two child ids in a fixed order, casts the root partway through, and throws
 * on the first id it cannot find. The loading include is wrapped in its own
 * VideoPlayLoadingBinding. The root view is stored twice, as rootLayout and as rootLayoutAlias,
 * and both point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentNewsVideoPlayBinding implements ViewBinding {
    @NonNull
    public final VideoHolderConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView casterFragmentContainer;

    /**
     * A ConstraintLayout Group: it draws nothing itself and is used to control the visibility of
     * the views it references together.
     */
    @NonNull
    public final Group controlBar;

    /**
     * The same object as rootLayout. bind casts rootView into a local and passes that local here,
     * while rootLayout receives a second cast of the same rootView.
     */
    @NonNull
    public final VideoHolderConstraintLayout rootLayoutAlias;

    @NonNull
    public final FrameLayout flVideoPlayer;

    @NonNull
    public final ImageView ivBackToHome;

    @NonNull
    public final ImageView ivCast;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * A nested binding built from the view whose id is taken from com.folioreader.R, not from the
     * app's R.
     */
    @NonNull
    public final VideoPlayLoadingBinding loadingLayout;

    @NonNull
    public final PointSeekBar progressBar;

    @NonNull
    public final RecyclerView recyclerviewTop;

    @NonNull
    public final TXCloudVideoView superplayerCloudVideoView;

    @NonNull
    public final VolumeBrightnessProgressLayout superplayerGestureProgress;

    @NonNull
    public final VideoProgressLayout superplayerVideoProgressLayout;

    @NonNull
    public final TextView tvChangeQuality;

    @NonNull
    public final TextView tvChangeSpeed;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final ImageView videoPlayPause;

    /**
     * Assigns every field from its parameter without validation. When the object is built through
     * bind, rootLayout and rootLayoutAlias receive the same view.
     */
    public FragmentNewsVideoPlayBinding(@NonNull VideoHolderConstraintLayout rootLayout,
            @NonNull FragmentContainerView casterFragmentContainer,
            @NonNull Group controlBar,
            @NonNull VideoHolderConstraintLayout rootLayoutAlias,
            @NonNull FrameLayout flVideoPlayer, @NonNull ImageView ivBackToHome,
            @NonNull ImageView ivCast, @NonNull ImageView ivVideoCover,
            @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llTop,
            @NonNull VideoPlayLoadingBinding loadingLayout, @NonNull PointSeekBar progressBar,
            @NonNull RecyclerView recyclerviewTop,
            @NonNull TXCloudVideoView superplayerCloudVideoView,
            @NonNull VolumeBrightnessProgressLayout superplayerGestureProgress,
            @NonNull VideoProgressLayout superplayerVideoProgressLayout,
            @NonNull TextView tvChangeQuality, @NonNull TextView tvChangeSpeed,
            @NonNull TextView tvSubject, @NonNull TextView tvTips, @NonNull TextView tvTitle,
            @NonNull TextView tvUserId, @NonNull TextView tvVideoTime,
            @NonNull ImageView videoPlayPause) {
        this.rootLayout = rootLayout;
        this.casterFragmentContainer = casterFragmentContainer;
        this.controlBar = controlBar;
        this.rootLayoutAlias = rootLayoutAlias;
        this.flVideoPlayer = flVideoPlayer;
        this.ivBackToHome = ivBackToHome;
        this.ivCast = ivCast;
        this.ivVideoCover = ivVideoCover;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.recyclerviewTop = recyclerviewTop;
        this.superplayerCloudVideoView = superplayerCloudVideoView;
        this.superplayerGestureProgress = superplayerGestureProgress;
        this.superplayerVideoProgressLayout = superplayerVideoProgressLayout;
        this.tvChangeQuality = tvChangeQuality;
        this.tvChangeSpeed = tvChangeSpeed;
        this.tvSubject = tvSubject;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUserId = tvUserId;
        this.tvVideoTime = tvVideoTime;
        this.videoPlayPause = videoPlayPause;
    }

    @NonNull
    @Override
    public VideoHolderConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewsVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from a container, and the caller must
        // add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated layout's own top view, which bind
        // casts. Passing true would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.fragment_news_video_play, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsVideoPlayBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.caster_fragment_container;
            FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (casterFragmentContainer == null) {
                break missingId;
            }

            id = R.id.controlBar;
            Group controlBar = ViewBindings.findChildViewById(rootView, id);
            if (controlBar == null) {
                break missingId;
            }

            // Cast between the lookups, so a root that is not a VideoHolderConstraintLayout fails
            // here. This local later becomes rootLayoutAlias.
            VideoHolderConstraintLayout rootLayout = (VideoHolderConstraintLayout) rootView;

            id = R.id.fl_video_player;
            FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoPlayer == null) {
                break missingId;
            }

            id = R.id.iv_back_to_home;
            ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
            if (ivBackToHome == null) {
                break missingId;
            }

            id = R.id.iv_cast;
            ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
            if (ivCast == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The loading include's id comes from com.folioreader.R, so the layout must use that
            // id for this lookup to succeed.
            id = com.folioreader.R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Wraps the include before the remaining lookups; anything this nested bind throws
            // leaves the method directly, without the missing-id message.
            VideoPlayLoadingBinding binding__loading = VideoPlayLoadingBinding.bind(loading);

            id = R.id.progress_bar;
            PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerview_top;
            RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewTop == null) {
                break missingId;
            }

            id = R.id.superplayer_cloud_video_view;
            TXCloudVideoView superplayerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
            if (superplayerCloudVideoView == null) {
                break missingId;
            }

            id = R.id.superplayer_gesture_progress;
            VolumeBrightnessProgressLayout superplayerGestureProgress = ViewBindings.findChildViewById(rootView, id);
            if (superplayerGestureProgress == null) {
                break missingId;
            }

            id = R.id.superplayer_video_progress_layout;
            VideoProgressLayout superplayerVideoProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (superplayerVideoProgressLayout == null) {
                break missingId;
            }

            id = R.id.tv_change_quality;
            TextView tvChangeQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeQuality == null) {
                break missingId;
            }

            id = R.id.tv_change_speed;
            TextView tvChangeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeSpeed == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Like loading, this id is taken from com.folioreader.R instead of the app's own R
            // class.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_userId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.video_play_pause;
            ImageView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayPause == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and the earlier local fills the
            // fourth, so rootLayout and rootLayoutAlias end up holding the same view.
            return new FragmentNewsVideoPlayBinding((VideoHolderConstraintLayout) rootView,
                    casterFragmentContainer, controlBar, rootLayout, flVideoPlayer, ivBackToHome,
                    ivCast, ivVideoCover, llBottom, llTop, binding__loading, progressBar,
                    recyclerviewTop, superplayerCloudVideoView, superplayerGestureProgress,
                    superplayerVideoProgressLayout, tvChangeQuality, tvChangeSpeed, tvSubject,
                    tvTips, tvTitle, tvUserId, tvVideoTime, videoPlayPause);
        }
        // Resolves the failing id to its full package:type/entry name; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The absence of a required view is reported as a NullPointerException rather than as a
        // dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
