package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * The type Item info other color binding.
 */
public final class ItemInfoOtherColorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView tvInfoName;

    /**
     * Holds references only. bind is what ensures both text views exist under the root.
     */
    public ItemInfoOtherColorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoName) {
        this.rootView = rootView;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoName = tvInfoName;
    }

    /**
     * Bind item info other color binding.
     *
     * @param view the view
     * @return the item info other color binding
     */
    @NonNull
    public static ItemInfoOtherColorBinding bind(@NonNull View view) {
        int id;
        // A break leaves id at the failed lookup, so the message names tv_infoContent or
        // tv_infoName, whichever is checked and missing first.
        missingId:
        {
            id = R.id.tv_infoContent;
            TextView tvInfoContent = ViewBindings.findChildViewById(view, id);
            if (tvInfoContent == null) {
                break missingId;
            }

            id = R.id.tv_infoName;
            TextView tvInfoName = ViewBindings.findChildViewById(view, id);
            if (tvInfoName == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root throws ClassCastException, even
            // after both lookups succeed.
            return new ItemInfoOtherColorBinding((LinearLayout) view, tvInfoContent, tvInfoName);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate item info other color binding.
     *
     * @param inflater the inflater
     * @return the item info other color binding
     */
    @NonNull
    public static ItemInfoOtherColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item info other color binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item info other color binding
     */
    @NonNull
    public static ItemInfoOtherColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand, so the returned root is the inflated
        // LinearLayout. With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_info_other_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
