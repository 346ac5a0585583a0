/*
 * Binds a layout made of a single ImageFilterView, which serves as both the only field and the
 * root. inflate creates and optionally attaches it, then bind checks the view for null and casts
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class TeenPracticeTeacherAnswerBinding implements ViewBinding {
    /**
     * There are no child lookups because the whole layout is this one view.
     */
    @NonNull
    public final ImageFilterView imageView;

    public TeenPracticeTeacherAnswerBinding(@NonNull ImageFilterView imageView) {
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageFilterView getRoot() {
        return imageView;
    }

    @NonNull
    public static TeenPracticeTeacherAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenPracticeTeacherAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. Attaching is done by addView when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.image_view_teen_practice_teacher_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenPracticeTeacherAnswerBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of the missing-id error path used by bindings
        // with several views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new TeenPracticeTeacherAnswerBinding((ImageFilterView) rootView);
    }
}
