/*
 * Binds the fragment_hotlist layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView and a SimpleRefreshLayout. Both inflate overloads create the view tree and hand its
 * root to bind. bind looks up each child by id and builds the binding only when both are found,
 * otherwise it throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FragmentHotlistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rcvHotList;

    @NonNull
    public final SimpleRefreshLayout srlRecord;

    public FragmentHotlistBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rcvHotList,
            @NonNull SimpleRefreshLayout srlRecord) {
        this.root = root;
        this.rcvHotList = rcvHotList;
        this.srlRecord = srlRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHotlistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, so
        // layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attaching is done separately
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hotlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotlistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rcv_hot_list;
            RecyclerView rcvHotList = ViewBindings.findChildViewById(rootView, id);
            if (rcvHotList == null) {
                break missingId;
            }

            id = R.id.srl_record;
            SimpleRefreshLayout srlRecord = ViewBindings.findChildViewById(rootView, id);
            if (srlRecord == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentHotlistBinding((ConstraintLayout) rootView, rcvHotList, srlRecord);
        }
        // Turns the int id into its resource name for the message; for example, reaching here with
        // srl_record means the RecyclerView was found but the refresh layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
