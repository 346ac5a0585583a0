/*
 * Holds typed references to the views of the fragment_all_favorite layout, so callers do not have
 * to look up ids themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds six required descendants by id in a fixed order and hands them, with the root,
 * to the constructor. If any lookup returns null, bind throws instead of returning a partial
 * object, so every field of a returned instance is non-null. The instance keeps no other state,
 * and getRoot returns the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class FragmentAllFavoriteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llController;

    @NonNull
    public final RecyclerView rvFavorite;

    @NonNull
    public final SimpleRefreshLayout srlFavorite;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvAllClear;

    @NonNull
    public final TextView tvDelete;

    public FragmentAllFavoriteBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout llController, @NonNull RecyclerView rvFavorite,
            @NonNull SimpleRefreshLayout srlFavorite, @NonNull TopbarLayout topbar,
            @NonNull TextView tvAllClear, @NonNull TextView tvDelete) {
        this.rootLayout = rootLayout;
        this.llController = llController;
        this.rvFavorite = rvFavorite;
        this.srlFavorite = srlFavorite;
        this.topbar = topbar;
        this.tvAllClear = tvAllClear;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAllFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller must place getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it; the addView below attaches it only when asked, so
        // attachToParent true requires a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_all_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllFavoriteBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this block past the return and lands on the throw below;
        // lookups run top to bottom, so only the first missing view is reported, e.g. with both
        // rv_favorite and topbar absent the message names rv_favorite.
        missingId: {
            id = R.id.ll_controller;
            LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
            if (llController == null) {
                break missingId;
            }

            id = R.id.rv_favorite;
            RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (rvFavorite == null) {
                break missingId;
            }

            id = R.id.srl_favorite;
            SimpleRefreshLayout srlFavorite = ViewBindings.findChildViewById(rootView, id);
            if (srlFavorite == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_all_clear;
            TextView tvAllClear = ViewBindings.findChildViewById(rootView, id);
            if (tvAllClear == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a layout whose top element is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view message.
            return new FragmentAllFavoriteBinding((LinearLayout) rootView, llController, rvFavorite,
                srlFavorite, topbar, tvAllClear, tvDelete);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // text shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
