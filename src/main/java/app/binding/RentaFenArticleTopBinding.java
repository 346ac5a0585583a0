/*
 * Exposes ten views of layout_knowledge_tree_article_top: the ConstraintLayout root, a plain view
 * named line1, an author icon, six text views and an edit icon. inflate builds the layout and
 * always passes it through bind. bind walks the nine child ids in order and throws on the first
 * one it cannot find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.lihang.R;

/**
 * Binds layout_knowledge_tree_article_top. Its ids come from two R classes: the unqualified R is
 * the imported com.lihang.R, and the rest are written out as com.brimemex.dls.marble.R.
 */
public final class RentaFenArticleTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View, so its lookup needs no cast and any view type satisfies it.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final RoundImageView rivAuthorIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvArticleTitle;

    @NonNull
    public final TextView tvAuthor;

    /**
     * Although its name has the tv prefix, this is an ImageView, and bind casts it as one.
     */
    @NonNull
    public final ImageView tvEdit;

    /**
     * Typed as the library SuperTextView; bind's cast fails if the layout holds a plain TextView
     * there.
     */
    @NonNull
    public final SuperTextView tvIntroduction;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreCount;

    public RentaFenArticleTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line1, @NonNull RoundImageView rivAuthorIcon,
            @NonNull TextView title, @NonNull TextView tvArticleTitle,
            @NonNull TextView tvAuthor, @NonNull ImageView tvEdit,
            @NonNull SuperTextView tvIntroduction, @NonNull TextView tvScore,
            @NonNull TextView tvScoreCount) {
        this.rootView = rootView;
        this.line1 = line1;
        this.rivAuthorIcon = rivAuthorIcon;
        this.title = title;
        this.tvArticleTitle = tvArticleTitle;
        this.tvAuthor = tvAuthor;
        this.tvEdit = tvEdit;
        this.tvIntroduction = tvIntroduction;
        this.tvScore = tvScore;
        this.tvScoreCount = tvScoreCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RentaFenArticleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentaFenArticleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this call names the layout. Passing the parent while keeping attachment off lets
        // the parent supply layout parameters, and attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_knowledge_tree_article_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentaFenArticleTopBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the message reports whichever id failed, from
        // either resource class.
        int id;
        missingId: {
            id = R.id.line1;
            // Checked first; if line1 is missing, no other view is looked up.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 != null) {
                // From here on, ids are taken from com.brimemex.dls.marble.R, except for title.
                id = com.brimemex.dls.marble.R.id.riv_author_icon;
                RoundImageView rivAuthorIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (rivAuthorIcon != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = com.brimemex.dls.marble.R.id.tv_article_title;
                        TextView tvArticleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvArticleTitle != null) {
                            id = com.brimemex.dls.marble.R.id.tv_author;
                            TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAuthor != null) {
                                id = com.brimemex.dls.marble.R.id.tv_edit;
                                ImageView tvEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (tvEdit != null) {
                                    id = com.brimemex.dls.marble.R.id.tv_introduction;
                                    // A view found under tv_introduction that is not a
                                    // SuperTextView causes a ClassCastException here rather than
                                    // the missing-view error.
                                    SuperTextView tvIntroduction = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvIntroduction != null) {
                                        id = com.brimemex.dls.marble.R.id.tv_score;
                                        TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvScore != null) {
                                            id = com.brimemex.dls.marble.R.id.tv_score_count;
                                            TextView tvScoreCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvScoreCount != null) {
                                                // All nine lookups succeeded. The root is cast to
                                                // ConstraintLayout, which throws ClassCastException
                                                // if the layout root has another type.
                                                return new RentaFenArticleTopBinding((ConstraintLayout) rootView,
                                                        line1, rivAuthorIcon, title, tvArticleTitle, tvAuthor, tvEdit,
                                                        tvIntroduction, tvScore, tvScoreCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tv_score absent, the lookups up to tv_introduction pass, id stays at
        // tv_score, and the message names tv_score even if tv_score_count is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
