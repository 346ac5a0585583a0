/*
 * Binds the fragment_media_image layout: a FrameLayout root holding a RecyclerView and a
 * SimpleRefreshLayout found by id. inflate builds the tree and passes it to bind, which checks
 * both ids in order and constructs the binding only if both are found; otherwise it throws with
 * the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FragmentMediaImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView rvImageMedia;

    @NonNull
    public final SimpleRefreshLayout srlImageMedia;

    public FragmentMediaImageBinding(@NonNull FrameLayout rootLayout,
            @NonNull RecyclerView rvImageMedia, @NonNull SimpleRefreshLayout srlImageMedia) {
        this.rootLayout = rootLayout;
        this.rvImageMedia = rvImageMedia;
        this.srlImageMedia = srlImageMedia;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only uses parent for layout params; addView
        // then attaches when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_media_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaImageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // rv_imageMedia is checked before srl_imageMedia, so if both are missing the message names
        // rv_imageMedia.
        missingId: {
            id = R.id.rv_imageMedia;
            RecyclerView rvImageMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvImageMedia == null) {
                break missingId;
            }

            id = R.id.srl_imageMedia;
            SimpleRefreshLayout srlImageMedia = ViewBindings.findChildViewById(rootView, id);
            if (srlImageMedia == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException at
            // this cast.
            return new FragmentMediaImageBinding((FrameLayout) rootView, rvImageMedia, srlImageMedia);
        }
        // Reports the first missing id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
