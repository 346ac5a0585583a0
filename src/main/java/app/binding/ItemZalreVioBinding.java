/*
 * Binds the layout item_music_history to typed fields: a LinearLayout root, a FrameLayout, a
 * SeparateView and a text view. inflate builds that layout and bind fills the fields, throwing for
 * the first required child it cannot find. The layoutContainer field is the root itself, not a
 * child that was looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemZalreVioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout layoutPeriodName;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final SeparateView separateView;

    @NonNull
    public final TextView txtPeriodName;

    public ItemZalreVioBinding(@NonNull LinearLayout root,
                                    @NonNull FrameLayout layoutPeriodName, @NonNull LinearLayout layoutContainer,
                                    @NonNull SeparateView separateView, @NonNull TextView txtPeriodName) {
        this.root = root;
        this.layoutPeriodName = layoutPeriodName;
        this.layoutContainer = layoutContainer;
        this.separateView = separateView;
        this.txtPeriodName = txtPeriodName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemZalreVioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZalreVioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's root for bind; passing
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_music_history, parent, false);
        // attachToParent true requires a non-null parent, otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZalreVioBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block.
        int id;
        missingId: {
            id = R.id.layout_periodName;
            // This is the first lookup. If layout_periodName is absent, the error names it before
            // the root is ever cast.
            FrameLayout layoutPeriodName = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPeriodName == null) {
                break missingId;
            }

            // layoutContainer is the root cast to LinearLayout, so it is the same object as root.
            // If the root is another class, this throws ClassCastException after layout_periodName
            // was found but before the remaining lookups.
            LinearLayout layoutContainer = (LinearLayout) rootView;

            id = R.id.separateView;
            SeparateView separateView = (SeparateView) ViewBindings.findChildViewById(rootView, id);
            if (separateView == null) {
                break missingId;
            }

            id = R.id.txt_periodName;
            TextView txtPeriodName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPeriodName == null) {
                break missingId;
            }

            return new ItemZalreVioBinding((LinearLayout) rootView, layoutPeriodName,
                    layoutContainer, separateView, txtPeriodName);
        }
        // Reached only through a break; the message carries the full resource name of the first id
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
