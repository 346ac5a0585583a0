/*
 * Binds a popup layout rooted at SimpleOutlineLayout with two TextViews, one for cancel and one
 * for quit. bind finds both by id and returns a binding only when both exist; otherwise it throws
 * with the missing id's name. The inflate overloads create the tree, optionally attach it, and
 * bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> layout_circle_quit_popup.xml
 * -----------------------------------
 * Root : com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout (same as getRoot)
 * - txt_cancel: TextView
 * - txt_quit: TextView
 *   </code>
 * </pre>
 **/
public final class LayoutCircleQuitPopupBinding implements ViewBinding {
    /**
     * The same object as rootView in bind, cast to SimpleOutlineLayout.
     */
    @NonNull
    public final SimpleOutlineLayout root;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtQuit;

    public LayoutCircleQuitPopupBinding(@NonNull SimpleOutlineLayout root,
            @NonNull TextView txtCancel, @NonNull TextView txtQuit) {
        this.root = root;
        this.txtCancel = txtCancel;
        this.txtQuit = txtQuit;
    }

    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return root;
    }

    /**
     * Checks txt_cancel before txt_quit, so if both are missing the error names txt_cancel.
     */
    @NonNull
    public static LayoutCircleQuitPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txt_cancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_quit;
            TextView txtQuit = ViewBindings.findChildViewById(rootView, id);
            if (txtQuit == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a SimpleOutlineLayout.
            return new LayoutCircleQuitPopupBinding((SimpleOutlineLayout) rootView, txtCancel,
                    txtQuit);
        }
        // getResourceName gives the full package:type/entry name for the id left behind by the
        // failed check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCircleQuitPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleQuitPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflation and only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_circle_quit_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
