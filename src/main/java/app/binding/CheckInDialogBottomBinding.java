/*
 * Wraps the check-in bottom dialog layout: a ConstraintLayout root with a close image, title and
 * content texts and a single button text. inflate builds the view tree and bind resolves the four
 * children in a fixed order. The first child that cannot be found stops the lookup and raises an
 * exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CheckInDialogBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBottomContent;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvSingleButton;

    public CheckInDialogBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvBottomContent,
            @NonNull TextView tvBottomTitle, @NonNull TextView tvSingleButton) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBottomContent = tvBottomContent;
        this.tvBottomTitle = tvBottomTitle;
        this.tvSingleButton = tvSingleButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only shapes the layout parameters. Adding to the
        // parent happens on the next lines, so a true attachToParent with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.check_in_dialog_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInDialogBottomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, content, title, button. For example, if close and
        // content are found but the title is not, the break leaves id at R.id.tv_bottom_title, the
        // exception names that id, and the button is never searched for.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_bottom_content;
            TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_single_button;
            TextView tvSingleButton = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleButton == null) {
                break missingId;
            }

            // Reached only when all four lookups return non-null. The cast requires the root to be
            // a ConstraintLayout.
            return new CheckInDialogBottomBinding((ConstraintLayout) rootView, ivClose,
                    tvBottomContent, tvBottomTitle, tvSingleButton);
        }
        // The numeric id is converted to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
