/*
 * Binds item_homework_teacher_judge_1 to typed fields: a ConstraintLayout root with a
 * ShapeableImageView and a TextView. inflate builds the tree and hands it to bind. bind resolves
 * img_teacher_judge and then tv_count, and builds the holder. If an id cannot be found, it throws
 * a NullPointerException that names the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeworkTeacherJudgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imgTeacherJudge;

    @NonNull
    public final TextView tvCount;

    public ItemHomeworkTeacherJudgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imgTeacherJudge, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.imgTeacherJudge = imgTeacherJudge;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkTeacherJudgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkTeacherJudgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout file has a _1 suffix that the class name lacks. The one-argument overload
        // delegates here, so both overloads inflate this layout.
        View root = inflater.inflate(R.layout.item_homework_teacher_judge_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkTeacherJudgeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // img_teacher_judge is checked first, so if both ids are absent the message names
        // img_teacher_judge.
        missingId: {
            id = R.id.img_teacher_judge;
            // The cast assumes the found view is a ShapeableImageView; a plain ImageView with this
            // id would throw a ClassCastException.
            ShapeableImageView imgTeacherJudge = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTeacherJudge == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The holder is built only after both children resolve, and the root cast needs a
            // ConstraintLayout.
            return new ItemHomeworkTeacherJudgeBinding((ConstraintLayout) rootView, imgTeacherJudge,
                    tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
