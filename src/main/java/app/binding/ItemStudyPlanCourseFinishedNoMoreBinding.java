/*
 * Wraps the item_study_plan_course_finished_no_more layout, whose root LinearLayout is the only
 * view exposed. inflate builds the tree and bind wraps the root without looking up any child ids,
 * so the only failures are a null root or a root that is not a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemStudyPlanCourseFinishedNoMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Same object as rootLayout; bind passes the root view to both parameters.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public ItemStudyPlanCourseFinishedNoMoreBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemStudyPlanCourseFinishedNoMoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyPlanCourseFinishedNoMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_study_plan_course_finished_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyPlanCourseFinishedNoMoreBinding bind(@NonNull View rootView) {
        // Explicit null check because no child lookup would otherwise fail on a null root; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;
        return new ItemStudyPlanCourseFinishedNoMoreBinding((LinearLayout) rootView, contentLayout);
    }
}
