/*
 * Binds a layout rooted in a ConstraintLayout that holds two images, a TopbarLayout and a tip text
 * view. inflate builds the tree, and bind looks up the four children in order. bind returns a
 * binding only if every child exists; otherwise it throws, naming the first missing id.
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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Represents layout_empty_transparent.xml.
 */
public final class EmptyTransparentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView emptyHeadImage;
    @NonNull
    public final TopbarLayout topbar;
    @NonNull
    public final TextView tipText;

    public EmptyTransparentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView emptyHeadImage,
            @NonNull TopbarLayout topbar,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.emptyHeadImage = emptyHeadImage;
        this.topbar = topbar;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument overload but has no parent, so the root stays detached and
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyTransparentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from the parent. The
        // addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyTransparentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id set to the lookup that returned null, and the error
        // path then resolves that id to a resource name.
        missingId: {
            id = R.id.img_background;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.img_emptyView_head;
            ImageView emptyHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeadImage == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Unlike the other three lookups, this id is taken from com.folioreader.R rather than
            // the imported R.
            id = com.folioreader.R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only here, after every lookup has passed.
            return new EmptyTransparentBinding((ConstraintLayout) rootView, backgroundImage,
                emptyHeadImage, topbar, tipText);
        }
        // For example, if topbar is missing, id equals R.id.topbar and the exception message names
        // that resource. The tip text is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
