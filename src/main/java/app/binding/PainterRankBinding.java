/*
 * Binds a layout whose root is itself a RecyclerView, so the holder keeps only that view and
 * getRoot returns it. inflate creates and optionally attaches the layout, then bind checks the
 * view for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class PainterRankBinding implements ViewBinding {
    /**
     * This is both the only field and the root, so there are no child views to look up.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public PainterRankBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static PainterRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PainterRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so the RecyclerView itself is
        // returned. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_painter_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PainterRankBinding bind(@NonNull View rootView) {
        // With no children to look up, an explicit null check takes the place of the per-id error
        // path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RecyclerView.
        return new PainterRankBinding((RecyclerView) rootView);
    }
}
