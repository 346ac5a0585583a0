/*
 * Binds a layout rooted in a LinearLayout that holds a RecyclerView and a plain view. The root is
 * exposed twice, as rootView and contentLayout. bind adds the two children found by id and throws,
 * naming the missing id, if either is absent.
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

import com.brimemex.dls.marble.R;

/**
 * Represents layout_homepage_cards_land.xml.
 */
public final class HomepageCardsLandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final View noBannerView;

    public HomepageCardsLandBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView cardsList,
            @NonNull View noBannerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardsList = cardsList;
        this.noBannerView = noBannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageCardsLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageCardsLandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_homepage_cards_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageCardsLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rv_cards;
            RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
            if (cardsList == null) {
                break missingId;
            }

            // Reached only after rv_cards was found. If this lookup fails, id holds
            // R.id.v_no_banner for the error message.
            id = R.id.v_no_banner;
            View noBannerView = ViewBindings.findChildViewById(rootView, id);
            if (noBannerView == null) {
                break missingId;
            }

            return new HomepageCardsLandBinding((LinearLayout) rootView, contentLayout, cardsList,
                noBannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
