package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * Holds the two tab TextViews of layout_country_tab. Both must exist or bind throws.
 */
public final class CountryTabBinding implements w7.b_2 {
    @d.o0_2
    public final LinearLayout rootView;

    @d.o0_2
    public final TextView tvTabEvent;

    @d.o0_2
    public final TextView tvTabOutline;

    public CountryTabBinding(@d.o0_2 LinearLayout rootView,
            @d.o0_2 TextView tvTabEvent, @d.o0_2 TextView tvTabOutline) {
        this.rootView = rootView;
        this.tvTabEvent = tvTabEvent;
        this.tvTabOutline = tvTabOutline;
    }

    @Override
    @d.o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static CountryTabBinding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static CountryTabBinding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root. Attaching happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_country_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static CountryTabBinding bind(@d.o0_2 View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id the error names. If both tabs are missing,
            // tv_tab_event is reported.
            id = R.id.tv_tab_event;
            TextView tvTabEvent = (TextView) w7.c_2.a(rootView, id);
            if (tvTabEvent != null) {
                id = R.id.tv_tab_outline;
                TextView tvTabOutline = (TextView) w7.c_2.a(rootView, id);
                if (tvTabOutline != null) {
                    return new CountryTabBinding((LinearLayout) rootView, tvTabEvent, tvTabOutline);
                }
            }
        }
        // id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
