/*
 * Binds a time period layout into one binding object: a RelativeLayout holding a start time text,
 * an end time text and a third plain view. inflate inflates the layout and hands its root to bind,
 * which finds the three children by id in turn and throws a NullPointerException naming the first
 * one absent. The ids come from two R classes: tmp from the imported one, and the layout and the
 * two time views from the fully qualified one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;
import com.folioreader.R;

public final class LayoutTimeperiodBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as plain View, so callers get no subclass methods on it without a cast.
     */
    @NonNull
    public final View tmp;

    @NonNull
    public final AutofitTextView tvEndTime;

    @NonNull
    public final AutofitTextView tvStartTime;

    /**
     * No checks are made here; bind is what guarantees non-null arguments.
     */
    public LayoutTimeperiodBinding(@NonNull RelativeLayout rootView, @NonNull View tmp,
            @NonNull AutofitTextView tvEndTime, @NonNull AutofitTextView tvStartTime) {
        this.rootView = rootView;
        this.tmp = tmp;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeperiodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeperiodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is taken from the fully qualified R class, not the imported one.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_timeperiod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeperiodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This id is read from the imported R class, unlike the two ids below.
            id = R.id.tmp;
            View tmp = ViewBindings.findChildViewById(rootView, id);
            if (tmp == null) {
                break missingId;
            }

            // Reached only after tmp was found; if this lookup fails, id holds tv_endTime for the
            // message.
            id = com.brimemex.dls.marble.R.id.tv_endTime;
            AutofitTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_startTime;
            AutofitTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // All three children have been found, and only now is the root cast to RelativeLayout.
            return new LayoutTimeperiodBinding((RelativeLayout) rootView, tmp, tvEndTime, tvStartTime
            );
        }
        // getResourceName resolves the failed id, from whichever R class it came, to its full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
