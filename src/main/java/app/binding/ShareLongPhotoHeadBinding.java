/*
 * Binds the share_long_photo_head layout, a ConstraintLayout root, to an ImageView and three
 * TextViews. inflate creates the tree and passes it to bind. bind resolves the four children in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ShareLongPhotoHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imLogo;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three TextView parameters share a type, so desc, subtitle and title must be passed in this
     * order; swapped arguments still compile.
     */
    public ShareLongPhotoHeadBinding(@NonNull ConstraintLayout root, @NonNull ImageView imLogo,
            @NonNull TextView tvDesc, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.imLogo = imLogo;
        this.tvDesc = tvDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareLongPhotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareLongPhotoHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.share_long_photo_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareLongPhotoHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups go im_logo, tv_desc, tv_sub_title, then tv_title. For example, with im_logo
        // present and tv_desc absent, the message names tv_desc and the last two are never
        // searched.
        missingId: {
            id = R.id.im_logo;
            ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
            if (imLogo == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // tv_title is taken from another package's R class; the search matches by numeric id
            // only.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four children resolved; the cast requires a ConstraintLayout
            // root.
            return new ShareLongPhotoHeadBinding((ConstraintLayout) rootView, imLogo, tvDesc, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
