/*
 * Binds the item_ladder_point_plan layout to typed fields: a ConstraintLayout root holding three
 * ComposeView hosts and three TextViews. inflate creates the tree and calls bind. bind resolves
 * six ids in a fixed order and constructs the holder only when every one is found. This class only
 * finds the ComposeView fields; it sets no content on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLadderPointPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * To this class a ComposeView is just a child to find by id; bind sets no composition on it.
     */
    @NonNull
    public final ComposeView composeAdvanced;

    @NonNull
    public final ComposeView composeStep;

    @NonNull
    public final ComposeView composeTask;

    @NonNull
    public final TextView tvLadderPoint;

    @NonNull
    public final TextView tvLadderType;

    @NonNull
    public final TextView tvPointStatus;

    public ItemLadderPointPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeAdvanced, @NonNull ComposeView composeStep,
            @NonNull ComposeView composeTask, @NonNull TextView tvLadderPoint,
            @NonNull TextView tvLadderType, @NonNull TextView tvPointStatus) {
        this.rootView = rootView;
        this.composeAdvanced = composeAdvanced;
        this.composeStep = composeStep;
        this.composeTask = composeTask;
        this.tvLadderPoint = tvLadderPoint;
        this.tvLadderType = tvLadderType;
        this.tvPointStatus = tvPointStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLadderPointPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the caller attaches getRoot() wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLadderPointPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. attachToParent decides whether addView
        // runs, and it must be false when parent is null.
        View root = inflater.inflate(R.layout.item_ladder_point_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLadderPointPlanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The three ComposeView ids are resolved before the three TextView ids. When several are
        // missing, the message names the earliest in this order, for example compose_step ahead of
        // tv_ladder_point.
        missingId: {
            id = R.id.compose_advanced;
            ComposeView composeAdvanced = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeAdvanced == null) {
                break missingId;
            }

            id = R.id.compose_step;
            ComposeView composeStep = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeStep == null) {
                break missingId;
            }

            id = R.id.compose_task;
            ComposeView composeTask = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeTask == null) {
                break missingId;
            }

            id = R.id.tv_ladder_point;
            // Each TextView cast relies on the layout. A view of another type under this id throws
            // a ClassCastException instead of the missing-view error.
            TextView tvLadderPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLadderPoint == null) {
                break missingId;
            }

            id = R.id.tv_ladder_type;
            TextView tvLadderType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLadderType == null) {
                break missingId;
            }

            id = R.id.tv_point_status;
            TextView tvPointStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointStatus == null) {
                break missingId;
            }

            // All six children were found, and the root cast requires a ConstraintLayout.
            return new ItemLadderPointPlanBinding((ConstraintLayout) rootView, composeAdvanced,
                    composeStep, composeTask, tvLadderPoint, tvLadderType, tvPointStatus);
        }
        // getResourceName turns the failed id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
