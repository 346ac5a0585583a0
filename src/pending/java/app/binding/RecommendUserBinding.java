package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;

import com.brimemex.dls.marble.R;
import w7.b_2;

/**
 * Binds history_item_recommend_user. Its root is the RecyclerView, so rootView and recyclerView
 * are the same object.
 */
public final class RecommendUserBinding implements b_2 {
    @o0_2
    public final RecyclerView rootView;

    @o0_2
    public final RecyclerView recyclerView;

    public RecommendUserBinding(@o0_2 RecyclerView rootView, @o0_2 RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @o0_2
    public RecyclerView getRoot() {
        return rootView;
    }

    @o0_2
    public static RecommendUserBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static RecommendUserBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item_recommend_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup is needed. A null root is rejected by name, and a root that is not a
     * RecyclerView fails at the cast.
     */
    @o0_2
    public static RecommendUserBinding bind(@o0_2 View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RecommendUserBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
