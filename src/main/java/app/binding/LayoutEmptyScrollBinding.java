/*
 * Binds a NestedScrollView-rooted layout with an icon, a retry image and a tip text. bind looks up
 * the three children by id and throws, naming the first missing one. The inflate overloads build
 * the tree and call bind. The root is exposed both as root and as scrollView, and both fields
 * reference the same NestedScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> layout_empty_scroll.xml
 * ------------------------------
 * Root : androidx.core.widget.NestedScrollView (same as getRoot)
 * - iv_exception_icon: ImageView
 * - iv_exception_retry: ImageView
 * - tv_exception_tip: TextView
 *   </code>
 * </pre>
 **/
public final class LayoutEmptyScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView ivExceptionIcon;

    @NonNull
    public final ImageView ivExceptionRetry;

    /**
     * A second reference to the root. No separate child view is looked up for it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvExceptionTip;

    public LayoutEmptyScrollBinding(@NonNull NestedScrollView root,
            @NonNull ImageView ivExceptionIcon, @NonNull ImageView ivExceptionRetry,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvExceptionTip) {
        this.root = root;
        this.ivExceptionIcon = ivExceptionIcon;
        this.ivExceptionRetry = ivExceptionRetry;
        this.scrollView = scrollView;
        this.tvExceptionTip = tvExceptionTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The lookups run in the order icon, retry, tip, and each stores its id first so that a failed
     * one can be reported after the labelled block.
     */
    @NonNull
    public static LayoutEmptyScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_exception_icon;
            ImageView ivExceptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivExceptionIcon == null) {
                break missingId;
            }

            id = R.id.iv_exception_retry;
            ImageView ivExceptionRetry = ViewBindings.findChildViewById(rootView, id);
            if (ivExceptionRetry == null) {
                break missingId;
            }

            // Taken from rootView by a cast rather than a search, between the retry and tip
            // checks. A root that is not a NestedScrollView throws ClassCastException here once
            // the two images have been found.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_exception_tip;
            TextView tvExceptionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvExceptionTip == null) {
                break missingId;
            }

            return new LayoutEmptyScrollBinding((NestedScrollView) rootView, ivExceptionIcon,
                    ivExceptionRetry, scrollView, tvExceptionTip);
        }
        // Turns the stored id into its resource name for the exception message, since the numeric
        // id alone would not tell which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEmptyScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the NestedScrollView itself.
        // attachToParent then decides whether it is added to parent, and parent must not be null
        // in that case.
        View root = inflater.inflate(R.layout.layout_empty_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
