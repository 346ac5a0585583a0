/*
 * Gives typed access to the views of the item_ugc_video_type_topic layout: an EditText, a
 * constraint Group, two RadioButtons inside or beside a RadioGroup, and four TextViews, all under
 * a ConstraintLayout root. The inflate overloads create the tree and call bind, which looks up the
 * nine ids in order and constructs the binding only if every one is found. The first missing id
 * stops bind with a NullPointerException that names it, so a returned instance never has a null
 * field. getRoot returns the root for the caller to attach or return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemUgcVideoTypeTopicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText edSourceLink;

    /**
     * The Group is located by id like the other views; bind requires it to exist under the root.
     */
    @NonNull
    public final Group groupArticleType;

    @NonNull
    public final RadioButton rdOriginal;

    @NonNull
    public final RadioButton rdReprint;

    /**
     * Stored as its own field apart from rdOriginal and rdReprint; bind finds each of the three by
     * its own id.
     */
    @NonNull
    public final RadioGroup rgArticleType;

    @NonNull
    public final TextView tvArticleType;

    @NonNull
    public final TextView tvLinkLimit;

    @NonNull
    public final TextView tvSourceLink;

    @NonNull
    public final TextView tvSourceNote;

    public ItemUgcVideoTypeTopicBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull EditText edSourceLink, @NonNull Group groupArticleType,
            @NonNull RadioButton rdOriginal, @NonNull RadioButton rdReprint,
            @NonNull RadioGroup rgArticleType, @NonNull TextView tvArticleType,
            @NonNull TextView tvLinkLimit, @NonNull TextView tvSourceLink,
            @NonNull TextView tvSourceNote) {
        this.rootLayout = rootLayout;
        this.edSourceLink = edSourceLink;
        this.groupArticleType = groupArticleType;
        this.rdOriginal = rdOriginal;
        this.rdReprint = rdReprint;
        this.rgArticleType = rgArticleType;
        this.tvArticleType = tvArticleType;
        this.tvLinkLimit = tvLinkLimit;
        this.tvSourceLink = tvSourceLink;
        this.tvSourceNote = tvSourceNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemUgcVideoTypeTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUgcVideoTypeTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params because attachToRoot is false; the
        // addView below attaches on request, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_ugc_video_type_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUgcVideoTypeTopicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run top to bottom and the first null one jumps past the return to the throw,
        // e.g. with ed_source_link present but group_article_type absent the message names
        // group_article_type and no later id is checked.
        missingId: {
            id = R.id.ed_source_link;
            // The generic result is cast to EditText; a view with this id of an unrelated class
            // throws ClassCastException rather than the missing-view exception.
            EditText edSourceLink = ViewBindings.findChildViewById(rootView, id);
            if (edSourceLink == null) {
                break missingId;
            }

            id = R.id.group_article_type;
            Group groupArticleType = ViewBindings.findChildViewById(rootView, id);
            if (groupArticleType == null) {
                break missingId;
            }

            id = R.id.rd_original;
            RadioButton rdOriginal = ViewBindings.findChildViewById(rootView, id);
            if (rdOriginal == null) {
                break missingId;
            }

            id = R.id.rd_reprint;
            RadioButton rdReprint = ViewBindings.findChildViewById(rootView, id);
            if (rdReprint == null) {
                break missingId;
            }

            id = R.id.rg_article_type;
            RadioGroup rgArticleType = ViewBindings.findChildViewById(rootView, id);
            if (rgArticleType == null) {
                break missingId;
            }

            id = R.id.tv_article_type;
            TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleType == null) {
                break missingId;
            }

            id = R.id.tv_link_limit;
            TextView tvLinkLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkLimit == null) {
                break missingId;
            }

            id = R.id.tv_source_link;
            TextView tvSourceLink = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceLink == null) {
                break missingId;
            }

            id = R.id.tv_source_note;
            TextView tvSourceNote = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceNote == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine children are found; another
            // root type throws ClassCastException here.
            return new ItemUgcVideoTypeTopicBinding((ConstraintLayout) rootView, edSourceLink,
                groupArticleType, rdOriginal, rdReprint, rgArticleType, tvArticleType, tvLinkLimit,
                tvSourceLink, tvSourceNote);
        }
        // Converts the failing id to its resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
