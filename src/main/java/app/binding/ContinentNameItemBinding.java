/*
 * Wraps a layout whose LinearLayout root holds a single required TextView, reachable through
 * countryName; inflate creates the view and hands it to bind, which can also be called on an
 * existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code item_continent_name} layout.
 */
public final class ContinentNameItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView countryName;

    public ContinentNameItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView countryName) {
        this.rootLayout = rootLayout;
        this.countryName = countryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContinentNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContinentNameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params here; passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_continent_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinentNameItemBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup runs here; if it finds nothing the block is left and id still names
        // tv_country_name for the error message.
        missingId: {
            id = R.id.tv_country_name;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            return new ContinentNameItemBinding((LinearLayout) rootView, countryName);
        }
        // getResourceName turns the numeric id into its resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
