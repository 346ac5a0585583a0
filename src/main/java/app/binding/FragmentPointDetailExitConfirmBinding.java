/*
 * Gives typed access to a ConstraintLayout layout whose three children are all ImageFilterView: a
 * background, a cancel image and a confirm image. Both inflate overloads inflate without
 * attaching, add the root to the parent when asked, and pass it to bind. bind finds the three
 * children in order and throws, naming the first absent id, if any lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FragmentPointDetailExitConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView background;

    @NonNull
    public final ImageFilterView imgCancel;

    @NonNull
    public final ImageFilterView imgConfirm;

    /**
     * Because all three view arguments share one type, swapping imgCancel and imgConfirm would
     * still compile; bind passes them in field order.
     */
    public FragmentPointDetailExitConfirmBinding(@NonNull ConstraintLayout root,
            @NonNull ImageFilterView background, @NonNull ImageFilterView imgCancel,
            @NonNull ImageFilterView imgConfirm) {
        this.root = root;
        this.background = background;
        this.imgCancel = imgCancel;
        this.imgConfirm = imgConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPointDetailExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointDetailExitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_point_detail_exit_confirm, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPointDetailExitConfirmBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A missing child breaks out of this block and leaves its id in id for the message below.
        missingId: {
            id = R.id.background;
            ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageFilterView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_confirm;
            ImageFilterView imgConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirm == null) {
                break missingId;
            }

            // Runs only after background, img_cancel and img_confirm were all found; the cast
            // needs a ConstraintLayout root.
            return new FragmentPointDetailExitConfirmBinding((ConstraintLayout) rootView, background,
                    imgCancel, imgConfirm);
        }
        // Converts the failing id to its resource name so the exception shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
