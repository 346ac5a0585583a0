/*
 * Binds a title layout with a LinearLayout root and two TextViews, tvChannel and tvEntrance. Both
 * inflate overloads end in bind, which resolves tv_channel and then tv_entrance under the given
 * root. If either is not found, bind throws with the resource name of the first one missing. Once
 * built, the three final fields cannot be re-pointed, so a new view tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SyreTiaTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvEntrance;

    public SyreTiaTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView tvChannel, @NonNull TextView tvEntrance) {
        this.rootLayout = rootLayout;
        this.tvChannel = tvChannel;
        this.tvEntrance = tvEntrance;
    }

    @NonNull
    public static SyreTiaTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first and breaks on a null result. For example, if tv_entrance is
        // missing, id already equals R.id.tv_entrance at the break, and the exception names it.
        missingId: {
            id = R.id.tv_channel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tv_entrance;
            TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
            if (tvEntrance == null) {
                break missingId;
            }

            // A root other than a LinearLayout passes both lookups but fails here with a
            // ClassCastException.
            return new SyreTiaTitleBinding((LinearLayout) rootView, tvChannel, tvEntrance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SyreTiaTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SyreTiaTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters; attaching happens next and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.history_layout_square_channel_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
