/*
 * Binds a top-100 list item: a ConstraintLayout root with an ImageView and four TextViews. inflate
 * inflates the layout and passes its root to bind. bind looks up five children in order and throws
 * an error naming the first one missing, so every returned field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * The layout and two ids come from com.brimemex.dls.marble.R, while the rest use the imported
 * com.folioreader.R. Changing that import changes which constants three lookups use.
 */
public final class Top100ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public Top100ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView percentText, @NonNull TextView progressText,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.percentText = percentText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Top100ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Top100ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout constant is written fully qualified because the imported R is a different
        // class. attachToRoot is false, so bind gets the item root.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_top100, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Top100ItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // id is set before each lookup and is left on the failing one when the block is exited.
        // For example, a layout lacking tv_progress passes iv_icon and tv_percentSign, then exits
        // with id equal to the imported R's tv_progress constant.
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_percentSign;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_title1;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all five children exist. The root must be a ConstraintLayout.
            return new Top100ItemBinding((ConstraintLayout) rootView, icon, percentText,
                    progressText, titleText, subtitleText);
        }
        // getResourceName resolves id through the root's resources, whichever R class supplied the
        // constant. It throws Resources.NotFoundException if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
