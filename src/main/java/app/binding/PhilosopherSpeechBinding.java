/*
 * Gives typed access to a ConstraintLayout root and six views inside it: two ImageViews, a
 * ScrollView and three TextViews. Inflation creates the layout unattached, adds it to the parent
 * only when asked, and passes the root to bind. bind fetches each child by id in a fixed order and
 * throws naming the first absent one. Otherwise it casts the root to ConstraintLayout and calls
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PhilosopherSpeechBinding
        implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView worldText;

    @NonNull
    public final TextView sayingNumberText;

    /**
     * Arguments are positional and ordered unlike the fields, and bind passes them in this order.
     * Since two ImageViews and three TextViews share types, a swap still compiles but binds the
     * wrong view.
     */
    public PhilosopherSpeechBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon, @NonNull ImageView refreshIcon, @NonNull ScrollView scrollView, @NonNull TextView descText, @NonNull TextView sayingNumberText, @NonNull TextView worldText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.refreshIcon = refreshIcon;
        this.scrollView = scrollView;
        this.descText = descText;
        this.sayingNumberText = sayingNumberText;
        this.worldText = worldText;
    }

    /*===========================接口方法==========================*/

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /*===========================其他公有方法==========================*/

    @NonNull
    public static PhilosopherSpeechBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if given, only shapes the root's layout params here; attachment waits for the
        // flag below.
        View root = inflater.inflate(R.layout.history_item_philosopher_speek, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhilosopherSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no generated layout params for the root and no attachment.
        return inflate(inflater, null, false);
    }

    /*===========================静态方法==========================*/

    @NonNull
    public static PhilosopherSpeechBinding bind(@NonNull View rootView) {
        // The id of the first view that is not found is reported below.
        int id;
        // Each failed lookup stores its id and leaves this block, skipping the return. Checks run
        // in this order, so if img_arrow and tv_world are both missing, only img_arrow is
        // reported.
        missingId:
        {
            int img_arrow = R.id.img_arrow;
            ImageView img_arrow_in = ViewBindings.findChildViewById(rootView, img_arrow);
            if (img_arrow_in == null) {
                id = img_arrow;
                break missingId;
            }
            int iv_refresh = R.id.iv_refresh;
            ImageView iv_refresh_in = ViewBindings.findChildViewById(rootView, iv_refresh);
            if (iv_refresh_in == null) {
                id = iv_refresh;
                break missingId;
            }
            int scroll = R.id.scroll;
            ScrollView scroll_in = ViewBindings.findChildViewById(rootView, scroll);
            if (scroll_in == null) {
                id = scroll;
                break missingId;
            }
            int tv_desc = R.id.tv_desc;
            TextView tv_desc_in = ViewBindings.findChildViewById(rootView, tv_desc);
            if (tv_desc_in == null) {
                id = tv_desc;
                break missingId;
            }
            int tv_saying_number = R.id.tv_saying_number;
            TextView tv_saying_number_in = ViewBindings.findChildViewById(rootView, tv_saying_number);
            if (tv_saying_number_in == null) {
                id = tv_saying_number;
                break missingId;
            }
            int tv_world = R.id.tv_world;
            TextView tv_world_in = ViewBindings.findChildViewById(rootView, tv_world);
            if (tv_world_in == null) {
                id = tv_world;
                break missingId;
            }
            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new PhilosopherSpeechBinding((ConstraintLayout) rootView, img_arrow_in, iv_refresh_in, scroll_in, tv_desc_in, tv_saying_number_in, tv_world_in);
        }
        // A missing tv_desc gives a message ending in id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
