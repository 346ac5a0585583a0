/*
 * Binds a layout whose root is itself a TextView, so the binding holds that one view twice, once
 * as the root and once as textView. The inflate overloads inflate
 * item_world_history_bottom_pop_window and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemLorroRaBottomPopWindowBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView; bind fills both from the single root, so setting text on either
     * changes the same view.
     */
    @NonNull
    public final TextView textView;

    public ItemLorroRaBottomPopWindowBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLorroRaBottomPopWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLorroRaBottomPopWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_world_history_bottom_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLorroRaBottomPopWindowBinding bind(@NonNull View rootView) {
        // Guards against null at run time, which @NonNull does not do; a root that is not a
        // TextView then fails the cast below.
        if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      TextView textView = (TextView) rootView;

      return new ItemLorroRaBottomPopWindowBinding((TextView) rootView, textView);
    }
}
