/*
 * Binds an item_homework_answer item: a ConstraintLayout root with an answer image and a remove
 * icon. inflate creates the item and passes it to bind, which looks up iv_answer, then iv_remove.
 * It throws NullPointerException naming whichever is missing first; otherwise both are wrapped
 * together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class ItemHomeworkAnswerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a ShapeableImageView from the Material library, so shape and corner styling can be
     * set on this reference directly.
     */
    @NonNull
    public final ShapeableImageView ivAnswer;

    @NonNull
    public final ImageView ivRemove;

    public ItemHomeworkAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAnswer, @NonNull ImageView ivRemove) {
        this.rootView = rootView;
        this.ivAnswer = ivAnswer;
        this.ivRemove = ivRemove;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, addView attaches the
        // root to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_homework_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkAnswerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_answer;
            ShapeableImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswer == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            // This line is reached only when both lookups succeed. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemHomeworkAnswerBinding((ConstraintLayout) rootView, ivAnswer, ivRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
