/*
 * Binds item_period_main, whose root is the custom PeriodMainBackgoundLayout. The root holds an
 * ImageView and two TextViews. inflate builds the tree and hands it to bind. bind checks
 * img_selected, tv_periodName and tv_periodTime in order, and either returns a binding with all
 * three or throws naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.PeriodMainBackgoundLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PeriodMainBinding implements ViewBinding {
    @NonNull
    public final PeriodMainBackgoundLayout root;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView tvPeriodName;

    @NonNull
    public final TextView tvPeriodTime;

    public PeriodMainBinding(@NonNull PeriodMainBackgoundLayout root,
            @NonNull ImageView imgSelected, @NonNull TextView tvPeriodName,
            @NonNull TextView tvPeriodTime) {
        this.root = root;
        this.imgSelected = imgSelected;
        this.tvPeriodName = tvPeriodName;
        this.tvPeriodTime = tvPeriodTime;
    }

    @Override
    @NonNull
    public PeriodMainBackgoundLayout getRoot() {
        return root;
    }

    @NonNull
    public static PeriodMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeriodMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here. attachToParent true requires it
        // to be non-null.
        View root = inflater.inflate(R.layout.item_period_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeriodMainBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // img_selected is checked first, so if it is missing, the two TextView ids are never
            // looked up.
            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, R.id.img_selected);
            if (imgSelected == null) {
                break missingId;
            }

            // The ids keep mixed case, tv_periodName and tv_periodTime, and must match the layout
            // exactly.
            id = R.id.tv_periodName;
            TextView tvPeriodName = ViewBindings.findChildViewById(rootView, R.id.tv_periodName);
            if (tvPeriodName == null) {
                break missingId;
            }

            id = R.id.tv_periodTime;
            TextView tvPeriodTime = ViewBindings.findChildViewById(rootView, R.id.tv_periodTime);
            if (tvPeriodTime == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a PeriodMainBackgoundLayout; a
            // plain layout class throws ClassCastException.
            return new PeriodMainBinding((PeriodMainBackgoundLayout) rootView, imgSelected,
                tvPeriodName, tvPeriodTime);
        }
        // Reports the first id that was not found, taken from the last assignment before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
