/*
 * Builds a holder of typed references to the views in the `activity_achieve` layout, so callers
 * get each view once instead of repeating ID lookups. Either `inflate` overload inflates the
 * layout with no attachment, adds it to the parent only if asked, and then hands the root to
 * `bind`. `bind` looks up each required child by its ID in a fixed order and stops at the first
 * one that is absent, throwing with that ID's resource name. Only when every lookup succeeds does
 * it build the binding, whose final fields are set once in the constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.achieve.LevelPathView;

/**
 * The type Activity achieve binding.
 */
public final class ActivityAchieveBinding implements ViewBinding {
    /**
     * The view given to `bind`, cast to `ConstraintLayout` and returned by `getRoot`. If the
     * layout's top-level element is a different type, the cast in `bind` throws a
     * `ClassCastException` rather than the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each child field holds the view exactly as it was found. This class sets no text, image,
     * adapter or listener on any of them, so callers must configure views such as the two
     * RecyclerViews themselves.
     */
    @NonNull
    public final ConstraintLayout clLevelInfo;

    @NonNull
    public final RoundImageView ivAvatarTopBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGrade;

    @NonNull
    public final ImageView ivGradeTopBar;

    /**
     * A project-specific view type. The generic lookup in `bind` casts to this type at assignment,
     * so the layout must declare this exact class (or a subclass) under `level_path`.
     */
    @NonNull
    public final LevelPathView levelPath;

    @NonNull
    public final NestedScrollView nsvAchieve;

    @NonNull
    public final ProgressBar pbExp;

    @NonNull
    public final RoundImageView rivAvatar;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final RecyclerView rvPrivilege;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinSuffix;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralSuffix;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvLevelPrefix;

    @NonNull
    public final TextView tvLevelTip;

    @NonNull
    public final TextView tvMinePrivilege;

    @NonNull
    public final TextView tvToUpgrade;

    @NonNull
    public final TextView tvUpgradeTip;

    @NonNull
    public final TextView tvUsernameTopBar;

    @NonNull
    public final View viewAvatarBg;

    @NonNull
    public final View viewDot;

    @NonNull
    public final View viewMinePrivilegePrefix;

    @NonNull
    public final ConstraintLayout viewTopBar;

