/*
 * Binds the activity_categorylist layout: a LinearLayout root with nine required child views,
 * among them a list, a refresh layout, a top bar, an index bar and three text views. inflate
 * builds the view tree and hands it to bind. bind resolves each child by ID in a fixed order and
 * stops at the first that is absent, reporting its resource name in a NullPointerException. A
 * successful bind yields an object whose fields all point into the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class CategoryListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCategoryListTopgroup;

    @NonNull
    public final IndexBar indexbarCategoryList;

    @NonNull
    public final LinearLayout llCategoryListTopgroup;

    @NonNull
    public final RecyclerView rvCategoryList;

    @NonNull
    public final SimpleRefreshLayout srlCategoryList;

    @NonNull
    public final TopbarLayout topbarCategoryList;

    @NonNull
    public final TextView txtCategoryListBottomtitle;

    @NonNull
    public final TextView txtCategoryListIndex;

    @NonNull
    public final TextView txtCategoryListToptitle;

    /**
     * Takes already-resolved views without checking them; bind is the path that ensures each
     * argument was found in the layout.
     */
    public CategoryListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCategoryListTopgroup,
            @NonNull IndexBar indexbarCategoryList, @NonNull LinearLayout llCategoryListTopgroup,
            @NonNull RecyclerView rvCategoryList, @NonNull SimpleRefreshLayout srlCategoryList,
            @NonNull TopbarLayout topbarCategoryList, @NonNull TextView txtCategoryListBottomtitle,
            @NonNull TextView txtCategoryListIndex, @NonNull TextView txtCategoryListToptitle) {
        this.rootView = rootView;
        this.flCategoryListTopgroup = flCategoryListTopgroup;
        this.indexbarCategoryList = indexbarCategoryList;
        this.llCategoryListTopgroup = llCategoryListTopgroup;
        this.rvCategoryList = rvCategoryList;
        this.srlCategoryList = srlCategoryList;
        this.topbarCategoryList = topbarCategoryList;
        this.txtCategoryListBottomtitle = txtCategoryListBottomtitle;
        this.txtCategoryListIndex = txtCategoryListIndex;
        this.txtCategoryListToptitle = txtCategoryListToptitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; the given
        // parent only shapes the layout params, and attaching happens below through addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_categorylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the next ID in id before looking it up, then breaks out of this block
        // on null, so the code after the block sees the ID of the first missing view; for example,
        // if fl_categoryList_topgroup exists but indexbar_categoryList does not, id still holds
        // R.id.indexbar_categoryList when the exception is built.
        missingId: {
            id = R.id.fl_categoryList_topgroup;
            FrameLayout flCategoryListTopgroup = ViewBindings.findChildViewById(rootView, id);
            if (flCategoryListTopgroup == null) {
                break missingId;
            }

            id = R.id.indexbar_categoryList;
            IndexBar indexbarCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (indexbarCategoryList == null) {
                break missingId;
            }

            id = R.id.ll_categoryList_topgroup;
            LinearLayout llCategoryListTopgroup = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryListTopgroup == null) {
                break missingId;
            }

            id = R.id.rv_categoryList;
            RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryList == null) {
                break missingId;
            }

            id = R.id.srl_categoryList;
            SimpleRefreshLayout srlCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (srlCategoryList == null) {
                break missingId;
            }

            id = R.id.topbar_categoryList;
            TopbarLayout topbarCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (topbarCategoryList == null) {
                break missingId;
            }

            id = R.id.txt_categoryList_bottomtitle;
            TextView txtCategoryListBottomtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryListBottomtitle == null) {
                break missingId;
            }

            id = R.id.txt_categoryList_index;
            TextView txtCategoryListIndex = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryListIndex == null) {
                break missingId;
            }

            id = R.id.txt_categoryList_toptitle;
            TextView txtCategoryListToptitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryListToptitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast assumes the layout's root is
            // a LinearLayout and throws ClassCastException otherwise.
            return new CategoryListBinding((LinearLayout) rootView, flCategoryListTopgroup,
                    indexbarCategoryList, llCategoryListTopgroup, rvCategoryList, srlCategoryList,
                    topbarCategoryList, txtCategoryListBottomtitle, txtCategoryListIndex,
                    txtCategoryListToptitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
