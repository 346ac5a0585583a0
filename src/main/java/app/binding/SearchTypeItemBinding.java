/*
 * Binds a search-type item made of an image and a label inside a LinearLayout root. Callers either
 * inflate the item, optionally attaching it to a parent, or bind an existing view. Both routes end
 * in bind, which finds the image first and the label second and fails with the first missing id's
 * resource name.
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

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgSearchType;

    @NonNull
    public final TextView tvSearchType;

    public SearchTypeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSearchType, @NonNull TextView tvSearchType) {
        this.rootView = rootView;
        this.imgSearchType = imgSearchType;
        this.tvSearchType = tvSearchType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached; attachToParent only controls the later addView,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_abpath_searchtype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTypeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The image field is read from the imgbtn_searchtype id while the label uses
            // tv_searchtype. Renaming either id in the layout means changing the matching line
            // here.
            id = R.id.imgbtn_searchtype;
            ImageView imgSearchType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSearchType == null) {
                break missingId;
            }

            id = R.id.tv_searchtype;
            TextView tvSearchType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchType == null) {
                break missingId;
            }

            return new SearchTypeItemBinding((LinearLayout) rootView, imgSearchType, tvSearchType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
