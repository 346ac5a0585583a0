/*
 * Binds the view_slideinlist layout, a LinearLayout root, to typed references for the root and one
 * required cancel TextView. bind checks that single child and throws a NullPointerException naming
 * its id when it is absent.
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

public final class SlideinlistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Points to the same LinearLayout as root, since bind assigns rootView to both.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView txtSlideinlistCancel;

    public SlideinlistBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
            @NonNull TextView txtSlideinlistCancel) {
        this.root = root;
        this.content = content;
        this.txtSlideinlistCancel = txtSlideinlistCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SlideinlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideinlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_slideinlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideinlistBinding bind(@NonNull View rootView) {
        // No lookup is needed for content. The cast alone fails with ClassCastException if the
        // root is not a LinearLayout.
        LinearLayout content = (LinearLayout) rootView;
        TextView txtSlideinlistCancel = ViewBindings.findChildViewById(rootView, R.id.txt_slideinlist_cancel);
        // With one required child there is no labeled block; the missing id is turned into its
        // resource name directly.
        if (txtSlideinlistCancel == null) {
            String missingId = rootView.getResources().getResourceName(R.id.txt_slideinlist_cancel);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SlideinlistBinding((LinearLayout) rootView, content, txtSlideinlistCancel);
    }
}
