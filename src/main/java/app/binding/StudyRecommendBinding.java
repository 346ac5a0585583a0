/*
 * Binds a list screen layout: a ConstraintLayout root with a RecyclerView and a
 * SimpleRefreshLayout. The inflate overloads create the tree and pass its root to bind. bind finds
 * the two views by id, the list first, and throws naming the first one missing. The constructor
 * only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyRecommendBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the view it is given to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SimpleRefreshLayout srl;

    public StudyRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerview,
        @NonNull SimpleRefreshLayout srl) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.srl = srl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attaching is always false in the inflater call and done by addView instead;
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_study_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Descendants at any depth are searched, but not the root itself.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // Checked after the list, so when both are absent only recyclerview is named.
            id = R.id.srl;
            SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            return new StudyRecommendBinding((ConstraintLayout) rootView, recyclerview, srl);
        }
        // Builds the readable name of the first missing view for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
