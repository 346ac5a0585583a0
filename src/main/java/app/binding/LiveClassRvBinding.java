package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * View binding for item_live_class_rv.
 */
public final class LiveClassRvBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;

    public LiveClassRvBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.root = root;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveClassRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static LiveClassRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as the layout's own view rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.item_live_class_rv, parent, false);
        // This throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LiveClassRvBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so a break leaves it pointing at the view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The empty-state views and the list are all required. A layout missing any one of
            // them fails to bind.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new LiveClassRvBinding((ConstraintLayout) rootView, ivEmpty, recyclerView, tvEmpty);
        }
        // Example message: "Missing required view with ID: package:id/tv_empty" when the text view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
