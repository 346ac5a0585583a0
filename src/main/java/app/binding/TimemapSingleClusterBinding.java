/*
 * Binds a layout with a LinearLayout root and one RecyclerView found by id. inflate creates the
 * tree and calls bind, which throws naming the id if the list is absent. The constructor stores
 * the root and the list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimemapSingleClusterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field name differs from the layout id it is found by, rv_timemap_singlecluster, so code
     * searching for the id must look at bind.
     */
    @NonNull
    public final RecyclerView clusterList;

    public TimemapSingleClusterBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView clusterList) {
        this.rootView = rootView;
        this.clusterList = clusterList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimemapSingleClusterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimemapSingleClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout params; addView attaches when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_timemap_singlecluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimemapSingleClusterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.rv_timemap_singlecluster;
            // The only lookup, so this id is always the one named when bind throws.
            RecyclerView clusterList = ViewBindings.findChildViewById(rootView, id);
            if (clusterList == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout.
            return new TimemapSingleClusterBinding((LinearLayout) rootView, clusterList);
        }
        // Converts the id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
