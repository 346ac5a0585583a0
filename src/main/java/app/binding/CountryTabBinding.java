/*
 * Holds typed references to the LinearLayout root and two text views of layout_country_tab.
 * Callers either use inflate, which builds the layout and hands it to bind, or call bind on a view
 * that is already inflated. bind either returns a complete binding or throws, so no field is ever
 * left null.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public final class CountryTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTabEvent;

    @NonNull
    public final TextView tvTabOutline;

    public CountryTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTabEvent, @NonNull TextView tvTabOutline) {
        this.rootView = rootView;
        this.tvTabEvent = tvTabEvent;
        this.tvTabOutline = tvTabOutline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachment off lets the inflater build layout
        // parameters from it. The view is added only when attachToParent asks for it, and that
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_country_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tab_event;
            TextView tvTabEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabEvent != null) {
                // Reassigning id before each lookup means that if this lookup fails, id names
                // tv_tab_outline in the error.
                id = R.id.tv_tab_outline;
                TextView tvTabOutline = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTabOutline != null) {
                    return new CountryTabBinding((LinearLayout) rootView, tvTabEvent, tvTabOutline);
                }
            }
        }
        // Reached only by leaving the labeled block after a failed lookup; getResourceName turns
        // the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
