/*
 * Gives typed access to the views of a painting detail layout: an image, a LinearLayout, a
 * location icon and three text views under a ConstraintLayout root. The two inflate overloads
 * build the view tree and hand its root to bind. bind can also be called on a root inflated
 * elsewhere. It looks up the six children in a fixed order and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaintingInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView paintingImage;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Bound from the tmp_loc id.
     */
    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText;

    public PaintingInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView paintingImage, @NonNull LinearLayout detailLayout,
            @NonNull ImageView locationIcon, @NonNull TextView authorText,
            @NonNull TextView locationText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.paintingImage = paintingImage;
        this.detailLayout = detailLayout;
        this.locationIcon = locationIcon;
        this.authorText = authorText;
        this.locationText = locationText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so the inflater returns the
        // layout root itself, which bind casts. When a parent is given, it only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_bigmap_info_painting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Every failed lookup breaks here with id still holding the view just searched for. For
        // example, a layout lacking tv_paintingAuthor gets past img_painting, layout_viewDetail
        // and tmp_loc, then breaks with id set to tv_paintingAuthor.
        missingId: {
            id = R.id.img_painting;
            ImageView paintingImage = ViewBindings.findChildViewById(rootView, id);
            if (paintingImage == null) {
                break missingId;
            }

            id = R.id.layout_viewDetail;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.tmp_loc;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.tv_paintingAuthor;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.tv_paintingLoc;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tv_paintingName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires the bound root to be a
            // ConstraintLayout.
            return new PaintingInfoBinding((ConstraintLayout) rootView, paintingImage, detailLayout,
                    locationIcon, authorText, locationText, nameText);
        }
        // Resolving id through the root's resources puts a readable name in the message instead of
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
