package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * View binding for card_v2_loading1.
 */
public final class CardV2LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView v1;
    @NonNull
    public final View v10;
    @NonNull
    public final View v11;
    @NonNull
    public final View v12;
    @NonNull
    public final RoundImageView v13;
    @NonNull
    public final View v14;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    @NonNull
    public final View v5;
    @NonNull
    public final RoundImageView v7;
    @NonNull
    public final View v8;
    @NonNull
    public final View v9;

    public CardV2LoadingBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView v1, @NonNull View v10, @NonNull View v11,
                                 @NonNull View v12, @NonNull RoundImageView v13, @NonNull View v14, @NonNull View v2,
                                 @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull RoundImageView v7, @NonNull View v8,
                                 @NonNull View v9) {
        // This binding names its root field rootView rather than root, so callers use that name or
        // getRoot().
        this.rootView = rootView;
        this.v1 = v1;
        this.v10 = v10;
        this.v11 = v11;
        this.v12 = v12;
        this.v13 = v13;
        this.v14 = v14;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.v7 = v7;
        this.v8 = v8;
        this.v9 = v9;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CardV2LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CardV2LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource card_v2_loading1 is inflated detached, and bind is given its own
        // root.
        View root = inflater.inflate(R.layout.card_v2_loading1, parent, false);
        // This throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Find child views by id to create an instance of CardV2LoadingBinding.
     *
     * @param rootView Root view.
     * @return The binding for the given root view.
     * @throws NullPointerException if a required child view is missing from the root.
     */
    @NonNull
    public static CardV2LoadingBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it holds the id that was not found.
        int id;
        missingId:
        {
            // Lookups run in the order v1, v10 to v14, v2 to v5, then v7 to v9, with no v6. When
            // several views are missing, the first one in this order is reported.
            id = R.id.v1;
            RoundImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break missingId;

            id = R.id.v10;
            View v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) break missingId;

            id = R.id.v11;
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) break missingId;

            id = R.id.v12;
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) break missingId;

            // v13, like v1 and v7, is typed RoundImageView. A view of another type under that id
            // would fail the assignment rather than return null.
            id = R.id.v13;
            RoundImageView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) break missingId;

            id = R.id.v14;
            View v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) break missingId;

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break missingId;

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break missingId;

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) break missingId;

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) break missingId;

            id = R.id.v7;
            RoundImageView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) break missingId;

            id = R.id.v8;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) break missingId;

            id = R.id.v9;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) break missingId;

            // The constructor takes the views in the same order as the lookups, not numeric order,
            // so arguments must be added in matching positions. The cast requires a LinearLayout
            // root.
            return new CardV2LoadingBinding((LinearLayout) rootView, v1, v10, v11, v12, v13, v14, v2, v3, v4, v5, v7, v8, v9);
        }

        // Missing required view encountered.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing v9 gives "Missing required view with ID: package:id/v9".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
