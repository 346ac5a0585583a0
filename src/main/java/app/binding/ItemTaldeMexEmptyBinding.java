/*
 * Binds the item_science_history_empty layout, a ConstraintLayout root with a Layer helper and
 * four TextViews. Most ids come from com.brimemex.dls.marble.R, but tv_title is taken from
 * com.folioreader.R, so it must carry the same integer as the id in the layout. bind checks
 * layout_time, tv_desc, tv_time, tv_title and tv_title1 in that order. It throws a
 * NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaldeMexEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Layer helper; it is a View, so it is found by id like the text fields.
     */
    @NonNull
    public final Layer layoutTime;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    public ItemTaldeMexEmptyBinding(@NonNull ConstraintLayout root,
            @NonNull Layer layoutTime, @NonNull TextView tvDesc, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.root = root;
        this.layoutTime = layoutTime;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTaldeMexEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaldeMexEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is item_science_history_empty. Attach stays false so the
        // ConstraintLayout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_science_history_empty, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaldeMexEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_time;
            Layer layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Qualified to com.folioreader.R while the other ids use the imported R. If this
            // integer differs from the layout's id, the lookup finds nothing and bind reports
            // tv_title as missing.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Only reached with all five children found; a root that is not a ConstraintLayout
            // fails this cast.
            return new ItemTaldeMexEmptyBinding((ConstraintLayout) rootView, layoutTime,
                    tvDesc, tvTime, tvTitle, tvTitle1);
        }
        // Converts the failed id to its resource name; the throw carries that name as its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
