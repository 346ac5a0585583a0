/*
 * Binds the dialog_notification_permission_open layout, exposing its permission description text
 * and its "open permission" text as typed fields. inflate builds the tree and calls bind, which
 * finds both children by id and builds the binding. If either child is missing, bind throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NotificationPermissionDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView checkInPermissionDescText;

    @NonNull
    public final TextView openPermissionText;

    /**
     * Keeps the two text views and the root exactly as passed; any null checking happens in bind,
     * not here.
     */
    public NotificationPermissionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView checkInPermissionDescText, @NonNull TextView openPermissionText) {
        this.rootView = rootView;
        this.checkInPermissionDescText = checkInPermissionDescText;
        this.openPermissionText = openPermissionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attaching happens through
        // addView so it can follow the flag, and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_notification_permission_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // The description view is checked first, so if both views are absent the message names
        // tv_check_in_permission_desc.
        missingId: {
            id = R.id.tv_check_in_permission_desc;
            TextView checkInPermissionDescText = ViewBindings.findChildViewById(rootView, id);
            if (checkInPermissionDescText == null) {
                break missingId;
            }

            id = R.id.tv_open_permission;
            TextView openPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (openPermissionText == null) {
                break missingId;
            }

            // Casting to LinearLayout means the root of any view passed to bind must be a
            // LinearLayout, or a ClassCastException is thrown after both lookups succeed.
            return new NotificationPermissionDialogBinding((LinearLayout) rootView,
                    checkInPermissionDescText, openPermissionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
