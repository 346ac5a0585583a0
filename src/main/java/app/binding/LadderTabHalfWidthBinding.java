/*
 * Binds the item_ladder_tab_half_width layout, rooted at a SimpleOutlineLayout, to fields for an
 * image, a generic view and two text views. The inflate overloads create the layout and call bind.
 * bind resolves the four children by id in a fixed order and builds the binding only when all
 * exist. A missing child or a root of another type ends in an exception, so there is never a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/item_ladder_tab_half_width.xml} </ul>
 */
public final class LadderTabHalfWidthBinding implements ViewBinding {
    @NonNull
    public final SimpleOutlineLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * Declared as plain View, so any view class may carry tv_areas; callers that need text methods
     * must cast it themselves.
     */
    @NonNull
    public final View tvAreas;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtSummary;

    /**
     * Takes the views without checks; bind calls it only after all four lookups have passed.
     */
    public LadderTabHalfWidthBinding(@NonNull SimpleOutlineLayout rootView, @NonNull ImageView img,
            @NonNull View tvAreas, @NonNull TextView txtName, @NonNull TextView txtSummary) {
        this.rootView = rootView;
        this.img = img;
        this.tvAreas = tvAreas;
        this.txtName = txtName;
        this.txtSummary = txtSummary;
    }

    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderTabHalfWidthBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderTabHalfWidthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ladder_tab_half_width, parent, false);
        // attachToParent true with a null parent throws at addView, so a parent is required
        // whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderTabHalfWidthBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run img, tv_areas, txt_name, txt_summary; for example, if img and tv_areas exist
        // but txt_name does not, the break leaves id at R.id.txt_name and txt_summary is never
        // searched.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_areas;
            View tvAreas = ViewBindings.findChildViewById(rootView, id);
            if (tvAreas == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_summary;
            TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
            if (txtSummary == null) {
                break missingId;
            }

            // The cast runs last, so a wrong root type is only detected after all four children
            // were found, and it surfaces as ClassCastException rather than the missing-view
            // error.
            return new LadderTabHalfWidthBinding((SimpleOutlineLayout) rootView, img, tvAreas,
                    txtName, txtSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
