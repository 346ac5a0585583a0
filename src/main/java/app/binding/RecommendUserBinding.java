/*
 * Binds a layout that is only a RecyclerView, exposing it both as the root and as recyclerView,
 * which hold the same object. inflate builds the view detached and adds it to parent only when
 * attachToParent is true. bind then wraps it without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class RecommendUserBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecommendUserBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item_recommend_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendUserBinding bind(@NonNull View rootView) {
        // With no child ids to resolve, this null check and the cast below are bind's only guards.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the list field. A root that is not a RecyclerView fails here with
        // ClassCastException.
        return new RecommendUserBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
