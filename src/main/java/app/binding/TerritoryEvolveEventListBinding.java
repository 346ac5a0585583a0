/*
 * Binds a layout whose root is a ScrollView holding a FrameLayout container and a LocLayout. The
 * root is exposed twice, as rootView and as scrollView, because the scroll view is the top element
 * itself rather than a child. inflate and bind follow the usual path: detached inflation, an
 * optional addView, then ordered id lookups that throw with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.bratelor.dls.marble.baseui.view.locLayout.LocLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TerritoryEvolveEventListBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final FrameLayout eventListContainer;

    @NonNull
    public final LocLayout locLayout;

    @NonNull
    public final ScrollView scrollView;

    public TerritoryEvolveEventListBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout eventListContainer, @NonNull LocLayout locLayout,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.eventListContainer = eventListContainer;
        this.locLayout = locLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TerritoryEvolveEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TerritoryEvolveEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Setting attachToParent to true needs a non-null parent, since parent.addView is called
        // directly.
        View root = inflater.inflate(R.layout.layout_territoryevolve_eventlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TerritoryEvolveEventListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // eventList_container is looked up before locLayout, so if both are absent the error
            // names eventList_container.
            id = R.id.eventList_container;
            FrameLayout eventListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (eventListContainer == null) {
                break missingId;
            }

            id = R.id.locLayout;
            LocLayout locLayout = (LocLayout) ViewBindings.findChildViewById(rootView, id);
            if (locLayout == null) {
                break missingId;
            }

            // No lookup is needed for the scroll view because it is the root. It is cast rather
            // than searched, so it cannot trigger the missing-id path; a root that is not a
            // ScrollView throws ClassCastException instead.
            ScrollView scrollView = (ScrollView) rootView;

            return new TerritoryEvolveEventListBinding((ScrollView) rootView, eventListContainer,
                    locLayout, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
