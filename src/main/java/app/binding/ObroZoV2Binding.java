/*
 * Wraps layout_float_entrance_v2, whose FrameLayout root doubles as flContent, together with a
 * single recycler view found under it. bind needs only that one lookup, so it returns or throws
 * after one search.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

public final class ObroZoV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; bind sets both fields from the root.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RecyclerView rvContent;

    public ObroZoV2Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObroZoV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObroZoV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_entrance_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObroZoV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast from the root rather than searched for; throws ClassCastException if the
            // inflated root is not a FrameLayout.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                // Leaves the labeled block so that the shared error path below reports rv_content.
                break missingId;
            }

            return new ObroZoV2Binding((FrameLayout) rootView, flContent, rvContent);
        }
        // Only rv_content can reach here, since it is the one lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
