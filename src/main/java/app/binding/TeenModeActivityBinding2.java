/*
 * Maps the activity_teen_mode_turned_on layout to final fields: an image, a top bar, three text
 * views and the ConstraintLayout root, which is stored twice. The inflate overloads build the tree
 * and call bind. bind checks every required child before the constructor runs, so an instance
 * returned by bind has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeenModeActivityBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgUmbrella;

    /**
     * Same object as root: bind fills both from rootView, so changes made through either affect
     * one view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Declared as TopbarLayout, so the top_bar child must be of that class for bind to assign it.
     */
    @NonNull
    public final TopbarLayout topBar;

    @NonNull
    public final TextView txtCloseTeenMode;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    public TeenModeActivityBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgUmbrella, @NonNull ConstraintLayout rootContainer,
            @NonNull TopbarLayout topBar, @NonNull TextView txtCloseTeenMode,
            @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.root = rootView;
        this.imgUmbrella = imgUmbrella;
        this.rootContainer = rootContainer;
        this.topBar = topBar;
        this.txtCloseTeenMode = txtCloseTeenMode;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TeenModeActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenModeActivityBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand afterwards; parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_teen_mode_turned_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenModeActivityBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, whose id is left in id. If
        // top_bar and txt_title were both absent, only top_bar would be reported.
        missingId: {
            id = R.id.img_umbrella;
            ImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
            if (imgUmbrella == null) {
                break missingId;
            }

            // Taken from rootView rather than looked up, so no id check applies to it.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.top_bar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txt_close_teen_mode;
            TextView txtCloseTeenMode = ViewBindings.findChildViewById(rootView, id);
            if (txtCloseTeenMode == null) {
                break missingId;
            }

            id = R.id.txt_subTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView is cast twice, once here for root and once above for rootContainer; both
            // casts require a ConstraintLayout.
            return new TeenModeActivityBinding2((ConstraintLayout) rootView, imgUmbrella,
                    rootContainer, topBar, txtCloseTeenMode, txtSubTitle, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
