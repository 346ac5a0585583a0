/*
 * Inflates a layout holding a PointSeekBar and seven image and text views, and binds them with its
 * root into final fields. inflate creates the tree and passes it to bind, which resolves each
 * child by id in a fixed order. The first child that is missing raises a NullPointerException
 * naming its resource. The root is bound twice, as rootView and as controlLayout, so both fields
 * refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;

public final class LayoutCastControlPortraitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PointSeekBar castProgressBar;

    @NonNull
    public final ImageView ivCastBack;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Refers to the same object as rootView, since bind fills it from the root rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final TextView tvEndCast;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSwitchDevice;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Takes rootView and controlLayout as separate parameters, though bind passes the same view
     * for both.
     */
    public LayoutCastControlPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull PointSeekBar castProgressBar,
            @NonNull ImageView ivCastBack,
            @NonNull ImageView ivPlay,
            @NonNull ConstraintLayout controlLayout,
            @NonNull TextView tvEndCast,
            @NonNull TextView tvResolution,
            @NonNull TextView tvStatus,
            @NonNull TextView tvSwitchDevice,
            @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.castProgressBar = castProgressBar;
        this.ivCastBack = ivCastBack;
        this.ivPlay = ivPlay;
        this.controlLayout = controlLayout;
        this.tvEndCast = tvEndCast;
        this.tvResolution = tvResolution;
        this.tvStatus = tvStatus;
        this.tvSwitchDevice = tvSwitchDevice;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCastControlPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCastControlPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root, which bind requires. The
        // parent, if any, only supplies layout params before addView attaches the root explicitly.
        View root = inflater.inflate(R.layout.layout_cast_control_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCastControlPortraitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.cast_progress_bar;
            // findChildViewById searches only below the root. The first null breaks out of the
            // block with id still naming this view for the error message.
            PointSeekBar castProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (castProgressBar == null) {
                break missingId;
            }

            id = R.id.iv_cast_back;
            ImageView ivCastBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCastBack == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // Taken straight from the root with no id lookup, because findChildViewById does not
            // match the root view itself. This step therefore never leads to the missing-view
            // error.
            ConstraintLayout controlLayout = (ConstraintLayout) rootView;

            id = R.id.tv_end_cast;
            TextView tvEndCast = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCast == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_switch_device;
            TextView tvSwitchDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchDevice == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            // This is the last lookup. If it fails, every earlier view was found, and the
            // exception names tv_video_time.
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            return new LayoutCastControlPortraitBinding((ConstraintLayout) rootView, castProgressBar,
                    ivCastBack, ivPlay, controlLayout, tvEndCast, tvResolution, tvStatus,
                    tvSwitchDevice, tvVideoTime);
        }
        // id holds the value from the lookup that failed, and getResourceName turns it into the
        // full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
