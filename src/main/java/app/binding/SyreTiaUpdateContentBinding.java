/*
 * Binds the square channel update content item. It exposes a rounded cover image, a label, a tail
 * text and a title over a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind. bind locates each child by id and either builds the holder or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class SyreTiaUpdateContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView tail;

    @NonNull
    public final TextView title;

    public SyreTiaUpdateContentBinding(@NonNull ConstraintLayout root,
            @NonNull RoundImageView cover, @NonNull TextView label, @NonNull TextView tail,
            @NonNull TextView title) {
        this.root = root;
        this.cover = cover;
        this.label = label;
        this.tail = tail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SyreTiaUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyreTiaUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this item's root. When
        // attaching, parent must not be null.
        View root = inflater.inflate(R.layout.history_item_square_channel_update_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyreTiaUpdateContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each step records its id before searching, so the shared error code after the block can
        // name it. For example, if tv_tail is absent, id equals R.id.tv_tail at the break.
        missingId: {
            id = R.id.riv_cover;
            RoundImageView cover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Here tv_label is cast to a plain TextView, while the hot channel item binds the same
            // id as a SuperTextView; the type comes from this cast, not from the id.
            id = R.id.tv_label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_tail;
            TextView tail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tail == null) {
                break missingId;
            }

            // The title id is taken from a different R class than the other three lookups, and
            // matching is by integer value only.
            id = com.folioreader.R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new SyreTiaUpdateContentBinding((ConstraintLayout) rootView, cover, label,
                    tail, title);
        }
        // Reached only by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
