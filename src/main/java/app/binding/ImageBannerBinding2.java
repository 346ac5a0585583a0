package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

/**
 * A view binding class for the {@code ah_layout_imagebanner } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater, ViewGroup)} or bind to a view hierarchy using {@link
 * #bind(View)}.
 */
public final class ImageBannerBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BannerIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    public ImageBannerBinding2(@NonNull View rootView, @NonNull BannerIndicator indicator,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBannerBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent whenever parent is non-null, so the layout's
        // views end up inside parent.
        inflater.inflate(R.layout.ah_layout_imagebanner, parent);
        // Binding is done on parent, not on a separate layout root. rootView and getRoot therefore
        // return parent itself.
        return bind(parent);
    }

    @NonNull
    public static ImageBannerBinding2 bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        missingId: {
            BannerIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
            if (indicator == null) {
                missingId = R.id.indicator;
                break missingId;
            }

            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (viewPager == null) {
                missingId = R.id.vp;
                break missingId;
            }

            // rootView is stored uncast as a View, since it is whatever parent was passed in.
            return new ImageBannerBinding2(rootView, indicator, viewPager);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
