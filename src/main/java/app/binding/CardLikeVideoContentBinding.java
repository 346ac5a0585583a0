package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;

/**
 * View binding for card_like_video_content.
 */
public final class CardLikeVideoContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundRectLayout containerVideo;
    @NonNull
    public final ImageView ivIconVideo;
    @NonNull
    public final PostArticleHeadBinding userInfo;
    @NonNull
    public final RoundImageView rivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideoDetailDuration;

    public CardLikeVideoContentBinding(@NonNull LinearLayout root, @NonNull RoundRectLayout containerVideo, @NonNull ImageView ivIconVideo,
                                        @NonNull PostArticleHeadBinding userInfo, @NonNull RoundImageView rivCover, @NonNull TextView tvTitle,
                                        @NonNull TextView tvVideoDetailDuration) {
        this.root = root;
        this.containerVideo = containerVideo;
        this.ivIconVideo = ivIconVideo;
        this.userInfo = userInfo;
        this.rivCover = rivCover;
        this.tvTitle = tvTitle;
        this.tvVideoDetailDuration = tvVideoDetailDuration;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CardLikeVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CardLikeVideoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind sees this layout's root. The parent is only used for layout
        // params unless attachToParent is set.
        View root = inflater.inflate(R.layout.card_like_video_content, parent, false);
        // This throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Find child views by id to create an instance of CardLikeVideoContentBinding.
     *
     * @param rootView Root view.
     * @return The binding for the given root view.
     * @throws NullPointerException if a required child view is missing from the root.
     */
    @NonNull
    public static CardLikeVideoContentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so on a break it identifies the first missing view in
        // this order.
        int id;
        missingId:
        {
            id = R.id.container_video;
            RoundRectLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
            if (containerVideo == null) break missingId;

            id = R.id.iv_icon_video;
            ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivIconVideo == null) break missingId;

            // The included header is found by its include id, and only then handed to the nested
            // binding. If ll_user_info is absent, that id is reported here.
            id = R.id.ll_user_info;
            View userInfoView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoView == null) break missingId;
            // Exceptions from the nested bind propagate directly and do not go through the
            // missing-id message below.
            PostArticleHeadBinding userInfo = PostArticleHeadBinding.bind(userInfoView);

            id = R.id.riv_cover;
            RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
            if (rivCover == null) break missingId;

            // tv_title is read from com.folioreader.R, not the app's R. Its constant must equal
            // the id used in this layout.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_video_detail_duration;
            TextView tvVideoDetailDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDetailDuration == null) break missingId;

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CardLikeVideoContentBinding((LinearLayout) rootView, containerVideo, ivIconVideo, userInfo, rivCover, tvTitle, tvVideoDetailDuration);
        }

        // Missing required view encountered.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
