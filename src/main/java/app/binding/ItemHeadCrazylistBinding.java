/*
 * Gives typed access to the two text views of the item_head_crazylist layout and its
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds the head view and then
 * the sub-head view by ID before building the instance, and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * The root type here is RelativeLayout, so getRoot returns that type and bind casts to it.
 */
public final class ItemHeadCrazylistBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCrazyListHead;

    @NonNull
    public final TextView tvCrazyListSubHead;

    public ItemHeadCrazylistBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCrazyListHead, @NonNull TextView tvCrazyListSubHead) {
        this.rootView = rootView;
        this.tvCrazyListHead = tvCrazyListHead;
        this.tvCrazyListSubHead = tvCrazyListSubHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent layout params.
     */
    @NonNull
    public static ItemHeadCrazylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadCrazylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. A parent given here supplies layout params, and
        // addView attaches only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_head_crazylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadCrazylistBinding bind(@NonNull View rootView) {
        // The head view is looked up before the sub-head view. If both are absent, the exception
        // names only the head view.
        int id;
        missingId: {
            id = R.id.tv_crazyList_head;
            TextView tvCrazyListHead = ViewBindings.findChildViewById(rootView, id);
            if (tvCrazyListHead == null) {
                break missingId;
            }

            id = R.id.tv_crazyList_subHead;
            TextView tvCrazyListSubHead = ViewBindings.findChildViewById(rootView, id);
            if (tvCrazyListSubHead == null) {
                break missingId;
            }

            // Unchecked cast to RelativeLayout. A root of another type throws ClassCastException.
            return new ItemHeadCrazylistBinding((RelativeLayout) rootView, tvCrazyListHead,
                    tvCrazyListSubHead);
        }
        // Runs after a break. It turns the ID of the absent text view into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
