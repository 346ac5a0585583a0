/*
 * Binds the item_user_album_list layout: a ConstraintLayout root with a RoundImageView and three
 * TextViews under it, exposed as cover, audit, contentSize and title. Inflating goes through bind.
 * bind finds the four children in order and builds the binding only when all exist, otherwise
 * throwing with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemUserAlbumListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from id iv_cover; field names here drop the iv_ and tv_ prefixes of their layout ids.
     */
    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView audit;

    @NonNull
    public final TextView contentSize;

    /**
     * Its id, tv_title, is read from the com.folioreader R class, while the other three come from
     * the app's R.
     */
    @NonNull
    public final TextView title;

    public ItemUserAlbumListBinding(@NonNull ConstraintLayout root,
            @NonNull RoundImageView cover, @NonNull TextView audit, @NonNull TextView contentSize,
            @NonNull TextView title) {
        this.root = root;
        this.cover = cover;
        this.audit = audit;
        this.contentSize = contentSize;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUserAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAlbumListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned root is the item itself; when
        // attachment is requested, the parent must be non-null.
        View root = inflater.inflate(R.layout.item_user_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAlbumListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if tv_content_size is missing, cover and audit are found, id becomes
        // tv_content_size and the break skips the title lookup.
        missingId: {
            id = R.id.iv_cover;
            RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_audit;
            TextView audit = ViewBindings.findChildViewById(rootView, id);
            if (audit == null) {
                break missingId;
            }

            id = R.id.tv_content_size;
            TextView contentSize = ViewBindings.findChildViewById(rootView, id);
            if (contentSize == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemUserAlbumListBinding((ConstraintLayout) rootView, cover, audit,
                    contentSize, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
