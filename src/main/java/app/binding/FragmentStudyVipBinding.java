/*
 * Gives typed access to the views of the fragment_study_vip layout, so callers do not repeat id
 * lookups. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up three child views by id and builds the binding only when all
 * of them are found; otherwise it throws naming the missing id. getRoot returns the
 * ConstraintLayout root, which the caller attaches or shows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStudyVipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgCommonEmpty;

    @NonNull
    public final SimpleRefreshLayout refreshPremium;

    @NonNull
    public final RecyclerView rvPremiumContent;

    public FragmentStudyVipBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ImageView imgCommonEmpty,
                                   @NonNull SimpleRefreshLayout refreshPremium,
                                   @NonNull RecyclerView rvPremiumContent) {
        this.rootLayout = rootLayout;
        this.imgCommonEmpty = imgCommonEmpty;
        this.refreshPremium = refreshPremium;
        this.rvPremiumContent = rvPremiumContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentStudyVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent without adding the view; it is added below only when attachToParent is true, so
        // it is never added twice.
        View root = inflater.inflate(R.layout.fragment_study_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyVipBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw, with id still holding
        // the id that was just tried, so the message names the first missing view in lookup order
        // and later views go unchecked.
        missingId: {
            id = R.id.img_common_empty;
            ImageView imgCommonEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCommonEmpty == null) {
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

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentStudyVipBinding((ConstraintLayout) rootView, imgCommonEmpty,
                    refreshPremium, rvPremiumContent);
        }
        // getResourceName turns the int id into its full name, for example a missing
        // refresh_premium gives a name ending in id/refresh_premium, and that name is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
