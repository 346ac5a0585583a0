/*
 * Binds the item_ladder_dot_level_top_v2 layout, whose root is a ConstraintLayout, to an object
 * that holds typed references to four of its child views. The inflate overloads create the
 * hierarchy and may add it to a parent, then delegate to bind. Bind finds each child by id in a
 * fixed order and either builds the instance or throws, naming the first child it could not find.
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

import com.brimemex.dls.marble.R;

/**
 * A view binding class for the {@code item_ladder_dot_level_top_v2 } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class LadderDotLevelTopBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The declared type is the ConstraintLayout utility ImageFilterView, so the view found under
     * img_background must be of that class.
     */
    @NonNull
    public final ImageFilterView backgroundImage;

    @NonNull
    public final ImageView passOrFailImage;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView passOrFailText;

    public LadderDotLevelTopBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView backgroundImage,
                                     @NonNull ImageView passOrFailImage, @NonNull Space space,
                                     @NonNull TextView passOrFailText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.passOrFailImage = passOrFailImage;
        this.space = space;
        this.passOrFailText = passOrFailText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderDotLevelTopBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderDotLevelTopBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; with true, LayoutInflater
        // would hand back the parent instead. The separate addView step needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ladder_dot_level_top_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderDotLevelTopBinding2 bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        // A null from any lookup assigns missingId and breaks out of this block, which skips the
        // constructor call. For example, if img_pass_or_fail is absent, space and txt_pass_or_fail
        // are never looked up.
        missingId: {
            ImageFilterView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.img_background);
            if (backgroundImage == null) {
                missingId = R.id.img_background;
                break missingId;
            }

            ImageView passOrFailImage = ViewBindings.findChildViewById(rootView, R.id.img_pass_or_fail);
            if (passOrFailImage == null) {
                missingId = R.id.img_pass_or_fail;
                break missingId;
            }

            // Even a Space child is required. If it is absent, bind throws like it does for any
            // other child.
            Space space = ViewBindings.findChildViewById(rootView, R.id.space);
            if (space == null) {
                missingId = R.id.space;
                break missingId;
            }

            TextView passOrFailText = ViewBindings.findChildViewById(rootView, R.id.txt_pass_or_fail);
            if (passOrFailText == null) {
                missingId = R.id.txt_pass_or_fail;
                break missingId;
            }

            // The root cast happens only here, after all four lookups succeed. A root of another
            // type throws ClassCastException.
            return new LadderDotLevelTopBinding2((ConstraintLayout) rootView, backgroundImage, passOrFailImage, space,
                    passOrFailText);
        }
        // The numeric id is mapped back to its resource name so that the exception text identifies
        // the missing view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
