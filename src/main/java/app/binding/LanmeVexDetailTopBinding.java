/*
 * Binds the history_part_chinese_music_detail_top layout: a ConstraintLayout root plus eleven
 * children, among them an ExpandableTextView2, two RoundImageViews, a Barrier and an
 * AHLinkTextView. inflate builds the views and passes them to bind. bind resolves the children one
 * by one by id, stops at the first that is absent, and turns that id into a resource name for the
 * NullPointerException message. Fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.ExpandableTextView2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class LanmeVexDetailTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ExpandableTextView2 expandableTextView;

    @NonNull
    public final RoundImageView imgCover;

    @NonNull
    public final ImageView ivAudition;

    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final LinearLayout llAuthor;

    /**
     * A ConstraintLayout Barrier is a helper whose position follows the views it references; it
     * has an id and is looked up like the other children.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AHLinkTextView tvText;

    /**
     * Assigns the resolved views directly; null checks and type checks happen in bind, not here.
     */
    public LanmeVexDetailTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableTextView2 expandableTextView, @NonNull RoundImageView imgCover,
            @NonNull ImageView ivAudition, @NonNull RoundImageView ivHead,
            @NonNull LinearLayout llAuthor, @NonNull Barrier topBarrier, @NonNull TextView tvAlias,
            @NonNull TextView tvAuthor, @NonNull TextView tvExpand, @NonNull TextView tvName,
            @NonNull AHLinkTextView tvText) {
        this.rootView = rootView;
        this.expandableTextView = expandableTextView;
        this.imgCover = imgCover;
        this.ivAudition = ivAudition;
        this.ivHead = ivHead;
        this.llAuthor = llAuthor;
        this.topBarrier = topBarrier;
        this.tvAlias = tvAlias;
        this.tvAuthor = tvAuthor;
        this.tvExpand = tvExpand;
        this.tvName = tvName;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanmeVexDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanmeVexDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.history_part_chinese_music_detail_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanmeVexDetailTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is assigned before its lookup, so after a break it names the missing view; the
        // lookups run in field order, which decides which id is reported when several are absent.
        missingId: {
            id = R.id.expandableTextView;
            // Returns null when the id is absent below rootView; a view of another class fails the
            // implicit generic cast with ClassCastException.
            ExpandableTextView2 expandableTextView = ViewBindings.findChildViewById(rootView, id);
            if (expandableTextView == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.iv_audition;
            ImageView ivAudition = ViewBindings.findChildViewById(rootView, id);
            if (ivAudition == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_author;
            LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
            if (llAuthor == null) {
                break missingId;
            }

            id = R.id.top_barrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This id is taken from com.folioreader.R rather than this module's R, and the view
            // found must be an AHLinkTextView or a subclass.
            id = com.folioreader.R.id.tv_text;
            AHLinkTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
            // then fails with ClassCastException.
            return new LanmeVexDetailTopBinding((ConstraintLayout) rootView, expandableTextView,
                    imgCover, ivAudition, ivHead, llAuthor, topBarrier, tvAlias, tvAuthor,
                    tvExpand, tvName, tvText);
        }
        // Example: if only tv_expand is missing, the eight checks before it pass, id is
        // R.id.tv_expand at the break, and its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
