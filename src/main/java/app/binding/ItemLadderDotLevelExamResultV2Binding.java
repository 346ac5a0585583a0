package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * The type Item ladder dot level exam result v 2 binding.
 */
public final class ItemLadderDotLevelExamResultV2Binding implements ViewBinding {
    /**
     * rootView and rootLayout always refer to the same ConstraintLayout, because bind takes both
     * from the root instead of looking one up.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imgCorrect;

    @NonNull
    public final ImageFilterView imgError;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvDotLevelNum;

    @NonNull
    public final TextView txtAnswerSituation;

    @NonNull
    public final TextView txtCorrect;

    @NonNull
    public final TextView txtError;

    public ItemLadderDotLevelExamResultV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgCorrect, @NonNull ImageFilterView imgError, @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvDotLevelNum, @NonNull TextView txtAnswerSituation, @NonNull TextView txtCorrect, @NonNull TextView txtError) {
        this.rootView = rootView;
        this.imgCorrect = imgCorrect;
        this.imgError = imgError;
        this.rootLayout = rootLayout;
        this.rvDotLevelNum = rvDotLevelNum;
        this.txtAnswerSituation = txtAnswerSituation;
        this.txtCorrect = txtCorrect;
        this.txtError = txtError;
    }

    /**
     * Bind item ladder dot level exam result v 2 binding.
     *
     * @param view the view
     * @return the item ladder dot level exam result v 2 binding
     */
    @NonNull
    public static ItemLadderDotLevelExamResultV2Binding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.img_correct;
            ImageFilterView imgCorrect = ViewBindings.findChildViewById(view, id);
            if (imgCorrect == null) {
                break missingId;
            }

            id = R.id.img_error;
            ImageFilterView imgError = ViewBindings.findChildViewById(view, id);
            if (imgError == null) {
                break missingId;
            }

            // rootLayout is the root itself, found without an ID, so it can never be the reported
            // missing view. This cast runs before the remaining lookups: a root of another type
            // throws ClassCastException here even if later views are also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // id still holds img_error until this assignment. Every later miss overwrites it
            // before breaking, so the message always names the lookup that failed.
            id = R.id.rv_dot_level_num;
            RecyclerView rvDotLevelNum = ViewBindings.findChildViewById(view, id);
            if (rvDotLevelNum == null) {
                break missingId;
            }

            id = R.id.txt_answer_situation;
            TextView txtAnswerSituation = ViewBindings.findChildViewById(view, id);
            if (txtAnswerSituation == null) {
                break missingId;
            }

            id = R.id.txt_correct;
            TextView txtCorrect = ViewBindings.findChildViewById(view, id);
            if (txtCorrect == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(view, id);
            if (txtError == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as rootLayout.
            return new ItemLadderDotLevelExamResultV2Binding((ConstraintLayout) view, imgCorrect, imgError, rootLayout, rvDotLevelNum, txtAnswerSituation, txtCorrect, txtError);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate item ladder dot level exam result v 2 binding.
     *
     * @param inflater the inflater
     * @return the item ladder dot level exam result v 2 binding
     */
    @NonNull
    public static ItemLadderDotLevelExamResultV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item ladder dot level exam result v 2 binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item ladder dot level exam result v 2 binding
     */
    @NonNull
    public static ItemLadderDotLevelExamResultV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand. A true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_ladder_dot_level_exam_result_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
