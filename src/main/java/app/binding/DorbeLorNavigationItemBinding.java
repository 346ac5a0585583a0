/*
 * Holds typed references to the views of one navigation item layout: a background view and three
 * image views under a ConstraintLayout root. Callers either use the inflate overloads, which
 * create the layout and hand its root to bind, or pass a root inflated elsewhere straight to bind.
 * bind finds each child and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DorbeLorNavigationItemBinding implements ViewBinding {
    /**
     * This is the root that bind received, cast to ConstraintLayout, and getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView typeIcon;

    public DorbeLorNavigationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull ImageView arrowIcon, @NonNull ImageView starIcon,
            @NonNull ImageView typeIcon) {
        this.rootView = rootView;
        this.background = background;
        this.arrowIcon = arrowIcon;
        this.starIcon = starIcon;
        this.typeIcon = typeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DorbeLorNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorbeLorNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns this layout's own root rather
        // than the parent, which is what bind needs. The parent is still passed so LayoutInflater
        // can build layout params for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_teen_ladder_english_navigation, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorbeLorNavigationItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id naming the
        // first child that was not found. For example, if img_arrow is missing, the star and type
        // lookups never run and the error names img_arrow.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.img_star;
            ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            // Reached only when all four children were found. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DorbeLorNavigationItemBinding((ConstraintLayout) rootView, background,
                    arrowIcon, starIcon, typeIcon);
        }
        // getResourceName turns the numeric id into its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
