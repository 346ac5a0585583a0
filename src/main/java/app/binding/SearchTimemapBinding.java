/*
 * Binds a layout rooted in a RelativeLayout that holds an EditText, three ImageViews, an inner
 * RelativeLayout and a TextView. inflate creates the tree and passes its root to bind, which looks
 * up the six children in order. bind builds the binding only when all six exist. Any absent child
 * ends in a NullPointerException naming its resource, so no field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Represents layout_search_timemap.xml.
 */
public final class SearchTimemapBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView magnifierImage;
    /**
     * A RelativeLayout found by id inside the root, distinct from rootView even though both have
     * the same type.
     */
    @NonNull
    public final RelativeLayout searchArea;
    @NonNull
    public final TextView cancelText;

    public SearchTimemapBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText searchEdit,
            @NonNull ImageView backImage,
            @NonNull ImageView deleteImage,
            @NonNull ImageView magnifierImage,
            @NonNull RelativeLayout searchArea,
            @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.backImage = backImage;
        this.deleteImage = deleteImage;
        this.magnifierImage = magnifierImage;
        this.searchArea = searchArea;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTimemapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving attachment and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTimemapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. addView below requires it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_search_timemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTimemapBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break exits the block with id holding the lookup that came back null.
        missingId: {
            id = R.id.et_search;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // This id and the cancel text id are taken from com.folioreader.R, while the other
            // four come from the imported R.
            id = com.folioreader.R.id.img_delete;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.img_magnifier;
            ImageView magnifierImage = ViewBindings.findChildViewById(rootView, id);
            if (magnifierImage == null) {
                break missingId;
            }

            id = R.id.layout_search_area;
            RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
            if (searchArea == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The RelativeLayout cast on the root is checked only after all six views were found.
            return new SearchTimemapBinding((RelativeLayout) rootView, searchEdit, backImage,
                deleteImage, magnifierImage, searchArea, cancelText);
        }
        // For example, if img_magnifier is absent, the three earlier lookups succeed, id is
        // R.id.img_magnifier, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
