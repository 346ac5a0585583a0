/*
 * Binds the item_chinese_history_no_expand layout, whose ConstraintLayout root holds four
 * ImageViews, a LinearLayout, a View and three TextViews. bind resolves these nine children by id,
 * and between the lookups it sets container to the root itself, so container and root always refer
 * to the same object. inflate builds the tree and hands it to bind, and the constructor copies
 * each reference into a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code item_chinese_history_no_expand} layout file.
 */
public final class ValtaNexItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same ConstraintLayout as root; bind assigns it from rootView rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final ImageView ivImportanceLevel;

    @NonNull
    public final ImageView ivSimple;

    @NonNull
    public final ImageView ivSummary;

    @NonNull
    public final LinearLayout layoutIcon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order differs from the field declaration order: container comes after the four
     * ImageViews, so callers must pass it in that position.
     */
    public ValtaNexItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivDetail, @NonNull ImageView ivImportanceLevel,
            @NonNull ImageView ivSimple, @NonNull ImageView ivSummary,
            @NonNull ConstraintLayout container, @NonNull LinearLayout layoutIcon,
            @NonNull View line, @NonNull TextView tvDesc, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivDetail = ivDetail;
        this.ivImportanceLevel = ivImportanceLevel;
        this.ivSimple = ivSimple;
        this.ivSummary = ivSummary;
        this.container = container;
        this.layoutIcon = layoutIcon;
        this.line = line;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Nine lookups run from iv_detail to tv_title, and the first missing id is the one reported.
     * If iv_simple is the first missing id, the first two lookups succeed and the message names
     * iv_simple.
     */
    @NonNull
    public static ValtaNexItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_detail;
            ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            id = R.id.iv_importanceLevel;
            ImageView ivImportanceLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivImportanceLevel == null) {
                break missingId;
            }

            id = R.id.iv_simple;
            ImageView ivSimple = ViewBindings.findChildViewById(rootView, id);
            if (ivSimple == null) {
                break missingId;
            }

            id = R.id.iv_summary;
            ImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
            if (ivSummary == null) {
                break missingId;
            }

            // This step is not a lookup, so it never breaks the block. It throws
            // ClassCastException at once if the root is not a ConstraintLayout, before layout_icon
            // is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.layout_icon;
            LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutIcon == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R rather than the app's R, so the view in the
            // layout must carry that id.
            id = com.folioreader.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Like line, tv_title takes its id from com.folioreader.R.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // container and root receive the same object here, once through the earlier cast and
            // once through this cast.
            return new ValtaNexItemBinding((ConstraintLayout) rootView, ivDetail,
                    ivImportanceLevel, ivSimple, ivSummary, container, layoutIcon, line, tvDesc,
                    tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ValtaNexItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValtaNexItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chinese_history_no_expand, parent, false);
        // attachToParent true needs a non-null parent. The view is added before bind runs, so a
        // failed lookup leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
