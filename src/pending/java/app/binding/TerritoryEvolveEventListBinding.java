package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.brimemex.dls.marble.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * Binds layout_territoryevolve_eventlist. The root must be a ScrollView, and rootView and
 * scrollView are the same object.
 */
public final class TerritoryEvolveEventListBinding implements b_2 {
    @o0_2
    public final ScrollView rootView;

    @o0_2
    public final FrameLayout eventListContainer;

    @o0_2
    public final LocLayout locLayout;

    @o0_2
    public final ScrollView scrollView;

    public TerritoryEvolveEventListBinding(@o0_2 ScrollView rootView,
            @o0_2 FrameLayout eventListContainer, @o0_2 LocLayout locLayout,
            @o0_2 ScrollView scrollView) {
        this.rootView = rootView;
        this.eventListContainer = eventListContainer;
        this.locLayout = locLayout;
        this.scrollView = scrollView;
    }

    @Override
    @o0_2
    public ScrollView getRoot() {
        return rootView;
    }

    @o0_2
    public static TerritoryEvolveEventListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @o0_2
    public static TerritoryEvolveEventListBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_territoryevolve_eventlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two lookups can fail: eventList_container and locLayout, in that order.
     */
    @o0_2
    public static TerritoryEvolveEventListBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.eventList_container;
            FrameLayout eventListContainer = (FrameLayout) c_2.a(rootView, id);
            if (eventListContainer == null) {
                break missingId;
            }

            id = R.id.locLayout;
            LocLayout locLayout = (LocLayout) c_2.a(rootView, id);
            if (locLayout == null) {
                break missingId;
            }

            // scrollView is the root itself, not a lookup. It has no id and no missing-view case,
            // and a wrong root type gives ClassCastException.
            ScrollView scrollView = (ScrollView) rootView;

            // The same root is cast twice, once for rootView and once already held in scrollView.
            return new TerritoryEvolveEventListBinding((ScrollView) rootView, eventListContainer,
                    locLayout, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
