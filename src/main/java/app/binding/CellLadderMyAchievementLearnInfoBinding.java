/*
 * Binds the cell_ladder_my_achievement_learn_info layout, whose root is a SimpleOutlineLayout, to
 * twenty-four typed child references: plain views, a ConstraintLayout, a FrameLayout, two images,
 * three guidelines, a LinearLayout and thirteen text views. inflate creates the view tree and
 * passes its root to bind. bind looks the children up one at a time in a fixed order, then either
 * builds the binding or throws for the first id not found. The constructor only stores what bind
 * found, so every field is set once and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLadderMyAchievementLearnInfoBinding implements ViewBinding {
    /**
     * This is the inflated root itself. bind casts rootView to SimpleOutlineLayout rather than
     * searching for it, so this is the object getRoot returns.
     */
    @NonNull
    public final SimpleOutlineLayout root;

    /**
     * Declared as plain View, like background2 and imgThreeSteps, so bind applies no cast and
     * accepts any view class that carries this id.
     */
    @NonNull
    public final View background;

    @NonNull
    public final View background2;

    @NonNull
    public final ConstraintLayout clPlan;

    @NonNull
    public final FrameLayout flPassedAllLevel;

    @NonNull
    public final ImageView imgMan;

    @NonNull
    public final ImageView imgTextCompleteStatus;

    @NonNull
    public final View imgThreeSteps;

    /**
     * line0, line1 and line2 are ConstraintLayout Guideline helpers. bind casts them, so a child
     * with one of these ids that is not a Guideline throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final Guideline line0;

    @NonNull
    public final Guideline line1;

    @NonNull
    public final Guideline line2;

    @NonNull
    public final LinearLayout llTodayProgressPoints;

    @NonNull
    public final TextView txtMan;

    @NonNull
    public final TextView txtOverallProgress;

    @NonNull
    public final TextView txtPassTime;

    @NonNull
    public final TextView txtPercent;

    @NonNull
    public final TextView txtPerformanceText;

    @NonNull
    public final TextView txtPlanLearnPoint;

    @NonNull
    public final TextView txtRealLearnPoint;

    @NonNull
    public final TextView txtRecentlyLearned;

    @NonNull
    public final TextView txtRecentlyLearnedPoint;

    @NonNull
    public final TextView txtTodayPlan;

    @NonNull
    public final TextView txtTodayProgress;

    @NonNull
    public final TextView txtTomorrowPlan;

    @NonNull
    public final TextView txtViewLearnPlan;

    /**
     * Stores each argument unchanged and does no checking. bind calls it only after all
     * twenty-four lookups have returned non-null, and that is what keeps the NonNull fields true.
     */
    public CellLadderMyAchievementLearnInfoBinding(@NonNull SimpleOutlineLayout root,
            @NonNull View background, @NonNull View background2, @NonNull ConstraintLayout clPlan,
            @NonNull FrameLayout flPassedAllLevel, @NonNull ImageView imgMan,
            @NonNull ImageView imgTextCompleteStatus, @NonNull View imgThreeSteps,
            @NonNull Guideline line0, @NonNull Guideline line1, @NonNull Guideline line2,
            @NonNull LinearLayout llTodayProgressPoints, @NonNull TextView txtMan,
            @NonNull TextView txtOverallProgress, @NonNull TextView txtPassTime,
            @NonNull TextView txtPercent, @NonNull TextView txtPerformanceText,
            @NonNull TextView txtPlanLearnPoint, @NonNull TextView txtRealLearnPoint,
            @NonNull TextView txtRecentlyLearned, @NonNull TextView txtRecentlyLearnedPoint,
            @NonNull TextView txtTodayPlan, @NonNull TextView txtTodayProgress,
            @NonNull TextView txtTomorrowPlan, @NonNull TextView txtViewLearnPlan) {
        this.root = root;
        this.background = background;
        this.background2 = background2;
        this.clPlan = clPlan;
        this.flPassedAllLevel = flPassedAllLevel;
        this.imgMan = imgMan;
        this.imgTextCompleteStatus = imgTextCompleteStatus;
        this.imgThreeSteps = imgThreeSteps;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.llTodayProgressPoints = llTodayProgressPoints;
        this.txtMan = txtMan;
        this.txtOverallProgress = txtOverallProgress;
        this.txtPassTime = txtPassTime;
        this.txtPercent = txtPercent;
        this.txtPerformanceText = txtPerformanceText;
        this.txtPlanLearnPoint = txtPlanLearnPoint;
        this.txtRealLearnPoint = txtRealLearnPoint;
        this.txtRecentlyLearned = txtRecentlyLearned;
        this.txtRecentlyLearnedPoint = txtRecentlyLearnedPoint;
        this.txtTodayPlan = txtTodayPlan;
        this.txtTodayProgress = txtTodayProgress;
        this.txtTomorrowPlan = txtTomorrowPlan;
        this.txtViewLearnPlan = txtViewLearnPlan;
    }

    /**
     * Returns the same view that inflate adds to parent when attaching, so a caller that used
     * inflate(inflater) can attach it later.
     */
    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellLadderMyAchievementLearnInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellLadderMyAchievementLearnInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, not
        // parent; bind needs that root to cast and search.
        View root = inflater.inflate(R.layout.cell_ladder_my_achievement_learn_info, parent, false);
        // attachToParent true requires a non-null parent, otherwise parent.addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellLadderMyAchievementLearnInfoBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block.
        int id;
        // id lives outside the labelled block, so after any break it still holds the id that
        // failed. Checks run in field order, so when several views are absent the earliest is
        // reported. For example, with txt_man and txt_percent both gone, the error names txt_man.
        missingId: {
            id = R.id.background;
            // findChildViewById searches only the descendants of rootView and returns null when
            // nothing matches; each check below tests for that null.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.background2;
            View background2 = ViewBindings.findChildViewById(rootView, id);
            if (background2 == null) {
                break missingId;
            }

            id = R.id.cl_plan;
            ConstraintLayout clPlan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPlan == null) {
                break missingId;
            }

            id = R.id.fl_passed_all_level;
            FrameLayout flPassedAllLevel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPassedAllLevel == null) {
                break missingId;
            }

            id = R.id.img_man;
            ImageView imgMan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMan == null) {
                break missingId;
            }

            // This view is cast to ImageView, while img_three_steps below is not cast, so only
            // this one rejects a child of another class with ClassCastException.
            id = R.id.img_text_complete_status;
            ImageView imgTextCompleteStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTextCompleteStatus == null) {
                break missingId;
            }

            id = R.id.img_three_steps;
            View imgThreeSteps = ViewBindings.findChildViewById(rootView, id);
            if (imgThreeSteps == null) {
                break missingId;
            }

            id = R.id.line0;
            Guideline line0 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (line0 == null) {
                break missingId;
            }

            // line1's id constant is read from com.lihang.R instead of this module's R; the search
            // still matches only on that integer value.
            id = com.lihang.R.id.line1;
            Guideline line1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            Guideline line2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_today_progress_points;
            LinearLayout llTodayProgressPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTodayProgressPoints == null) {
                break missingId;
            }

            id = R.id.txt_man;
            TextView txtMan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMan == null) {
                break missingId;
            }

            id = R.id.txt_overall_progress;
            TextView txtOverallProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOverallProgress == null) {
                break missingId;
            }

            id = R.id.txt_passTime;
            TextView txtPassTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPassTime == null) {
                break missingId;
            }

            id = R.id.txt_percent;
            TextView txtPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPercent == null) {
                break missingId;
            }

            id = R.id.txt_performanceText;
            TextView txtPerformanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPerformanceText == null) {
                break missingId;
            }

            id = R.id.txt_plan_learn_point;
            TextView txtPlanLearnPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlanLearnPoint == null) {
                break missingId;
            }

            id = R.id.txt_real_learn_point;
            TextView txtRealLearnPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRealLearnPoint == null) {
                break missingId;
            }

            id = R.id.txt_recently_learned;
            TextView txtRecentlyLearned = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlyLearned == null) {
                break missingId;
            }

            id = R.id.txt_recently_learned_point;
            TextView txtRecentlyLearnedPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlyLearnedPoint == null) {
                break missingId;
            }

            id = R.id.txt_today_plan;
            TextView txtTodayPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTodayPlan == null) {
                break missingId;
            }

            id = R.id.txt_today_progress;
            TextView txtTodayProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTodayProgress == null) {
                break missingId;
            }

            id = R.id.txt_tomorrow_plan;
            TextView txtTomorrowPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTomorrowPlan == null) {
                break missingId;
            }

            id = R.id.txt_view_learn_plan;
            TextView txtViewLearnPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewLearnPlan == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a root of another class
            // gives ClassCastException rather than the missing-view message.
            return new CellLadderMyAchievementLearnInfoBinding((SimpleOutlineLayout) rootView,
                    background, background2, clPlan, flPassedAllLevel, imgMan, imgTextCompleteStatus,
                    imgThreeSteps, line0, line1, line2, llTodayProgressPoints, txtMan,
                    txtOverallProgress, txtPassTime, txtPercent, txtPerformanceText,
                    txtPlanLearnPoint, txtRealLearnPoint, txtRecentlyLearned,
                    txtRecentlyLearnedPoint, txtTodayPlan, txtTodayProgress, txtTomorrowPlan,
                    txtViewLearnPlan);
        }
        // Reached only through a break. getResourceName turns the failed id into its full
        // package:type/entry name, and Resources throws NotFoundException if the id itself is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so bind never returns a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
