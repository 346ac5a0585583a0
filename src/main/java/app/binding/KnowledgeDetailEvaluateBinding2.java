/*
 * Holds typed references into cell_knowledge_detail_evaluate: two RatingBars, a TagFlowLayout and
 * two TextViews under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * checks each child in a fixed order and stops at the first one that is absent. Every id except
 * tv_title comes from the imported com.brimemex.dls.marble.R. tv_title comes from
 * com.folioreader.R, and that id must also appear in this layout for binding to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeDetailEvaluateBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RatingBar ratingBarForeground;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView tvStarText;

    @NonNull
    public final TextView tvTitle;

    public KnowledgeDetailEvaluateBinding2(@NonNull LinearLayout root,
        @NonNull RatingBar ratingBar, @NonNull RatingBar ratingBarForeground,
        @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvStarText,
        @NonNull TextView tvTitle) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.ratingBarForeground = ratingBarForeground;
        this.tagFlowLayout = tagFlowLayout;
        this.tvStarText = tvStarText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static KnowledgeDetailEvaluateBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so only bind's lookups run after inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeDetailEvaluateBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and the add happens below only on request; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_knowledge_detail_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeDetailEvaluateBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Lookups run in this order: rating_bar, rating_bar_foreground,
        // tag_flow_layout_rate_content, tv_star_text, tv_title. Suppose both rating bars resolve
        // but the tag layout does not. id then holds tag_flow_layout_rate_content when break runs,
        // so that name is reported even if tv_star_text is missing too.
        missingId: {
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rating_bar_foreground;
            RatingBar ratingBarForeground = ViewBindings.findChildViewById(rootView, R.id.rating_bar_foreground);
            if (ratingBarForeground == null) {
                break missingId;
            }

            id = R.id.tag_flow_layout_rate_content;
            // The field tagFlowLayout is bound to the id tag_flow_layout_rate_content, so a search
            // of the layout for the field's name will not find it.
            TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, R.id.tag_flow_layout_rate_content);
            if (tagFlowLayout == null) {
                break missingId;
            }

            id = R.id.tv_star_text;
            TextView tvStarText = ViewBindings.findChildViewById(rootView, R.id.tv_star_text);
            if (tvStarText == null) {
                break missingId;
            }

            // This id is resolved through com.folioreader.R, not the imported R, in both the
            // recorded id and the lookup.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. The arguments follow the constructor's order,
            // so the two RatingBars must not be swapped.
            return new KnowledgeDetailEvaluateBinding2((LinearLayout) rootView, ratingBar,
                ratingBarForeground, tagFlowLayout, tvStarText, tvTitle);
        }
        // Builds the message from the last id tried, which is the first one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
