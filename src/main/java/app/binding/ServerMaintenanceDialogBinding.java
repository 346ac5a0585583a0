/*
 * Wraps the server maintenance dialog layout: a LinearLayout root with one FrameLayout that acts
 * as the got-it area. inflate builds the view and bind resolves that single child, throwing if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ServerMaintenanceDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as a FrameLayout rather than a text or button view, so any handler for the got-it
     * action is set on this container.
     */
    @NonNull
    public final FrameLayout layoutGotIt;

    public ServerMaintenanceDialogBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutGotIt) {
        this.rootView = rootView;
        this.layoutGotIt = layoutGotIt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerMaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServerMaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. It is attached to only when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.dialog_server_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServerMaintenanceDialogBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only id a break can report is the got-it layout's.
        missingId: {
            id = R.id.layout_got_it;
            FrameLayout layoutGotIt = ViewBindings.findChildViewById(rootView, id);
            if (layoutGotIt == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws otherwise.
            return new ServerMaintenanceDialogBinding((LinearLayout) rootView, layoutGotIt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
