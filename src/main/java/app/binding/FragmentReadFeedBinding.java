/*
 * Binds the read feed layout, a ConstraintLayout root with a RecyclerView and a
 * SimpleRefreshLayout, to typed fields. The inflate overloads inflate the layout and call bind,
 * which requires both rv_list and simpleRefreshLayout and throws an exception naming the first of
 * the two it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FragmentReadFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SimpleRefreshLayout simpleRefreshLayout;

    public FragmentReadFeedBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvList, @NonNull SimpleRefreshLayout simpleRefreshLayout) {
        this.rootLayout = rootLayout;
        this.rvList = rvList;
        this.simpleRefreshLayout = simpleRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentReadFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated view itself; addView then attaches it
        // on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_read_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadFeedBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.simpleRefreshLayout;
            SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleRefreshLayout == null) {
                break missingId;
            }

            return new FragmentReadFeedBinding((ConstraintLayout) rootView, rvList,
                    simpleRefreshLayout);
        }
        // Converts the failing id into its package:type/entry resource name, which the exception
        // message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
