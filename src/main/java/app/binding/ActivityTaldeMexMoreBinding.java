/*
 * Wraps the activity_science_history_more layout, whose root is a LinearLayout containing a list,
 * a refresh layout and a top bar. The inflate overloads build the tree and pass it to bind. bind
 * resolves the three children by id in order and throws NullPointerException with the resource
 * name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ActivityTaldeMexMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is not a separate child: bind assigns the root view itself here, so contentLayout and
     * rootView always refer to the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    @NonNull
    public final TopbarLayout topBar;

    public ActivityTaldeMexMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView,
            @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaldeMexMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaldeMexMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_science_history_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaldeMexMoreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast rather than looked up by id, so it can never be reported as
            // missing. A root that is not a LinearLayout throws ClassCastException before any id
            // check runs.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rv_list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.srl_list;
            SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new ActivityTaldeMexMoreBinding((LinearLayout) rootView, contentLayout,
                    listView, refreshLayout, topBar);
        }
        // getResourceName turns the integer id into its package:type/entry name; for example, a
        // missing topbar gives a message ending in id/topbar. If the id has no resource name, this
        // call throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
