/*
 * Inflates a layout whose root is a LinearLayout and finds six required child views by id,
 * exposing them as final fields of one binding object. Both inflate overloads lead into bind,
 * which does every lookup, while the constructor only stores the references it is given. A missing
 * child stops the lookups at the first absent id and raises a NullPointerException naming that
 * id's resource, so bind returns a binding only when every field was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursePanelFooterBinding implements ViewBinding {

    /**
     * Root of the inflated layout; getRoot returns this same reference.
     */
    @NonNull public final LinearLayout rootView;


    @NonNull public final ImageView ivTestTips;

    @NonNull public final TextView tvTestGo;

    @NonNull public final TextView tvTestReview;

    @NonNull public final TextView tvTestTips;

    @NonNull public final TextView tvTestTips1;

    @NonNull public final View gap;

    /**
     * Stores the references exactly as given, with no null or type checks; bind is the path that
     * checks each view was found.
     */
    public CoursePanelFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTestTips,
            @NonNull TextView tvTestGo, @NonNull TextView tvTestReview, @NonNull TextView tvTestTips, @NonNull TextView tvTestTips1,
            @NonNull View gap) {
        this.rootView = rootView;
        this.ivTestTips = ivTestTips;
        this.tvTestGo = tvTestGo;
        this.tvTestReview = tvTestReview;
        this.tvTestTips = tvTestTips;
        this.tvTestTips1 = tvTestTips1;
        this.gap = gap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursePanelFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursePanelFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater builds layout parameters
        // for the root but leaves it detached. Attaching is done below, so the inflated root, not
        // the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.item_course_panel_footer, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursePanelFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in field order: if both iv_test_tips and tv_test_go are absent, the
            // exception reports iv_test_tips and the later checks never run.
            id = R.id.iv_test_tips;
            ImageView ivTestTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTestTips == null) {
                break missingId;
            }

            id = R.id.tv_test_go;
            TextView tvTestGo = ViewBindings.findChildViewById(rootView, id);
            if (tvTestGo == null) {
                break missingId;
            }

            id = R.id.tv_test_review;
            TextView tvTestReview = ViewBindings.findChildViewById(rootView, id);
            if (tvTestReview == null) {
                break missingId;
            }

            id = R.id.tv_test_tips;
            TextView tvTestTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTips == null) {
                break missingId;
            }

            id = R.id.tv_test_tips1;
            TextView tvTestTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTips1 == null) {
                break missingId;
            }

            id = R.id.v_gap;
            View gap = ViewBindings.findChildViewById(rootView, id);
            if (gap == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException rather than the missing-view exception.
            return new CoursePanelFooterBinding((LinearLayout) rootView, ivTestTips, tvTestGo,
                    tvTestReview, tvTestTips, tvTestTips1, gap);
        }
        // id still holds the value set just before the failed lookup, so getResourceName yields
        // the package-qualified name of that view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
