/*
 * Binds the channel entrance layout, which is inflated straight into a container the caller
 * supplies rather than into a standalone root. inflate adds the layout's content to parent, then
 * bind searches parent for an animation view, three tag images and a name text. As a result
 * getRoot returns the container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class ChannelEntranceBinding implements ViewBinding {
    /**
     * When built through inflate this is the caller's container, not a view from the layout. It
     * stays a plain View because bind makes no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LottieAnimationView itemCategory;

    @NonNull
    public final ImageView itemCategory3DTag;

    @NonNull
    public final ImageView itemCategoryNewTag;

    @NonNull
    public final ImageView itemCategoryRedDot;

    @NonNull
    public final TextView mainName;

    public ChannelEntranceBinding(@NonNull View rootView, @NonNull LottieAnimationView itemCategory,
                                  @NonNull ImageView itemCategory3DTag, @NonNull ImageView itemCategoryNewTag,
                                  @NonNull ImageView itemCategoryRedDot, @NonNull TextView mainName) {
        this.rootView = rootView;
        this.itemCategory = itemCategory;
        this.itemCategory3DTag = itemCategory3DTag;
        this.itemCategoryNewTag = itemCategoryNewTag;
        this.itemCategoryRedDot = itemCategoryRedDot;
        this.mainName = mainName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelEntranceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the content and returns
        // parent, so its result is dropped and bind runs on parent directly. The lookups then
        // cover the whole parent, including any views it held before.
        inflater.inflate(R.layout.ah_layout_channel_entrance, parent);
        return bind(parent);
    }

    @NonNull
    public static ChannelEntranceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            id = R.id.img_item_category;
            LottieAnimationView itemCategory = ViewBindings.findChildViewById(rootView, id);
            if (itemCategory == null) {
                break missingId;
            }

            id = R.id.img_item_category_3DTag;
            ImageView itemCategory3DTag = ViewBindings.findChildViewById(rootView, id);
            if (itemCategory3DTag == null) {
                break missingId;
            }

            id = R.id.img_item_category_newTag;
            ImageView itemCategoryNewTag = ViewBindings.findChildViewById(rootView, id);
            if (itemCategoryNewTag == null) {
                break missingId;
            }

            id = R.id.img_item_category_redDot;
            ImageView itemCategoryRedDot = ViewBindings.findChildViewById(rootView, id);
            if (itemCategoryRedDot == null) {
                break missingId;
            }

            id = R.id.txt_item_category_mainName;
            TextView mainName = ViewBindings.findChildViewById(rootView, id);
            if (mainName == null) {
                break missingId;
            }

            // No cast is needed since the root is typed as View, so bind accepts any container
            // that holds these five ids.
            return new ChannelEntranceBinding(rootView, itemCategory, itemCategory3DTag, itemCategoryNewTag,
                    itemCategoryRedDot, mainName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
