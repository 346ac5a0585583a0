/*
 * Binds fragment_musicalclassification_landingpage, whose root is a
 * MultiApplyWindowConstraintLayout, to a RecyclerView and a TopbarLayout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds the two children by id, first rv_all
 * and then topbar_artist. It builds the holder only when both exist and otherwise throws with the
 * name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MusicalClassificationLandingBinding implements ViewBinding {
    @NonNull
    public final MultiApplyWindowConstraintLayout root;

    @NonNull
    public final RecyclerView listAll;

    /**
     * The layout must carry this view under id topbar_artist; the field name itself plays no part
     * in the lookup.
     */
    @NonNull
    public final TopbarLayout topBar;

    public MusicalClassificationLandingBinding(@NonNull MultiApplyWindowConstraintLayout root,
            @NonNull RecyclerView listAll, @NonNull TopbarLayout topBar) {
        this.root = root;
        this.listAll = listAll;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public MultiApplyWindowConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MusicalClassificationLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicalClassificationLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_musicalclassification_landingpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicalClassificationLandingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.rv_all;
            RecyclerView listAll = ViewBindings.findChildViewById(rootView, id);
            if (listAll == null) {
                break missingId;
            }

            // This lookup is reached only when rv_all was found, so a layout missing both views
            // reports rv_all.
            id = R.id.topbar_artist;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The top view must be a MultiApplyWindowConstraintLayout or a subclass; otherwise
            // this cast throws ClassCastException instead of the missing-view error.
            return new MusicalClassificationLandingBinding((MultiApplyWindowConstraintLayout) rootView,
                    listAll, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
