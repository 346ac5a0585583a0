/*
 * Wraps the full-circle dialog layout: a LinearLayout root with one required confirm text view.
 * inflate creates the view and bind resolves the confirm child, throwing if it is absent.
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

import com.folioreader.R;

public final class FullCircleDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirm;

    public FullCircleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullCircleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and the view is added to the parent only when attachToParent
        // is set, which then needs a non-null parent.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_full_circle_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullCircleDialogBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only leave id holding the confirm id, so the exception
        // always names that view.
        missingId: {
            id = R.id.tv_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new FullCircleDialogBinding((LinearLayout) rootView, confirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
