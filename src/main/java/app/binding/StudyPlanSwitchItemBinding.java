/*
 * Binds item_study_plan_switch, holding an SPSwitch and a daily title TextView under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind looks up the
 * switch, then the title, and either builds the holder or throws a NullPointerException for the
 * first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.studyplan.ui.SPSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanSwitchItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SPSwitch studySwitcher;

    @NonNull
    public final TextView tvStudyDailyTitle;

    public StudyPlanSwitchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SPSwitch studySwitcher, @NonNull TextView tvStudyDailyTitle) {
        this.rootView = rootView;
        this.studySwitcher = studySwitcher;
        this.tvStudyDailyTitle = tvStudyDailyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyPlanSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes stay unresolved until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyPlanSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflation so that bind always works on the layout root.
        // A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_study_plan_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyPlanSwitchItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.study_switcher;
            // The generic lookup takes its type from this assignment. A view with this id that is
            // not an SPSwitch throws ClassCastException here.
            SPSwitch studySwitcher = ViewBindings.findChildViewById(rootView, id);
            if (studySwitcher == null) {
                break missingId;
            }

            id = R.id.tv_study_daily_title;
            TextView tvStudyDailyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyDailyTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown.
            return new StudyPlanSwitchItemBinding((ConstraintLayout) rootView, studySwitcher,
                    tvStudyDailyTitle);
        }
        // For example, if study_switcher exists but tv_study_daily_title does not, id is
        // R.id.tv_study_daily_title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
