/*
 * Binds fragment_mediaresource_videos, whose FrameLayout root holds a RecyclerView and a
 * SimpleRefreshLayout. The inflate overloads create the tree and call bind. bind finds the list
 * first and the refresh layout second, and it either builds the holder or throws a
 * NullPointerException naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaResourceVideosFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvMediaVideos;

    @NonNull
    public final SimpleRefreshLayout srlMediaVideos;

    public MediaResourceVideosFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvMediaVideos, @NonNull SimpleRefreshLayout srlMediaVideos) {
        this.rootView = rootView;
        this.rvMediaVideos = rvMediaVideos;
        this.srlMediaVideos = srlMediaVideos;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaResourceVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved, so the caller attaches
        // the view later with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaResourceVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and the manual addView below keeps bind working
        // on the layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mediaresource_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaResourceVideosFragmentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.rv_media_videos;
            RecyclerView rvMediaVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaVideos == null) {
                break missingId;
            }

            id = R.id.srl_media_videos;
            // This lookup runs only if rv_media_videos was found. When both are missing, the
            // message names only the list.
            SimpleRefreshLayout srlMediaVideos = ViewBindings.findChildViewById(rootView, id);
            if (srlMediaVideos == null) {
                break missingId;
            }

            // Here the root is cast to FrameLayout, not ConstraintLayout, so the layout's root
            // must be a FrameLayout or a ClassCastException is thrown.
            return new MediaResourceVideosFragmentBinding((FrameLayout) rootView, rvMediaVideos,
                    srlMediaVideos);
        }
        // For example, with the list present but srl_media_videos absent, id is
        // R.id.srl_media_videos and that resource name ends up in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
