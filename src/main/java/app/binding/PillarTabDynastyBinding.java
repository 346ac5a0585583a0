/*
 * Wraps a tab item layout: a ConstraintLayout root with an indicator view and a name text. inflate
 * creates the item and bind finds the indicator first and then the name. It returns only when both
 * are present and otherwise throws, naming whichever id was being looked for when the search
 * stopped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PillarTabDynastyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as a plain View, so bind accepts any view class carrying this id.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView name;

    public PillarTabDynastyBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
                                    @NonNull TextView name) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PillarTabDynastyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PillarTabDynastyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. It is used as an attach target only if
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.item_pillar_tab_dynasty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PillarTabDynastyBinding bind(@NonNull View rootView) {
        int id;
        // Nested checks replace break: a null result skips the rest of the block and falls through
        // to the throw. For example, if the indicator is found but the name is not, id has already
        // been set to R.id.name, and that id is reported.
        missingId: {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    return new PillarTabDynastyBinding((ConstraintLayout) rootView, indicator, name
                    );
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, so the
        // message names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
