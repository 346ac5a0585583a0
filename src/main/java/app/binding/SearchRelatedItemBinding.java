/*
 * Binds the item_search_related layout, exposing a delete image, a search-type image and the
 * related-text view as typed fields. inflate builds the tree and passes the root to bind, and bind
 * looks up the three children and constructs the binding. A missing child makes bind throw a
 * NullPointerException naming its id. The imported R is com.folioreader.R, so only the unqualified
 * ids resolve there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class SearchRelatedItemBinding implements ViewBinding {
    /**
     * Item root returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView searchTypeImage;

    @NonNull
    public final TextView relatedText;

    /**
     * Keeps the passed views with no checks; bind is the path that ensures none is null.
     */
    public SearchRelatedItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView deleteImage, @NonNull ImageView searchTypeImage,
            @NonNull TextView relatedText) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.searchTypeImage = searchTypeImage;
        this.relatedText = relatedText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout reference is qualified to the app's R since the bare R here is
        // com.folioreader.R; addView attaches only on request and requires parent to be non-null
        // then.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_search_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRelatedItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Order is img_delete, img_searchType, tv_search_related; the first absent one is the only
        // id reported.
        missingId: {
            // img_delete is resolved through com.folioreader.R, while the next two ids come from
            // the app's R.
            id = R.id.img_delete;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.img_searchType;
            ImageView searchTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeImage == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_search_related;
            TextView relatedText = ViewBindings.findChildViewById(rootView, id);
            if (relatedText == null) {
                break missingId;
            }

            // Cast to RelativeLayout; a root of another type fails here after all lookups pass.
            return new SearchRelatedItemBinding((RelativeLayout) rootView, deleteImage,
                    searchTypeImage, relatedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
