/*
 * Gives typed access to the fragment_node_mediaresource_audio layout: a FrameLayout root holding a
 * RecyclerView and a SimpleRefreshLayout. inflate builds that layout and calls bind, which finds
 * both children or throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaResourceAudioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView audioList;
    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    public MediaResourceAudioBinding(@NonNull FrameLayout rootView,
                                      @NonNull RecyclerView audioList,
                                      @NonNull SimpleRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.audioList = audioList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaResourceAudioBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rv_audio then srl_audio; a break leaves id on the failed lookup, so if both
        // views are absent only rv_audio is reported.
        missingId:
        {
            id = R.id.rv_audio;
            RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
            if (audioList == null) break missingId;

            id = R.id.srl_audio;
            SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            // Requires the layout's top view to be a FrameLayout, or the cast throws
            // ClassCastException.
            return new MediaResourceAudioBinding((FrameLayout) rootView, audioList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaResourceAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaResourceAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated FrameLayout rather than
        // parent, while parent, when given, still supplies layout params; a true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_node_mediaresource_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
