/*
 * Binds the popupwindow_internal_notification layout: a ConstraintLayout root over an
 * ImageFilterView, two ImageViews and a TextView. Callers obtain it through inflate, which builds
 * the layout detached and passes it to bind. bind looks up each child by id and constructs the
 * binding only when all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code popupwindow_internal_notification} layout file.
 */
public final class InternalNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The view under the background id must be an ImageFilterView or a subclass, or the assignment
     * of the generic lookup result in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageFilterView background;

    @NonNull
    public final ImageView imgGo;

    @NonNull
    public final ImageView imgHorn;

    @NonNull
    public final TextView txtMessage;

    public InternalNotificationBinding(@NonNull ConstraintLayout root,
            @NonNull ImageFilterView background, @NonNull ImageView imgGo,
            @NonNull ImageView imgHorn, @NonNull TextView txtMessage) {
        this.root = root;
        this.background = background;
        this.imgGo = imgGo;
        this.imgHorn = imgHorn;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order background, img_go, img_horn, txt_message. A missing view raises
     * NullPointerException carrying its resource name, and a wrongly typed one raises
     * ClassCastException at the assignment.
     */
    @NonNull
    public static InternalNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.background;
            ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.img_go;
            ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
            if (imgGo == null) {
                break missingId;
            }

            id = R.id.img_horn;
            ImageView imgHorn = ViewBindings.findChildViewById(rootView, id);
            if (imgHorn == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // All four children are non-null here; the root itself is cast, not looked up, so it
            // must be a ConstraintLayout.
            return new InternalNotificationBinding((ConstraintLayout) rootView, background, imgGo,
                    imgHorn, txtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InternalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternalNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popupwindow_internal_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
