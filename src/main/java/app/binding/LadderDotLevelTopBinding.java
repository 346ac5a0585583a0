/*
 * Builds a typed holder for the item_ladder_dot_level_top layout. inflate creates the layout, and
 * bind looks up eleven required children of a given root and wraps them, casting the root to
 * ConstraintLayout. Both inflate overloads end in bind, so a binding made through them always
 * comes from a full set of views found by id under one root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * View binding for item_ladder_dot_level_top.
 */
public final class LadderDotLevelTopBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind; getRoot returns it with its ConstraintLayout type,
     * so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;
    @NonNull
    public final ImageFilterView imgBackground;
    @NonNull
    public final ImageView imgPassOrFail;
    @NonNull
    public final ImageView ivTop;
    /**
     * space and space1 are plain Space views; they are bound like the others, and a missing one
     * fails bind just as a missing text view would.
     */
    @NonNull
    public final Space space;
    @NonNull
    public final Space space1;
    @NonNull
    public final TextView txtAccuracy;
    @NonNull
    public final TextView txtAccuracyDesc;
    @NonNull
    public final TextView txtCorrectAndTotal;
    @NonNull
    public final TextView txtCorrectAndTotalDesc;
    @NonNull
    public final TextView txtPassOrFail;

    /**
     * Stores the given views without checks; bind is the path that ensures each argument was found
     * under the root.
     */
    public LadderDotLevelTopBinding(@NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull ImageFilterView imgBackground,
            @NonNull ImageView imgPassOrFail,
            @NonNull ImageView ivTop,
            @NonNull Space space,
            @NonNull Space space1,
            @NonNull TextView txtAccuracy,
            @NonNull TextView txtAccuracyDesc,
            @NonNull TextView txtCorrectAndTotal,
            @NonNull TextView txtCorrectAndTotalDesc,
            @NonNull TextView txtPassOrFail) {
        this.root = root;
        this.divider = divider;
        this.imgBackground = imgBackground;
        this.imgPassOrFail = imgPassOrFail;
        this.ivTop = ivTop;
        this.space = space;
        this.space1 = space1;
        this.txtAccuracy = txtAccuracy;
        this.txtAccuracyDesc = txtAccuracyDesc;
        this.txtCorrectAndTotal = txtCorrectAndTotal;
        this.txtCorrectAndTotalDesc = txtCorrectAndTotalDesc;
        this.txtPassOrFail = txtPassOrFail;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout_*
     * attributes on the root element are not applied until the view is added somewhere.
     */
    @NonNull
    public static LadderDotLevelTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LadderDotLevelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.brimemex.dls.marble.R, while the unqualified R in this file is
        // com.folioreader.R. Each constant must match what the layout declares.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_ladder_dot_level_top, parent, false);
        // Inflation always passes false for attachToRoot and adds the view here instead, so the
        // returned view is the layout root in both cases; when attachToParent is true, parent must
        // be non-null or this call throws a NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LadderDotLevelTopBinding bind(@NonNull View rootView) {
        // id is set before each lookup and not changed afterwards, so when a lookup returns null
        // the break leaves it holding that exact id for the error message; lookups stop at the
        // first missing view, so only one missing id is reported.
        int id;
        missingId:
        {
            // divider and iv_top are read from com.folioreader.R, and the other ids from
            // com.brimemex.dls.marble.R. Moving an id between the two R classes changes the constant
            // being searched for.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.img_background;
            ImageFilterView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.img_pass_or_fail;
            ImageView imgPassOrFail = ViewBindings.findChildViewById(rootView, id);
            if (imgPassOrFail == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.space1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_accuracy;
            TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (txtAccuracy == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_accuracy_desc;
            TextView txtAccuracyDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtAccuracyDesc == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_correct_and_total;
            TextView txtCorrectAndTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtCorrectAndTotal == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_correct_and_total_desc;
            TextView txtCorrectAndTotalDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtCorrectAndTotalDesc == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_pass_or_fail;
            TextView txtPassOrFail = ViewBindings.findChildViewById(rootView, id);
            if (txtPassOrFail == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LadderDotLevelTopBinding((ConstraintLayout) rootView, divider, imgBackground, imgPassOrFail, ivTop, space, space1, txtAccuracy, txtAccuracyDesc, txtCorrectAndTotal, txtCorrectAndTotalDesc, txtPassOrFail);
        }
        // getResourceName turns the failing integer id into its full resource name, so the message
        // names the view rather than a number; it throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
