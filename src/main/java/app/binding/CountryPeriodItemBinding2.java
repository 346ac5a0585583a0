/*
 * Wraps the views of the item_home_page_country_period layout in typed final fields. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id and fails fast if one is absent. bind can also be used on its own with a tree inflated
 * elsewhere, provided that tree has this layout's root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryPeriodItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView imgBg;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPeriodName;

    @NonNull
    public final View viewShadow;

    public CountryPeriodItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView imgBg, @NonNull TextView tvCountryName,
            @NonNull TextView tvDesc, @NonNull TextView tvPeriodName, @NonNull View viewShadow) {
        this.root = rootView;
        this.imgBg = imgBg;
        this.tvCountryName = tvCountryName;
        this.tvDesc = tvDesc;
        this.tvPeriodName = tvPeriodName;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CountryPeriodItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryPeriodItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_page_country_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryPeriodItemBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the first child not found: if
        // tv_desc is absent, img_bg and tv_country_name pass and the message names tv_desc.
        missingId: {
            id = R.id.img_bg;
            RoundImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_periodName;
            TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodName == null) {
                break missingId;
            }

            // This id is read from a different R class than the rest, yet it must match the id of
            // a child in this layout.
            id = com.folioreader.R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
            return new CountryPeriodItemBinding2((ConstraintLayout) rootView, imgBg, tvCountryName,
                    tvDesc, tvPeriodName, viewShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
