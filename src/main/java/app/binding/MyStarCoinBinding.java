/*
 * Binds the activity_my_star_coin layout, a ConstraintLayout root, to eleven typed child views.
 * inflate creates the tree and passes it to bind, which checks every child in a fixed order before
 * constructing the binding. A missing child ends the checks at once and raises a
 * NullPointerException carrying that child's resource name. Callers therefore never get a binding
 * with an unset field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MyStarCoinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bgBottom;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final SimpleRefreshLayout smartRefresh;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvBalanceNum;

    @NonNull
    public final TextView tvBallance;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvFilter;

    /**
     * Many of these parameters share a type. The order of ivBg and ivEmpty, and of the four
     * TextViews, must match bind's call, since swapped arguments still compile.
     */
    public MyStarCoinBinding(@NonNull ConstraintLayout root, @NonNull View bgBottom,
            @NonNull LinearLayout emptyView, @NonNull ImageView ivBg, @NonNull ImageView ivEmpty,
            @NonNull RecyclerView rvDetail, @NonNull SimpleRefreshLayout smartRefresh,
            @NonNull TopbarLayout topbar, @NonNull TextView tvBalanceNum,
            @NonNull TextView tvBallance, @NonNull TextView tvDetail, @NonNull TextView tvFilter) {
        this.root = root;
        this.bgBottom = bgBottom;
        this.emptyView = emptyView;
        this.ivBg = ivBg;
        this.ivEmpty = ivEmpty;
        this.rvDetail = rvDetail;
        this.smartRefresh = smartRefresh;
        this.topbar = topbar;
        this.tvBalanceNum = tvBalanceNum;
        this.tvBallance = tvBallance;
        this.tvDetail = tvDetail;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyStarCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStarCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, giving the root parent-derived layout params.
        // addView performs any attachment and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_my_star_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyStarCoinBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Eleven lookups run in field order, each reassigning id first. For example, with
        // bg_bottom through topbar present but tv_balance_num absent, the checks stop at the
        // eighth lookup and the message names tv_balance_num. tv_ballance, tv_detail and tv_filter
        // are then not searched.
        missingId: {
            id = R.id.bg_bottom;
            // Typed as plain View, so any view class carrying this id satisfies the lookup.
            View bgBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgBottom == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            // The generic lookup casts to the declared type. A view with this id that is not a
            // RecyclerView would throw ClassCastException here rather than be reported as missing.
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SimpleRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_balance_num;
            TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceNum == null) {
                break missingId;
            }

            id = R.id.tv_ballance;
            TextView tvBallance = ViewBindings.findChildViewById(rootView, id);
            if (tvBallance == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // Only reached when all eleven views were found; the root cast requires a
            // ConstraintLayout.
            return new MyStarCoinBinding((ConstraintLayout) rootView, bgBottom, emptyView, ivBg,
                    ivEmpty, rvDetail, smartRefresh, topbar, tvBalanceNum, tvBallance, tvDetail,
                    tvFilter);
        }
        // getResourceName yields the package:type/entry form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
