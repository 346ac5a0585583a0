/*
 * Binds the views of a history card layout that has a background image, an indicator, two text
 * views and a ViewPager2 into one holder object. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id. It either returns a holder with every child set, or throws
 * a NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

public final class HistoryCardViewpagerBinding2 implements ViewBinding {
    /**
     * The layout's top-level view, returned unchanged by getRoot.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BannerIndicator indicator;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 pager;

    public HistoryCardViewpagerBinding2(@NonNull FrameLayout root,
            @NonNull BannerIndicator indicator, @NonNull ImageView background,
            @NonNull TextView moreText, @NonNull TextView titleText, @NonNull ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.background = background;
        this.moreText = moreText;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryCardViewpagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the inflater drops the layout_ attributes
        // on the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCardViewpagerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than the parent, while the parent still supplies layout params. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.history_card_viewpager_with_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCardViewpagerBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each lookup sets id first, then breaks out of this block on a miss, and the code after
        // the block reads id. Lookups run in the order shown, so only the first missing view is
        // reported. Example: if indicator is found but iv_background is absent, id still equals
        // R.id.iv_background when the break lands.
        missingId: {
            id = R.id.indicator;
            BannerIndicator indicator = (BannerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups. Only its integer
            // value is matched, so the layout's title view must carry this exact id.
            id = com.folioreader.R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vp2_article;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new HistoryCardViewpagerBinding2((FrameLayout) rootView, indicator, background,
                    moreText, titleText, pager);
        }
        // getResourceName turns the integer id into a readable name for the message. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
