/*
 * Binds a recent-browse item layout: a LinearLayout root with a RecyclerView, a title text and a
 * view-more text. inflate creates the tree and passes its root to bind. bind checks the three
 * children in order and throws an error naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StudyRecentBrowseBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewMoreText;

    public StudyRecentBrowseBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView viewMoreText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewMoreText = viewMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyRecentBrowseBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyRecentBrowseBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind receives the layout root instead of the parent.
        View root = inflater.inflate(R.layout.item_study_recent_browse_land, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyRecentBrowseBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each break leaves id at the lookup that failed. If only txt_view_more is absent, the
        // recycler and title are found first and the error names txt_view_more.
        missingId: {
            id = R.id.recyclerView_recent_browse;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_view_more;
            TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new StudyRecentBrowseBinding2((LinearLayout) rootView, recyclerView, titleText,
                    viewMoreText);
        }
        // Resolves id to a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
