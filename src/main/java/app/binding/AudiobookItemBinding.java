/*
 * Holds typed references to the root ConstraintLayout and nine id-bearing children of the
 * item_audiobook_itemlist layout. Callers get an instance either from inflate, which builds the
 * view tree and hands it to bind, or from bind on a tree they already have. bind resolves every
 * child once, so the final fields are fixed for the binding's lifetime, and a layout lacking any
 * of the nine ids yields a NullPointerException instead of a binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class AudiobookItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View cover;

    @NonNull
    public final ImageView imgFree;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final TextView txtElapse;

    @NonNull
    public final TextView txtSerialNum;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtUpdateTime;

    /**
     * Stores the given views without lookup or null checks; bind is the path that verifies every
     * child exists.
     */
    public AudiobookItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
            @NonNull ImageView imgFree, @NonNull ImageView imgPlay,
            @NonNull LottieAnimationView lottieAnim, @NonNull TextView txtDuration,
            @NonNull TextView txtElapse, @NonNull TextView txtSerialNum,
            @NonNull TextView txtTitle, @NonNull TextView txtUpdateTime) {
        this.rootView = rootView;
        this.cover = cover;
        this.imgFree = imgFree;
        this.imgPlay = imgPlay;
        this.lottieAnim = lottieAnim;
        this.txtDuration = txtDuration;
        this.txtElapse = txtElapse;
        this.txtSerialNum = txtSerialNum;
        this.txtTitle = txtTitle;
        this.txtUpdateTime = txtUpdateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudiobookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudiobookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_audiobook_itemlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudiobookItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is assigned before each lookup, so after a break it holds the id whose lookup
        // returned null. Reaching the return means all nine were found. With several ids absent,
        // only the first in this fixed order is reported.
        missingId: {
            id = R.id.cover;
            // findChildViewById returns null when no view below rootView has the id; the generic
            // result is cast to the declared type, so a view of another class fails with
            // ClassCastException rather than being reported missing.
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.img_free;
            ImageView imgFree = ViewBindings.findChildViewById(rootView, id);
            if (imgFree == null) {
                break missingId;
            }

            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.txt_duration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txt_elapse;
            TextView txtElapse = ViewBindings.findChildViewById(rootView, id);
            if (txtElapse == null) {
                break missingId;
            }

            id = R.id.txt_serialNum;
            TextView txtSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (txtSerialNum == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_updateTime;
            TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtUpdateTime == null) {
                break missingId;
            }

            // The root cast happens only after all lookups pass, so a missing child is reported
            // before a wrong root type.
            return new AudiobookItemBinding((ConstraintLayout) rootView, cover, imgFree, imgPlay,
                    lottieAnim, txtDuration, txtElapse, txtSerialNum, txtTitle, txtUpdateTime);
        }
        // Example: if txt_elapse is absent, the five lookups before it succeed, id still equals
        // R.id.txt_elapse, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
