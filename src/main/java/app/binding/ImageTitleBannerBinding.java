/*
 * Binds the ah_layout_image_title_banner layout to a BannerIndicator and a ViewPager2, which are
 * looked up by id. The layout's views are inflated straight into a parent that the caller
 * supplies. inflate attaches the layout to that parent and then binds the parent itself, so root
 * is the parent and not a separately inflated view. bind can also be called on any view that
 * already holds both children.
 */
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
 * View binding for ah_layout_image_title_banner.
 */
public final class ImageTitleBannerBinding implements ViewBinding {

    /**
     * Holds whatever view bind received; after inflate this is the parent group, not a view
     * created by inflation.
     */
    @NonNull
    public final View root;

    @NonNull
    public final BannerIndicator indicator;
    @NonNull
    public final ViewPager2 pager;

    public ImageTitleBannerBinding(@NonNull View root, @NonNull BannerIndicator indicator, @NonNull ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTitleBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
        // before inflation, with a NullPointerException whose message is "parent".
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.ah_layout_image_title_banner, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTitleBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.indicator;
            BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new ImageTitleBannerBinding(rootView, indicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
