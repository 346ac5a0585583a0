/*
 * Holds direct references to the views of the dialog_psychology_test_end layout: a
 * ConstraintLayout root and eight required children. Either inflate overload builds the view tree
 * from that layout and hands it to bind. bind finds the eight children by ID in a fixed order and
 * throws on the first one that is absent, while the root itself fills the ninth field. Every field
 * is final and set once by the constructor, and getRoot returns that root so it can be attached or
 * shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPsychologyTestEndBinding implements ViewBinding {
    /**
     * The root of the inflated tree, cast to ConstraintLayout in bind; a layout whose root is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReTest;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that were already found and only stores them, without checking them, so callers
     * that bypass bind must pass the right non-null views themselves.
     */
    public DialogPsychologyTestEndBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull ConstraintLayout layoutContent,
            @NonNull NestedScrollView nestedScroll, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvReTest,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.layoutContent = layoutContent;
        this.nestedScroll = nestedScroll;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvReTest = tvReTest;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, which leaves the root detached for the caller to
     * place.
     */
    @NonNull
    public static DialogPsychologyTestEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPsychologyTestEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attach is
        // always false here so that inflate returns the layout's own root rather than the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_psychology_test_end, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPsychologyTestEndBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup stores its ID first, then leaves the labeled block on a miss, so only the
        // first missing view in this order is reported. For example, if img_close is found but
        // layout_content is not, the exception names layout_content and no later IDs are checked.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            // tv_confirm is resolved through com.folioreader.R rather than the app's R, as is
            // tv_title below, so the value searched for is the integer defined in that class.
            id = com.folioreader.R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_re_test;
            TextView tvReTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReTest == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new DialogPsychologyTestEndBinding((ConstraintLayout) rootView, imgClose,
                    layoutContent, nestedScroll, tvConfirm, tvContent, tvName, tvReTest, tvTitle);
        }
        // getResourceName turns the saved integer into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
