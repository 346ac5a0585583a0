/*
 * Inflates and binds a dialog layout with a ConstraintLayout root holding a card, a close icon, a
 * top image and a recycler list. Both inflate overloads pass the inflated view to bind, which
 * looks up the four children in a fixed order and constructs the binding only if all are found. A
 * missing child ends the lookups and bind throws with that child's resource name. getRoot returns
 * the stored root layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class UserToastDialogBinding implements ViewBinding {
    /**
     * Unlike the other bindings the root field is named rootLayout, so callers reading it directly
     * must use that name; getRoot returns the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgTop;
    @NonNull
    public final RecyclerView recycler;

    public UserToastDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView card
            , @NonNull ImageView imgClose, @NonNull ImageView imgTop,
                                   @NonNull RecyclerView recycler) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.imgClose = imgClose;
        this.imgTop = imgTop;
        this.recycler = recycler;
    }

    @NonNull
    public static UserToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserToastDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is detached after this call, with layout
        // params taken from parent when one is given.
        View root = inflater.inflate(R.layout.homepage_dialog_usertoast, parent, false);
        // When attachToParent is true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserToastDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The id set just before each search is the one reported; for example, if card and
        // img_close are found but img_top is not, the message names img_top and recycler is never
        // searched.
        missingId:
        {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_top;
            ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new UserToastDialogBinding((ConstraintLayout) rootView
                    , card, imgClose, imgTop, recycler);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns rootLayout, the value bind took from the rootView it was given.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
