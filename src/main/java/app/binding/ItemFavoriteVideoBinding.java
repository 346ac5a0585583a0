/*
 * Binds one item_favorite_video row: a LinearLayout root with a cover image and four text views
 * for classification, place title, title and duration. The inflate overloads create the row,
 * attach it if asked, and delegate to bind. bind fetches the five children in a fixed order and
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemFavoriteVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvClassify;

    @NonNull
    public final TextView tvPlaceTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoDetailDuration;

    public ItemFavoriteVideoBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivCover, @NonNull TextView tvClassify,
            @NonNull TextView tvPlaceTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvVideoDetailDuration) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvClassify = tvClassify;
        this.tvPlaceTitle = tvPlaceTitle;
        this.tvTitle = tvTitle;
        this.tvVideoDetailDuration = tvVideoDetailDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the inflater take the row's layout params from parent.
     * inflate(inflater) passes null, so the root's own layout_width and layout_height attributes
     * are dropped and the parent must supply params later.
     */
    @NonNull
    public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favorite_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteVideoBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_classify;
            TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
            if (tvClassify == null) {
                break missingId;
            }

            id = R.id.tv_place_title;
            TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceTitle == null) {
                break missingId;
            }

            // The title id comes from com.folioreader.R, while the other four come from the app's
            // R class. Only the integer value is used for the lookup.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Checks stop at the first missing view, so if both tv_title and
            // tv_video_detail_duration are absent, the message names only tv_title.
            id = R.id.tv_video_detail_duration;
            TextView tvVideoDetailDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDetailDuration == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of another type throws
            // ClassCastException after all five lookups succeed.
            return new ItemFavoriteVideoBinding((LinearLayout) rootView, ivCover, tvClassify,
                    tvPlaceTitle, tvTitle, tvVideoDetailDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
