/*
 * Binds the item_genealogy_love_flag layout, whose root is a single ImageView with no child
 * lookups. inflate builds the view detached and adds it to parent only when asked, and bind wraps
 * it after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class GenealogyLoveFlagBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public GenealogyLoveFlagBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GenealogyLoveFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenealogyLoveFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_genealogy_love_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenealogyLoveFlagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the passed view is not an ImageView, such as a
        // view from another layout.
        return new GenealogyLoveFlagBinding((ImageView) rootView);
    }
}
