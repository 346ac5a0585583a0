/*
 * Inflates and binds a recommendation item that holds a banner, a recommendation label and an
 * included title section. The included section is not exposed as a plain view: bind finds its root
 * view and hands it to that section's own binding's bind, so its children are checked as well. The
 * lookups run in a fixed order and stop at the first missing id, which ends in an exception naming
 * it. A binding that is returned has all three child fields set.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.square.channel.ImageWithTitleBanner;

public final class ChannelRecommendItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageWithTitleBanner banner;

    /**
     * A nested binding rather than a view; its own fields give access to the views inside the
     * included title layout.
     */
    @NonNull
    public final SyreTiaTitleBinding layoutChannelTitle;

    @NonNull
    public final TextView tvRecommend;

    public ChannelRecommendItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageWithTitleBanner banner,
            @NonNull SyreTiaTitleBinding layoutChannelTitle,
            @NonNull TextView tvRecommend) {
        this.root = rootView;
        this.banner = banner;
        this.layoutChannelTitle = layoutChannelTitle;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item_square_channel_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelRecommendItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.banner;
            ImageWithTitleBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.layout_channel_title;
            // Found as a plain View because only its root is needed here; the nested binding's
            // bind does the typed lookups of its children.
            View layoutChannelTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutChannelTitle == null) {
                break missingId;
            }
            // Runs before tv_recommend is looked up, so any exception thrown by the nested bind
            // surfaces first, ahead of a missing tv_recommend.
            SyreTiaTitleBinding binding_layoutChannelTitle = SyreTiaTitleBinding.bind(layoutChannelTitle);

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            // The nested binding, not the raw included view, is stored, so callers reach the title
            // views through layoutChannelTitle.
            return new ChannelRecommendItemBinding((ConstraintLayout) rootView, banner,
                    binding_layoutChannelTitle, tvRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
