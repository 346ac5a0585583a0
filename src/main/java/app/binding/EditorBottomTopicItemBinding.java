/*
 * Binds editor_bottom_topic_item, which holds an icon image, a close image and a topic name text
 * under a ConstraintLayout root. The root is exposed twice, once as rootView and once as layout.
 * inflate builds the tree and delegates to bind. bind casts the root, finds the three children in
 * order and throws for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorBottomTopicItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imClose;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final TextView tvTopicName;

    public EditorBottomTopicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull ImageView imClose, @NonNull ImageView imIcon,
            @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.layout = layout;
        this.imClose = imClose;
        this.imIcon = imIcon;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorBottomTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorBottomTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and adding the view happens below, so bind
        // always gets the item root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.editor_bottom_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorBottomTopicItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
            // fails with ClassCastException even when every child exists.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.im_close;
            ImageView imClose = ViewBindings.findChildViewById(rootView, id);
            if (imClose == null) {
                break missingId;
            }

            id = R.id.im_icon;
            ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.tv_topic_name;
            TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            // The single cast root fills both the rootView and layout parameters.
            return new EditorBottomTopicItemBinding(layout, layout, imClose, imIcon, tvTopicName);
        }
        // For example, a layout lacking tv_topic_name leaves id at R.id.tv_topic_name after the
        // two image lookups succeed, and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
