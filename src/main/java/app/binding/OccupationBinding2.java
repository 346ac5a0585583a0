/*
 * Binds item_occupation: bind finds the single tv_occupation TextView under a LinearLayout root
 * and returns both. inflate creates the tree, attaches it if requested, and passes it to bind.
 * bind can also wrap a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OccupationBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvOccupation;

    public OccupationBinding2(@NonNull LinearLayout root, @NonNull TextView tvOccupation) {
        this.root = root;
        this.tvOccupation = tvOccupation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OccupationBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OccupationBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only the check below adds the view; that path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_occupation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OccupationBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // With a single lookup, a break here always means tv_occupation is missing.
        missingId: {
            id = R.id.tv_occupation;
            TextView tvOccupation = ViewBindings.findChildViewById(rootView, R.id.tv_occupation);
            if (tvOccupation == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new OccupationBinding2((LinearLayout) rootView, tvOccupation);
        }
        // The message names tv_occupation, the only id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
