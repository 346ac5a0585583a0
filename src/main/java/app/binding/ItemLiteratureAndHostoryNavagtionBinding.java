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

/**
 * The type Item literature and hostory navagtion binding.
 */
public final class ItemLiteratureAndHostoryNavagtionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgComplete;

    @NonNull
    public final ImageView imgType;

    /**
     * Stores references without checks. bind is the path that guarantees all four children exist.
     */
    public ItemLiteratureAndHostoryNavagtionBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView imgArrow, @NonNull ImageView imgComplete, @NonNull ImageView imgType) {
        this.rootView = rootView;
        this.background = background;
        this.imgArrow = imgArrow;
        this.imgComplete = imgComplete;
        this.imgType = imgType;
    }

    /**
     * Bind item literature and hostory navagtion binding.
     *
     * @param view the view
     * @return the item literature and hostory navagtion binding
     */
    @NonNull
    public static ItemLiteratureAndHostoryNavagtionBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The lookup order background, img_arrow, img_complete, img_type decides which single
            // ID the exception names when several are missing.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(view, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_complete;
            ImageView imgComplete = ViewBindings.findChildViewById(view, id);
            if (imgComplete == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView imgType = ViewBindings.findChildViewById(view, id);
            if (imgType == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException after
            // all four lookups succeed.
            return new ItemLiteratureAndHostoryNavagtionBinding((ConstraintLayout) view, background, imgArrow, imgComplete, imgType);
        }
        // Reached only through a break, so id holds the first lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate item literature and hostory navagtion binding.
     *
     * @param inflater the inflater
     * @return the item literature and hostory navagtion binding
     */
    @NonNull
    public static ItemLiteratureAndHostoryNavagtionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item literature and hostory navagtion binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item literature and hostory navagtion binding
     */
    @NonNull
    public static ItemLiteratureAndHostoryNavagtionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand, so bind always receives the inflated root. A
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_literature_and_hostory_navagtion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
