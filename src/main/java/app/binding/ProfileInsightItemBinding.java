/*
 * Wraps a profile list insight item: a CardView root containing a cover area, a rounded cover
 * image, an inner LinearLayout and audit status, content and title texts. Both inflate overloads
 * end in bind, which resolves the six children in declaration order. It throws at the first
 * missing one, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ProfileInsightItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout coverArea;

    @NonNull
    public final RoundImageView ivCover;

    /**
     * Holds the llt_parent LinearLayout inside the card. It has nothing to do with the ViewGroup
     * argument that inflate calls parent.
     */
    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final TextView tvAuditStatus;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public ProfileInsightItemBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout coverArea, @NonNull RoundImageView ivCover,
            @NonNull LinearLayout parent, @NonNull TextView tvAuditStatus,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.coverArea = coverArea;
        this.ivCover = ivCover;
        this.parent = parent;
        this.tvAuditStatus = tvAuditStatus;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInsightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileInsightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // In this static method, parent is the ViewGroup argument, not the field. It only provides
        // layout parameters unless attachToParent is true, and then it must be non-null.
        View root = inflater.inflate(R.layout.item_profile_list_insight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileInsightItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is cover area, cover image, inner layout, audit status, content, title. A
        // break after any failed lookup leaves id at that view's id; for example, a missing audit
        // status reports R.id.tv_audit_status even though the earlier three were found.
        missingId: {
            id = R.id.cover_area;
            ConstraintLayout coverArea = ViewBindings.findChildViewById(rootView, id);
            if (coverArea == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.llt_parent;
            LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.tv_audit_status;
            TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAuditStatus == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six children are non-null here. The cast throws if the root is not a CardView.
            return new ProfileInsightItemBinding((CardView) rootView, coverArea, ivCover, parent,
                    tvAuditStatus, tvContent, tvTitle);
        }
        // The id left by the failed lookup is turned into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
