/*
 * Binds the wrong-question ladder item layout. inflate builds the detached tree, and bind resolves
 * a bottom spacer, the custom QuestionView, a top row, the index, resolution and subject texts,
 * and a divider. The constructor stores these with the ConstraintLayout root. The imported R class
 * serves only the first id; the layout and all other ids are written with a fully qualified R.
 * Lookups run in a fixed order, and the first missing one ends binding with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.R;
import com.brimemex.dls.marble.moudle.question.widget.QuestionView;

public final class ItemLadderWrongQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Space bottom;

    @NonNull
    public final QuestionView questionView;

    @NonNull
    public final LinearLayout topArea;

    @NonNull
    public final TextView titleIndex;

    @NonNull
    public final TextView resolution;

    @NonNull
    public final TextView subject;

    @NonNull
    public final View divider;

    public ItemLadderWrongQuestionBinding(@NonNull ConstraintLayout root, @NonNull Space bottom,
                                          @NonNull QuestionView questionView, @NonNull LinearLayout topArea,
                                          @NonNull TextView titleIndex, @NonNull TextView resolution,
                                          @NonNull TextView subject, @NonNull View divider) {
        this.root = root;
        this.bottom = bottom;
        this.questionView = questionView;
        this.topArea = topArea;
        this.titleIndex = titleIndex;
        this.resolution = resolution;
        this.subject = subject;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLadderWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLadderWrongQuestionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is named with a fully qualified R because the short name R in this file
        // refers to the imported class used for the bottom id.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_ladder_wrong_question, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The view is attached only after
            // inflation, so bind still receives the item root rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLadderWrongQuestionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // This id comes from com.lihang.R, while the rest come from com.brimemex.dls.marble.R. The
            // layout's Space must carry this exact resource id for the lookup to match.
            id = R.id.bottom;
            Space bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // From here on each id is qualified, so these ids resolve in the same R class as the
            // layout.
            id = com.brimemex.dls.marble.R.id.question_view;
            QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
            if (questionView == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.top_area;
            LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_question_title_index;
            TextView titleIndex = ViewBindings.findChildViewById(rootView, id);
            if (titleIndex == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_resolution;
            TextView resolution = ViewBindings.findChildViewById(rootView, id);
            if (resolution == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_subject;
            TextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            // view_divider is held as a plain View, so no widget type beyond View is enforced for
            // it.
            id = com.brimemex.dls.marble.R.id.view_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // All seven children have been found at this point; the cast demands a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemLadderWrongQuestionBinding((ConstraintLayout) rootView, bottom, questionView, topArea,
                    titleIndex, resolution, subject, divider);
        }
        // getResourceName yields the full package:type/entry form, so the message shows which R
        // package the missing id came from, which matters here since ids come from two classes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
