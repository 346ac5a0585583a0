/*
 * Binds the item_ws_share_step layout, a ConstraintLayout root with three ImageViews found under
 * img_arrow, img_complete and img_type and stored as arrow, complete and type. The inflate
 * overloads build the tree and pass its root to bind. bind looks the views up in that order and,
 * unless all three exist, throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemWsShareStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView complete;

    @NonNull
    public final ImageView type;

    /**
     * Argument order matches the lookups in bind; all three are ImageViews, so a swapped argument
     * would still compile.
     */
    public ItemWsShareStepBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
            @NonNull ImageView complete, @NonNull ImageView type) {
        this.root = root;
        this.arrow = arrow;
        this.complete = complete;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemWsShareStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWsShareStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ws_share_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWsShareStepBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If img_arrow and img_type are both absent, the break happens at img_arrow, so only that
        // id reaches the message.
        missingId: {
            id = R.id.img_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.img_complete;
            ImageView complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new ItemWsShareStepBinding((ConstraintLayout) rootView, arrow, complete, type);
        }
        // Reached only through a break; id then holds the id that was looked up last and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
