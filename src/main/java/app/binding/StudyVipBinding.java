/*
 * Binds the activity_study_vip layout to typed fields: a ConstraintLayout root with two
 * ImageViews, a SimpleRefreshLayout, two RecyclerViews and a TextView. inflate builds the tree and
 * calls bind. bind resolves six ids in order and builds the holder. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCommonEmpty;

    @NonNull
    public final ImageView ivBack;

    /**
     * Found by refresh_premium and held as a SimpleRefreshLayout, so the view found must be that
     * type or a subclass.
     */
    @NonNull
    public final SimpleRefreshLayout refreshPremium;

    @NonNull
    public final RecyclerView rvPremiumContent;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvTitle;

    public StudyVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCommonEmpty,
            @NonNull ImageView ivBack, @NonNull SimpleRefreshLayout refreshPremium,
            @NonNull RecyclerView rvPremiumContent, @NonNull RecyclerView rvTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgCommonEmpty = imgCommonEmpty;
        this.ivBack = ivBack;
        this.refreshPremium = refreshPremium;
        this.rvPremiumContent = rvPremiumContent;
        this.rvTag = rvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout file name differs from the class name. attachToRoot stays false, so only
        // addView attaches the view, and addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_study_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyVipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The order of checks decides the error: if img_common_empty and tv_title are both absent,
        // the message names img_common_empty.
        missingId: {
            id = R.id.img_common_empty;
            ImageView imgCommonEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCommonEmpty == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh_premium;
            SimpleRefreshLayout refreshPremium = (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshPremium == null) {
                break missingId;
            }

            id = R.id.rv_premium_content;
            RecyclerView rvPremiumContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPremiumContent == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R, the resource class of another package. The
            // lookup still searches this tree, so the layout must contain a view with that id, and
            // getResourceName reports it under that package.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children are present, and the root must be a
            // ConstraintLayout.
            return new StudyVipBinding((ConstraintLayout) rootView, imgCommonEmpty, ivBack,
                    refreshPremium, rvPremiumContent, rvTag, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
