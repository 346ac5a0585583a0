/*
 * Gives typed access to the views of the fragment_close_teen_mode layout: a VerifyEditText and
 * three TextViews under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which checks the four child ids one after another and builds the binding only
 * when all are present. A missing child ends bind with a NullPointerException naming that id, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.teen.view.VerifyEditText;

public final class FragmentCloseTeenModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VerifyEditText editor;

    @NonNull
    public final TextView txtGetBackPassword;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    public FragmentCloseTeenModeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull VerifyEditText editor, @NonNull TextView txtGetBackPassword,
            @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootLayout = rootLayout;
        this.editor = editor;
        this.txtGetBackPassword = txtGetBackPassword;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCloseTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent, so no container layout params are applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloseTeenModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment is done by the explicit addView, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_close_teen_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloseTeenModeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run in the order editor, txt_get_back_password, txt_subTitle, txt_title; the
        // first null result jumps to the throw with id still set to that view's id.
        missingId: {
            id = R.id.editor;
            VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.txt_get_back_password;
            TextView txtGetBackPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtGetBackPassword == null) {
                break missingId;
            }

            id = R.id.txt_subTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // element has a different type.
            return new FragmentCloseTeenModeBinding((ConstraintLayout) rootView, editor,
                txtGetBackPassword, txtSubTitle, txtTitle);
        }
        // Resolves the failing id to its resource name so the message identifies the view, e.g. a
        // missing txt_title is reported by its name rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
