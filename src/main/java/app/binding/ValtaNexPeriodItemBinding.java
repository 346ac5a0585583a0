/*
 * Binds item_chinese_history_period_index, a LinearLayout root with a required FrameLayout,
 * SeparateView and TextView for the period name. bind looks the three children up by ID in order
 * and throws a NullPointerException naming the first one it cannot find. inflate only builds the
 * tree and delegates to bind. The root field is the root view itself rather than a separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

public final class ValtaNexPeriodItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutPeriodName;

    /**
     * Holds the same object as rootView, since bind fills both from one cast of the root.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SeparateView separateView;

    @NonNull
    public final TextView txtPeriodName;

    public ValtaNexPeriodItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutPeriodName, @NonNull LinearLayout root,
            @NonNull SeparateView separateView, @NonNull TextView txtPeriodName) {
        this.rootView = rootView;
        this.layoutPeriodName = layoutPeriodName;
        this.root = root;
        this.separateView = separateView;
        this.txtPeriodName = txtPeriodName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValtaNexPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValtaNexPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is left to the addView call below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chinese_history_period_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValtaNexPeriodItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_periodName;
            FrameLayout layoutPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (layoutPeriodName == null) {
                break missingId;
            }

            // No lookup happens for root, so id is left unchanged here; the cast itself throws
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.separateView;
            SeparateView separateView = ViewBindings.findChildViewById(rootView, id);
            if (separateView == null) {
                break missingId;
            }

            id = R.id.txt_periodName;
            TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (txtPeriodName == null) {
                break missingId;
            }

            return new ValtaNexPeriodItemBinding((LinearLayout) rootView, layoutPeriodName,
                    root, separateView, txtPeriodName);
        }
        // Only reached through a break, with id holding the ID of the first lookup that returned
        // null, such as R.id.separateView when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
