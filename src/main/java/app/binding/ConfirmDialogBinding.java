/*
 * Binds the dialog_confirm layout, exposing its content text, two button texts, title text and two
 * plain line views as typed fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves the six children in order and builds the binding, or throws a
 * NullPointerException naming the first absent id. No listeners or text are set here; callers fill
 * the fields after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * Root of the dialog layout, handed back by getRoot; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView leftButtonText;

    @NonNull
    public final TextView rightButtonText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final View verticalLine;

    /**
     * Parameter order matches the call at the end of bind; the constructor stores the views as
     * given and checks nothing.
     */
    public ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentText, @NonNull TextView leftButtonText,
            @NonNull TextView rightButtonText, @NonNull TextView titleText,
            @NonNull View horizontalLine, @NonNull View verticalLine) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        this.titleText = titleText;
        this.horizontalLine = horizontalLine;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root's layout
        // params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the separate addView call rather than by the inflater, and it
        // dereferences parent, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Order of checks is tv_content, tv_leftButton, tv_rightButton, tv_title,
        // v_lineHorizontal, v_lineVertical; id is overwritten before each lookup so the message
        // after a break always names the failing one.
        missingId: {
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_leftButton;
            TextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
            if (leftButtonText == null) {
                break missingId;
            }

            id = R.id.tv_rightButton;
            TextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
            if (rightButtonText == null) {
                break missingId;
            }

            // Only this lookup uses the com.folioreader.R class, so the title view must carry the
            // tv_title value defined there.
            id = com.folioreader.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_lineHorizontal;
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.v_lineVertical;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // The cast succeeds only when the inflated or supplied root is a ConstraintLayout.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, contentText, leftButtonText,
                    rightButtonText, titleText, horizontalLine, verticalLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
