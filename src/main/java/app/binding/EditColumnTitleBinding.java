/*
 * Binds a title row made of a marker view and two text views, inflating its layout straight into a
 * given parent instead of into a standalone root. inflate adds the layout's content to parent and
 * then binds parent itself, so the binding's root is the caller's container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class EditColumnTitleBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View circle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    public EditColumnTitleBinding(@NonNull View root, @NonNull View circle,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.root = root;
        this.circle = circle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The single overload requires a parent because the layout is added into it and that parent
     * becomes the binding root; a null parent fails here with the message "parent".
     */
    @NonNull
    public static EditColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and its return value is ignored because
        // bind works on parent directly.
        inflater.inflate(R.layout.layout_edit_column_title, parent);
        return bind(parent);
    }

    @NonNull
    public static EditColumnTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.circle;
            View circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            // tv_tip and tv_title are taken from the com.folioreader R class, not the app's own R
            // class; the same id ends up in the exception message if either is missing.
            id = com.folioreader.R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is stored as a plain View, so any container type is accepted as the root
            // here.
            return new EditColumnTitleBinding(rootView, circle, tvTip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
