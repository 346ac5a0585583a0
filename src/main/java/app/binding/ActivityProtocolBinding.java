/*
 * Gives typed access to the eight views of the activity_protocol layout, a logo, six text views
 * and a plain view, along with the ConstraintLayout root. The path runs from inflate, which builds
 * the tree, to bind, which finds each child by ID in a fixed order and then calls the constructor.
 * A caller holding an already inflated tree can call bind directly. If any child is absent, no
 * instance is created and an exception names that child's resource.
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

/**
 * An instance exists only after bind has found every child, so code using it can read the fields
 * without null checks.
 */
public final class ActivityProtocolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvHello;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Typed only as View, because nothing beyond the base class is needed from this element.
     */
    @NonNull
    public final View viewDot1;

    public ActivityProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvAgree, @NonNull TextView tvHello, @NonNull TextView tvProtocol,
            @NonNull TextView tvReject, @NonNull TextView tvTip1, @NonNull TextView tvWelcome,
            @NonNull View viewDot1) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvAgree = tvAgree;
        this.tvHello = tvHello;
        this.tvProtocol = tvProtocol;
        this.tvReject = tvReject;
        this.tvTip1 = tvTip1;
        this.tvWelcome = tvWelcome;
        this.viewDot1 = viewDot1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating a detached tree, for example for a screen that will set the root as
     * its content itself.
     */
    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in the inflater call, so a parent contributes only layout params.
        // When attachToParent is true the view is added afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtocolBinding bind(@NonNull View rootView) {
        // The labeled block acts as a single failure exit. Each lookup stores its ID in id before
        // searching, so a break leaves the ID of the first absent view there for the message
        // below.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_hello;
            TextView tvHello = ViewBindings.findChildViewById(rootView, id);
            if (tvHello == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            // The ID names here differ from the field names, such as tv_tip_1 for tvTip1. A change
            // to the layout's ID changes only this lookup, not the field.
            id = R.id.tv_tip_1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            id = R.id.view_dot_1;
            View viewDot1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDot1 == null) {
                break missingId;
            }

            // Unchecked cast: the layout's root must be a ConstraintLayout, or this line throws
            // ClassCastException.
            return new ActivityProtocolBinding((ConstraintLayout) rootView, ivLogo, tvAgree,
                    tvHello, tvProtocol, tvReject, tvTip1, tvWelcome, viewDot1);
        }
        // Runs only after a break. getResourceName turns the stored ID into a readable name, so a
        // layout lacking tv_reject, for example, reports that ID's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