    /**
     * Stores each argument without checking it. `bind` is the path that guarantees none is null;
     * calling this constructor directly skips that guarantee.
     */
    public ActivityAchieveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLevelInfo, @NonNull RoundImageView ivAvatarTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivGrade, @NonNull ImageView ivGradeTopBar, @NonNull LevelPathView levelPath, @NonNull NestedScrollView nsvAchieve, @NonNull ProgressBar pbExp, @NonNull RoundImageView rivAvatar, @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvPrivilege, @NonNull TextView tvCoin, @NonNull TextView tvCoinSuffix, @NonNull TextView tvExp, @NonNull TextView tvIntegral, @NonNull TextView tvIntegralSuffix, @NonNull TextView tvJoin, @NonNull TextView tvLevel, @NonNull TextView tvLevelName, @NonNull TextView tvLevelPrefix, @NonNull TextView tvLevelTip, @NonNull TextView tvMinePrivilege, @NonNull TextView tvToUpgrade, @NonNull TextView tvUpgradeTip, @NonNull TextView tvUsernameTopBar, @NonNull View viewAvatarBg, @NonNull View viewDot, @NonNull View viewMinePrivilegePrefix, @NonNull ConstraintLayout viewTopBar) {
        this.rootView = rootView;
        this.clLevelInfo = clLevelInfo;
        this.ivAvatarTopBar = ivAvatarTopBar;
        this.ivBack = ivBack;
        this.ivGrade = ivGrade;
        this.ivGradeTopBar = ivGradeTopBar;
        this.levelPath = levelPath;
        this.nsvAchieve = nsvAchieve;
        this.pbExp = pbExp;
        this.rivAvatar = rivAvatar;
        this.rvLevel = rvLevel;
        this.rvPrivilege = rvPrivilege;
        this.tvCoin = tvCoin;
        this.tvCoinSuffix = tvCoinSuffix;
        this.tvExp = tvExp;
        this.tvIntegral = tvIntegral;
        this.tvIntegralSuffix = tvIntegralSuffix;
        this.tvJoin = tvJoin;
        this.tvLevel = tvLevel;
        this.tvLevelName = tvLevelName;
        this.tvLevelPrefix = tvLevelPrefix;
        this.tvLevelTip = tvLevelTip;
        this.tvMinePrivilege = tvMinePrivilege;
        this.tvToUpgrade = tvToUpgrade;
        this.tvUpgradeTip = tvUpgradeTip;
        this.tvUsernameTopBar = tvUsernameTopBar;
        this.viewAvatarBg = viewAvatarBg;
        this.viewDot = viewDot;
        this.viewMinePrivilegePrefix = viewMinePrivilegePrefix;
        this.viewTopBar = viewTopBar;
    }

    /**
     * Bind activity achieve binding.
     *
     * @param view the view
     * @return the activity achieve binding
     */
    @NonNull
    public static ActivityAchieveBinding bind(@NonNull View view) {
        // Holds the ID currently being searched. After a `break` it still names the lookup that
        // failed, which is what the error message reports.
        int id;
        // A labelled block used as an early exit. Any failed lookup jumps past the `return` to the
        // throw below, so reaching the `return` means all 29 child lookups found a view.
        missingId:
        {
            id = R.id.cl_level_info;
            // `findChildViewById` returns null when no view with this ID is found under `view`.
            // That null is the only signal the checks below react to.
            ConstraintLayout clLevelInfo = ViewBindings.findChildViewById(view, id);
            if (clLevelInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar_top_bar;
            RoundImageView ivAvatarTopBar = ViewBindings.findChildViewById(view, id);
            if (ivAvatarTopBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_grade;
            ImageView ivGrade = ViewBindings.findChildViewById(view, id);
            if (ivGrade == null) {
                break missingId;
            }

            id = R.id.iv_grade_top_bar;
            ImageView ivGradeTopBar = ViewBindings.findChildViewById(view, id);
            if (ivGradeTopBar == null) {
                break missingId;
            }

            // If this ID resolves to a view that is not a `LevelPathView`, the implicit cast
            // throws a `ClassCastException` here instead of taking the missing-ID path.
            id = R.id.level_path;
            LevelPathView levelPath = ViewBindings.findChildViewById(view, id);
            if (levelPath == null) {
                break missingId;
            }

            id = R.id.nsv_achieve;
            NestedScrollView nsvAchieve = ViewBindings.findChildViewById(view, id);
            if (nsvAchieve == null) {
                break missingId;
            }

            id = R.id.pb_exp;
            ProgressBar pbExp = ViewBindings.findChildViewById(view, id);
            if (pbExp == null) {
                break missingId;
            }

            id = R.id.riv_avatar;
            RoundImageView rivAvatar = ViewBindings.findChildViewById(view, id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.rv_level;
            RecyclerView rvLevel = ViewBindings.findChildViewById(view, id);
            if (rvLevel == null) {
                break missingId;
            }

            id = R.id.rv_privilege;
            RecyclerView rvPrivilege = ViewBindings.findChildViewById(view, id);
            if (rvPrivilege == null) {
                break missingId;
            }

            // Example of a failure: if the layout lacks `tv_coin`, the loop breaks here with `id`
            // equal to `R.id.tv_coin`. Every earlier lookup has succeeded and every later one is
            // skipped.
            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(view, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_suffix;
            TextView tvCoinSuffix = ViewBindings.findChildViewById(view, id);
            if (tvCoinSuffix == null) {
                break missingId;
            }

            id = R.id.tv_exp;
            TextView tvExp = ViewBindings.findChildViewById(view, id);
            if (tvExp == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(view, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral_suffix;
            TextView tvIntegralSuffix = ViewBindings.findChildViewById(view, id);
            if (tvIntegralSuffix == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(view, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(view, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_level_name;
            TextView tvLevelName = ViewBindings.findChildViewById(view, id);
            if (tvLevelName == null) {
                break missingId;
            }

            id = R.id.tv_level_prefix;
            TextView tvLevelPrefix = ViewBindings.findChildViewById(view, id);
            if (tvLevelPrefix == null) {
                break missingId;
            }

            id = R.id.tv_level_tip;
            TextView tvLevelTip = ViewBindings.findChildViewById(view, id);
            if (tvLevelTip == null) {
                break missingId;
            }

            id = R.id.tv_mine_privilege;
            TextView tvMinePrivilege = ViewBindings.findChildViewById(view, id);
            if (tvMinePrivilege == null) {
                break missingId;
            }

            id = R.id.tv_to_upgrade;
            TextView tvToUpgrade = ViewBindings.findChildViewById(view, id);
            if (tvToUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_tip;
            TextView tvUpgradeTip = ViewBindings.findChildViewById(view, id);
            if (tvUpgradeTip == null) {
                break missingId;
            }

            id = R.id.tv_username_top_bar;
            TextView tvUsernameTopBar = ViewBindings.findChildViewById(view, id);
            if (tvUsernameTopBar == null) {
                break missingId;
            }

            id = R.id.view_avatar_bg;
            View viewAvatarBg = ViewBindings.findChildViewById(view, id);
            if (viewAvatarBg == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = ViewBindings.findChildViewById(view, id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.view_mine_privilege_prefix;
            View viewMinePrivilegePrefix = ViewBindings.findChildViewById(view, id);
            if (viewMinePrivilegePrefix == null) {
                break missingId;
            }

            // The last lookup. Its success is the final condition before the binding can be
            // constructed.
            id = R.id.view_top_bar;
            ConstraintLayout viewTopBar = ViewBindings.findChildViewById(view, id);
            if (viewTopBar == null) {
                break missingId;
            }

            // `view` becomes both `rootView` and the parent searched above. Its cast to
            // `ConstraintLayout` happens only here, after every child lookup has passed.
            return new ActivityAchieveBinding((ConstraintLayout) view, clLevelInfo, ivAvatarTopBar, ivBack, ivGrade, ivGradeTopBar, levelPath, nsvAchieve, pbExp, rivAvatar, rvLevel, rvPrivilege, tvCoin, tvCoinSuffix, tvExp, tvIntegral, tvIntegralSuffix, tvJoin, tvLevel, tvLevelName, tvLevelPrefix, tvLevelTip, tvMinePrivilege, tvToUpgrade, tvUpgradeTip, tvUsernameTopBar, viewAvatarBg, viewDot, viewMinePrivilegePrefix, viewTopBar);
        }
        // Converts the numeric ID into a readable `package:id/name` string, for example ending in
        // `id/tv_coin`. `getResourceName` throws `Resources.NotFoundException` if the ID is
        // unknown to these resources.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as a `NullPointerException` carrying the resource name, not
        // as a null return. Callers therefore never receive a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate activity achieve binding.
     *
     * @param inflater the inflater
     * @return the activity achieve binding
     */
    @NonNull
    public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and `false`, so the returned root has no parent. Its layout params
        // come only from the layout itself, not from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, the one captured in `bind`.
        return rootView;
    }

    /**
     * Inflate activity achieve binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity achieve binding
     */
    @NonNull
    public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to `false`. The parent, when given, is still used to
        // generate layout params for the root, and attaching is done manually below.
        View root = inflater.inflate(R.layout.activity_achieve, parent, false);
        if (attachToParent) {
            // When `attachToParent` is true, `parent` must be non-null because it is dereferenced
            // here.
            parent.addView(root);
        }
        // `bind` runs after the optional `addView`. If a required child is missing, the exception
        // is thrown with the root already added to `parent`.
        return bind(root);
    }
}
