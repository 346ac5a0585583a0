/*
 * Binds a card layout rooted in a ConstraintLayout that holds a BannerIndicator, three text views
 * and a ViewPager2. inflate builds the tree, and bind resolves the five children by id in a fixed
 * order. bind returns a binding only when every child is present. The first missing child stops
 * the lookups and raises a NullPointerException carrying its resource name. The binding only holds
 * these references and does not connect the pager to the indicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;

/**
 * Represents history_card_today_in_history.xml.
 */
public final class ValviTorCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BannerIndicator indicator;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView titleText;
    /**
     * Looked up last, so its absence is reported only after the other four views were found.
     */
    @NonNull
    public final ViewPager2 articlePager;

    public ValviTorCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull BannerIndicator indicator,
            @NonNull TextView subTitle,
            @NonNull TextView moreText,
            @NonNull TextView titleText,
            @NonNull ViewPager2 articlePager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.subTitle = subTitle;
        this.moreText = moreText;
        this.titleText = titleText;
        this.articlePager = articlePager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValviTorCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValviTorCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it.
        // addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.history_card_today_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValviTorCardBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block through a break keeps id at the failed lookup for the error path.
        missingId: {
            id = R.id.indicator;
            BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // The title id is taken from com.folioreader.R, while the other four ids use the
            // imported R.
            id = com.folioreader.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vp2_article;
            ViewPager2 articlePager = ViewBindings.findChildViewById(rootView, id);
            if (articlePager == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout is rejected here, after all lookups have
            // passed.
            return new ValviTorCardBinding2((ConstraintLayout) rootView, indicator, subTitle,
                moreText, titleText, articlePager);
        }
        // For example, if sub_title is absent, the indicator was found, id is R.id.sub_title, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
