/*
 * Gives typed access to the item_ladder_ask_detail_image layout: a ConstraintLayout root holding
 * one ImageFilterView. inflate creates the view tree and passes it to bind. bind requires that
 * single child and throws when it is missing, so the binding either holds both views or is not
 * created.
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

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/item_ladder_ask_detail_image.xml} </ul>
 */
public final class LadderAskDetailImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivImageAnswer;

    public LadderAskDetailImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivImageAnswer) {
        this.rootView = rootView;
        this.ivImageAnswer = ivImageAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderAskDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderAskDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root matching LayoutParams; attachment, if
        // requested, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ladder_ask_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderAskDetailImageBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, it is reported by its resource name.
        int id;
        // With only one lookup, any break leaves id equal to R.id.iv_image_answer, so the message
        // always names that view.
        missingId: {
            id = R.id.iv_image_answer;
            ImageFilterView ivImageAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivImageAnswer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here after the child was found.
            return new LadderAskDetailImageBinding((ConstraintLayout) rootView, ivImageAnswer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
