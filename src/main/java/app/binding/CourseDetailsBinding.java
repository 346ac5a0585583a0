/*
 * Binds a screen made of a ConstraintLayout root holding a RecyclerView and a TopbarLayout.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id, stops at the
 * first one that is absent, and builds the binding only when both are found. The fields are final
 * and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_course_details} layout file.
 */
public final class CourseDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvCourseDetails;

    @NonNull
    public final TopbarLayout topbarCourseDetails;

    public CourseDetailsBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvCourseDetails, @NonNull TopbarLayout topbarCourseDetails) {
        this.root = root;
        this.rvCourseDetails = rvCourseDetails;
        this.topbarCourseDetails = topbarCourseDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Children are looked up in a fixed order, so if both are absent the error names
     * rv_course_details, because the labeled block exits on the first null. The root cast throws
     * ClassCastException when rootView is not a ConstraintLayout.
     */
    @NonNull
    public static CourseDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_course_details;
            RecyclerView rvCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseDetails == null) {
                break missingId;
            }

            id = R.id.topbar_course_details;
            TopbarLayout topbarCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (topbarCourseDetails == null) {
                break missingId;
            }

            return new CourseDetailsBinding((ConstraintLayout) rootView, rvCourseDetails,
                    topbarCourseDetails);
        }
        // id still holds the value assigned just before the failed lookup, and is turned into a
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_details, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
