/*
 * Binds a single-item layout, a FrameLayout root holding one region text view, into a binding
 * object. inflate produces the root, and bind checks for that one child, throwing a
 * NullPointerException named after its id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemAddressRegionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvRegion;

    /**
     * Fields are set as given, with no checks; bind is the path that supplies non-null values.
     */
    public ItemAddressRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the addView call.
     */
    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is the layout's own FrameLayout and not parent.
        View root = inflater.inflate(R.layout.item_address_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressRegionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With a single lookup, the only id that can ever be reported is tv_region.
        missingId: {
            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a wrong root type fails here
            // with ClassCastException.
            return new ItemAddressRegionBinding((FrameLayout) rootView, tvRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
