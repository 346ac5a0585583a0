/*
 * Binds the question_ladder_start_page layout: a ConstraintLayout root with a Guideline, a
 * GifImageView, a LinearLayout and five TextViews. inflate produces the tree, detached unless
 * asked to attach, and passes it to bind. bind resolves the eight child views by id in a fixed
 * order and throws with the first missing id. The constructor stores each view in a final field
 * that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code question_ladder_start_page} layout file.
 */
public final class QuestionLadderStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Although a Guideline only positions other views, bind still requires it, so removing it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLineTop;

    /**
     * The lookup result is assigned to GifImageView, so the view with id iv_top_bot must be that
     * class or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final GifImageView ivTopBot;

    @NonNull
    public final LinearLayout llTextContainer;

    @NonNull
    public final TextView tvFirstText;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvMiddleDesc;

    @NonNull
    public final TextView tvMiddleTitle;

    @NonNull
    public final TextView tvTopTitle;

    public QuestionLadderStartBinding(@NonNull ConstraintLayout root,
            @NonNull Guideline guideLineTop, @NonNull GifImageView ivTopBot,
            @NonNull LinearLayout llTextContainer, @NonNull TextView tvFirstText,
            @NonNull TextView tvGo, @NonNull TextView tvMiddleDesc,
            @NonNull TextView tvMiddleTitle, @NonNull TextView tvTopTitle) {
        this.root = root;
        this.guideLineTop = guideLineTop;
        this.ivTopBot = ivTopBot;
        this.llTextContainer = llTextContainer;
        this.tvFirstText = tvFirstText;
        this.tvGo = tvGo;
        this.tvMiddleDesc = tvMiddleDesc;
        this.tvMiddleTitle = tvMiddleTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Eight lookups run from guide_line_top to tv_top_title. If tv_go and tv_top_title are both
     * missing, the first four lookups succeed, the fifth breaks out of the block, and the message
     * names tv_go; tv_top_title is never checked.
     */
    @NonNull
    public static QuestionLadderStartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.guide_line_top;
            Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
            if (guideLineTop == null) {
                break missingId;
            }

            id = R.id.iv_top_bot;
            GifImageView ivTopBot = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBot == null) {
                break missingId;
            }

            id = R.id.ll_text_container;
            LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTextContainer == null) {
                break missingId;
            }

            id = R.id.tv_first_text;
            TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstText == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_middle_desc;
            TextView tvMiddleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleDesc == null) {
                break missingId;
            }

            id = R.id.tv_middle_title;
            TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // All eight children are non-null here. The argument order must match the
            // constructor's parameter list, since five of them are TextViews and a swap would
            // still compile.
            return new QuestionLadderStartBinding((ConstraintLayout) rootView, guideLineTop,
                    ivTopBot, llTextContainer, tvFirstText, tvGo, tvMiddleDesc, tvMiddleTitle,
                    tvTopTitle);
        }
        // id holds the id whose lookup failed, because each assignment comes before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QuestionLadderStartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionLadderStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns this layout's root instead of parent.
        View root = inflater.inflate(R.layout.question_ladder_start_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
