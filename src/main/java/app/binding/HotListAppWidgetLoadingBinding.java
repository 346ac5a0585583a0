/*
 * Binds the item_hot_list_app_widget_loading layout, a RelativeLayout root holding one ImageView
 * exposed as kingKongCardLoading. Both inflate overloads inflate the layout without attaching, add
 * it to parent on request, and pass it to bind. bind requires that single child and casts the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HotListAppWidgetLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView kingKongCardLoading;

    public HotListAppWidgetLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView kingKongCardLoading) {
        this.rootView = rootView;
        this.kingKongCardLoading = kingKongCardLoading;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotListAppWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotListAppWidgetLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value the layout root rather than parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_hot_list_app_widget_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotListAppWidgetLoadingBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // With only one lookup, the error path is reached only when king_kong_card_loading is
        // missing, and id then holds that id.
        missingId:
        {
            id = R.id.king_kong_card_loading;
            ImageView kingKongCardLoading = ViewBindings.findChildViewById(rootView, id);
            if (kingKongCardLoading == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new HotListAppWidgetLoadingBinding((RelativeLayout) rootView,
                    kingKongCardLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
