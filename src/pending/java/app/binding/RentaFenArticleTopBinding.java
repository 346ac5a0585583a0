package app.binding;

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
public final class RentaFenArticleTopBinding implements w7.b_2 {
    @d.o0_2
    public final ConstraintLayout rootView;

    @d.o0_2
    public final View line1;

    @d.o0_2
    public final RoundImageView rivAuthorIcon;

    @d.o0_2
    public final TextView title;

    @d.o0_2
    public final TextView tvArticleTitle;

    @d.o0_2
    public final TextView tvAuthor;

    @d.o0_2
    public final ImageView tvEdit;

    @d.o0_2
    public final SuperTextView tvIntroduction;

    @d.o0_2
    public final TextView tvScore;

    @d.o0_2
    public final TextView tvScoreCount;

    public RentaFenArticleTopBinding(@d.o0_2 ConstraintLayout rootView,
            @d.o0_2 View line1, @d.o0_2 RoundImageView rivAuthorIcon,
            @d.o0_2 TextView title, @d.o0_2 TextView tvArticleTitle,
            @d.o0_2 TextView tvAuthor, @d.o0_2 ImageView tvEdit,
            @d.o0_2 SuperTextView tvIntroduction, @d.o0_2 TextView tvScore,
            @d.o0_2 TextView tvScoreCount) {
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
    @d.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static RentaFenArticleTopBinding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static RentaFenArticleTopBinding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified marble R, because the plain R in this
        // file is com.lihang.R.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_knowledge_tree_article_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static RentaFenArticleTopBinding bind(@d.o0_2 View rootView) {
        int id;
        missingId: {
            // Unqualified R resolves to the imported com.lihang.R, here and for title below.
            // Changing that import changes which constants these two lookups use.
            id = R.id.line1;
            View line1 = w7.c_2.a(rootView, id);
            if (line1 != null) {
                // From here on, ids are taken from com.brimemex.dls.marble.R, except for title.
                id = com.brimemex.dls.marble.R.id.riv_author_icon;
                RoundImageView rivAuthorIcon = (RoundImageView) w7.c_2.a(rootView, id);
                if (rivAuthorIcon != null) {
                    id = R.id.title;
                    TextView title = (TextView) w7.c_2.a(rootView, id);
                    if (title != null) {
                        id = com.brimemex.dls.marble.R.id.tv_article_title;
                        TextView tvArticleTitle = (TextView) w7.c_2.a(rootView, id);
                        if (tvArticleTitle != null) {
                            id = com.brimemex.dls.marble.R.id.tv_author;
                            TextView tvAuthor = (TextView) w7.c_2.a(rootView, id);
                            if (tvAuthor != null) {
                                id = com.brimemex.dls.marble.R.id.tv_edit;
                                // tvEdit is cast to ImageView, so the view with this id in the
                                // layout must be one, or a ClassCastException is thrown.
                                ImageView tvEdit = (ImageView) w7.c_2.a(rootView, id);
                                if (tvEdit != null) {
                                    id = com.brimemex.dls.marble.R.id.tv_introduction;
                                    SuperTextView tvIntroduction = (SuperTextView) w7.c_2.a(rootView, id);
                                    if (tvIntroduction != null) {
                                        id = com.brimemex.dls.marble.R.id.tv_score;
                                        TextView tvScore = (TextView) w7.c_2.a(rootView, id);
                                        if (tvScore != null) {
                                            id = com.brimemex.dls.marble.R.id.tv_score_count;
                                            TextView tvScoreCount = (TextView) w7.c_2.a(rootView, id);
                                            if (tvScoreCount != null) {
                                                // All nine lookups have succeeded by this point, and
                                                // the root cast happens only here.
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
        // id holds the first id whose lookup returned null, whichever R class it came from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
