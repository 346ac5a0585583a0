/*
 * Binds a dialog layout with a FrameLayout root and two plain marker views found by the ids v_not
 * and v_open. inflate builds the layout and delegates to bind, which checks both ids in that order
 * and throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_notification_dialog} layout.
 */
public final class NotificationDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Both marker fields are typed View, so any view class under these ids is accepted.
     */
    @NonNull
    public final View notMark;

    @NonNull
    public final View openMark;

    public NotificationDialogBinding(@NonNull FrameLayout rootLayout, @NonNull View notMark,
            @NonNull View openMark) {
        this.rootLayout = rootLayout;
        this.notMark = notMark;
        this.openMark = openMark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, since the view is added by hand
        // after inflation.
        View root = inflater.inflate(R.layout.activity_notification_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDialogBinding bind(@NonNull View rootView) {
        int id;
        // If both ids are absent the message names v_not, the first one tried.
        missingId: {
            id = R.id.v_not;
            View notMark = ViewBindings.findChildViewById(rootView, id);
            if (notMark == null) {
                break missingId;
            }

            id = R.id.v_open;
            View openMark = ViewBindings.findChildViewById(rootView, id);
            if (openMark == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new NotificationDialogBinding((FrameLayout) rootView, notMark, openMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
