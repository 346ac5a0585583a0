/*
 * Holds typed references to the root and eleven child views of the dialog_insight_add layout, and
 * builds them all in one pass. inflate creates the layout from com.brimemex.dls.marble.R, adds it
 * to a parent if asked, and hands the new root to bind. bind looks up each child id in a fixed
 * order and either returns a binding holding every view or throws, naming the first id it could
 * not find. All fields are final, so a binding keeps the same views for its whole life, and
 * getRoot exposes the ConstraintLayout root for showing or attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInsightAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView imgChoosePic;

    @NonNull
    public final RoundImageView ivChosenImg;

    @NonNull
    public final ImageView ivDelImg;

    @NonNull
    public final RecyclerView rvSug;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvSugTitle;

    @NonNull
    public final TextView tvTextCount;

    @NonNull
    public final TextView tvTextLimit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views without looking them up or checking them. bind is the path that
     * guarantees each one came from the layout, so a direct caller must supply matching, non-null
     * views itself, because the annotations are not enforced at runtime.
     */
    public DialogInsightAddBinding(@NonNull ConstraintLayout root, @NonNull EditText etInput,
            @NonNull ImageView imgChoosePic, @NonNull RoundImageView ivChosenImg,
            @NonNull ImageView ivDelImg, @NonNull RecyclerView rvSug, @NonNull TextView tvClear,
            @NonNull TextView tvPost, @NonNull TextView tvSugTitle, @NonNull TextView tvTextCount,
            @NonNull TextView tvTextLimit, @NonNull TextView tvTitle) {
        this.root = root;
        this.etInput = etInput;
        this.imgChoosePic = imgChoosePic;
        this.ivChosenImg = ivChosenImg;
        this.ivDelImg = ivDelImg;
        this.rvSug = rvSug;
        this.tvClear = tvClear;
        this.tvPost = tvPost;
        this.tvSugTitle = tvSugTitle;
        this.tvTextCount = tvTextCount;
        this.tvTextLimit = tvTextLimit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return root;
    }

    @NonNull
    public static DialogInsightAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInsightAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachToParent is true makes LayoutInflater return the inflated
        // root rather than the parent, and bind needs that root. The parent still supplies layout
        // params, and attaching happens by hand below.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_insight_add, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here, so
            // callers must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInsightAddBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            // et_input and tv_title come from com.folioreader.R and the rest from
            // com.brimemex.dls.marble.R. Lookup compares the integer only, so each must equal the id
            // the layout assigns.
            id = R.id.et_input;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails with ClassCastException at this assignment instead of yielding null.
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                // Leaves the labeled block at once, skipping all later lookups, and falls through
                // to the throw with id still set to et_input.
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.img_choose_pic;
            ImageView imgChoosePic = ViewBindings.findChildViewById(rootView, id);
            if (imgChoosePic == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.iv_chosen_img;
            RoundImageView ivChosenImg = ViewBindings.findChildViewById(rootView, id);
            if (ivChosenImg == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.iv_del_img;
            ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDelImg == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.rv_sug;
            RecyclerView rvSug = ViewBindings.findChildViewById(rootView, id);
            if (rvSug == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_post;
            TextView tvPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPost == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_sug_title;
            TextView tvSugTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSugTitle == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_text_count;
            TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCount == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_text_limit;
            TextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLimit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the argument itself, so a root that is not a ConstraintLayout throws
            // ClassCastException here, and only after all eleven lookups have succeeded.
            return new DialogInsightAddBinding((ConstraintLayout) rootView, etInput, imgChoosePic,
                    ivChosenImg, ivDelImg, rvSug, tvClear, tvPost, tvSugTitle, tvTextCount,
                    tvTextLimit, tvTitle);
        }
        // Reached only through a break; getResourceName turns the saved integer into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
