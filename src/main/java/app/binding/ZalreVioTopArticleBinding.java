/*
 * Binds the item_music_history_top_article_level_1 layout, whose root is a ConstraintLayout, to an
 * object with typed references to seven child views. The inflate overloads produce the hierarchy,
 * optionally attach it to a parent, and pass the root to bind. Bind looks up each child in a fixed
 * order and returns a fully populated instance. If any child is absent, it throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * A view binding class for the {@code item_music_history_top_article_level_1 } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class ZalreVioTopArticleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView lastLocationImage;

    /**
     * The declared type is RoundImageView, so the view found under im_leve1_image must be of that
     * class.
     */
    @NonNull
    public final RoundImageView levelImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final View textBackground;

    public ZalreVioTopArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
                                         @NonNull ImageView lastLocationImage, @NonNull RoundImageView levelImage,
                                         @NonNull LinearLayout topLayout, @NonNull TextView textView,
                                         @NonNull TextView timeView, @NonNull View textBackground) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.lastLocationImage = lastLocationImage;
        this.levelImage = levelImage;
        this.topLayout = topLayout;
        this.textView = textView;
        this.timeView = timeView;
        this.textBackground = textBackground;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZalreVioTopArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and without attaching, leaving placement of the returned root
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZalreVioTopArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root,
        // which bind needs. With true, it would return the parent. When attachToParent is set,
        // addView attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_music_history_top_article_level_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZalreVioTopArticleBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        // Every failed lookup sets missingId and leaves this labeled block, so the constructor
        // call below runs only when all seven lookups succeed. For example, if lin_top and tv_time
        // are both absent, the message names lin_top, and tv_time is never searched.
        missingId: {
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.im_icon);
            if (iconImage == null) {
                missingId = R.id.im_icon;
                break missingId;
            }

            ImageView lastLocationImage = ViewBindings.findChildViewById(rootView, R.id.im_last_location);
            if (lastLocationImage == null) {
                missingId = R.id.im_last_location;
                break missingId;
            }

            RoundImageView levelImage = ViewBindings.findChildViewById(rootView, R.id.im_leve1_image);
            if (levelImage == null) {
                missingId = R.id.im_leve1_image;
                break missingId;
            }

            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.lin_top);
            if (topLayout == null) {
                missingId = R.id.lin_top;
                break missingId;
            }

            // The id constant comes from com.folioreader.R rather than the app's R class. Both the
            // lookup and the failure message use that constant.
            TextView textView = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_text);
            if (textView == null) {
                missingId = com.folioreader.R.id.tv_text;
                break missingId;
            }

            TextView timeView = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (timeView == null) {
                missingId = R.id.tv_time;
                break missingId;
            }

            // This is the last required lookup. If it fails, the earlier six references are
            // discarded along with the block.
            View textBackground = ViewBindings.findChildViewById(rootView, R.id.view_text_bg);
            if (textBackground == null) {
                missingId = R.id.view_text_bg;
                break missingId;
            }

            // The root cast happens only after all children are found. A root of a different type
            // throws ClassCastException here.
            return new ZalreVioTopArticleBinding((ConstraintLayout) rootView, iconImage, lastLocationImage,
                    levelImage, topLayout, textView, timeView, textBackground);
        }
        // The stored id is mapped to its resource name so that the exception message names the
        // absent view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
