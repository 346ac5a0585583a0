/*
 * inflate creates the view tree and bind resolves its three children by ID in field order. A tree
 * lacking several of them therefore reports only the first missing one. The exception is a
 * NullPointerException carrying that view's resource name, and a root that is not a FrameLayout
 * fails at the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Binding for activity_rentafen_node_relatedreading_list: a FrameLayout root with a required
 * list, top bar and count text.
 */
public final class RelatedReadingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvRelatedReadings;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvCount;

    public RelatedReadingsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvRelatedReadings, @NonNull TopbarLayout topbar,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.rvRelatedReadings = rvRelatedReadings;
        this.topbar = topbar;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedReadingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedReadingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches; the addView
        // below handles attachment and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_rentafen_node_relatedreading_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedReadingsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so breaking out on a null leaves it holding the
        // missing view's ID. If topbar is absent, the list was found first and the message names
        // topbar.
        missingId: {
            id = R.id.rv_relatedReadings;
            RecyclerView rvRelatedReadings = ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedReadings == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new RelatedReadingsBinding((FrameLayout) rootView, rvRelatedReadings, topbar,
                    tvCount);
        }
        // getResourceName yields the package:type/name form of the stored ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
