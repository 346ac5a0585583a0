/*
 * Inflates a layout with eighteen required children and binds them, together with the root
 * ConstraintLayout, into final fields. The children include animation views, a guideline, images,
 * two scroll containers, a nested ConstraintLayout, text views and a plain view. The inflate
 * overloads build the tree and delegate to bind, which resolves every child by id in one fixed
 * order. Binding is all-or-nothing: the first id not found stops the walk and raises a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class WrongBookCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both animation views are required, so bind fails if either btn_audio_play or btn_audio_play2
     * is absent.
     */
    @NonNull
    public final LottieAnimationView btnAudioPlay;

    @NonNull
    public final LottieAnimationView btnAudioPlay2;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRobot;

    @NonNull
    public final NestedScrollView scRuleText;

    @NonNull
    public final NestedScrollView scRuleText2;

    /**
     * A ConstraintLayout nested inside the root, distinct from rootView, and found by id like the
     * other children.
     */
    @NonNull
    public final ConstraintLayout tvBgLeftTop;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvRule2;

    @NonNull
    public final TextView tvRuleTips;

    @NonNull
    public final TextView tvRuleTips1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWrongQuestion;

    /**
     * Typed as plain View, so bind accepts any view class under v_mask.
     */
    @NonNull
    public final View vMask;

    /**
     * Assigns the eighteen references unchecked. Only bind verifies that each one was found, so
     * constructing directly skips that guarantee.
     */
    public WrongBookCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView btnAudioPlay,
            @NonNull LottieAnimationView btnAudioPlay2,
            @NonNull Guideline guideLine,
            @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivRobot,
            @NonNull NestedScrollView scRuleText,
            @NonNull NestedScrollView scRuleText2,
            @NonNull ConstraintLayout tvBgLeftTop,
            @NonNull TextView tvLabel,
            @NonNull TextView tvLevel,
            @NonNull TextView tvRule,
            @NonNull TextView tvRule2,
            @NonNull TextView tvRuleTips,
            @NonNull TextView tvRuleTips1,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWrongQuestion,
            @NonNull View vMask) {
        this.rootView = rootView;
        this.btnAudioPlay = btnAudioPlay;
        this.btnAudioPlay2 = btnAudioPlay2;
        this.guideLine = guideLine;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRobot = ivRobot;
        this.scRuleText = scRuleText;
        this.scRuleText2 = scRuleText2;
        this.tvBgLeftTop = tvBgLeftTop;
        this.tvLabel = tvLabel;
        this.tvLevel = tvLevel;
        this.tvRule = tvRule;
        this.tvRule2 = tvRule2;
        this.tvRuleTips = tvRuleTips;
        this.tvRuleTips1 = tvRuleTips1;
        this.tvTitle = tvTitle;
        this.tvWrongQuestion = tvWrongQuestion;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind cast from the view it was given. This is the inflated layout,
        // not any parent it was added to.
        return rootView;
    }

    @NonNull
    public static WrongBookCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrongBookCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Without attaching, inflate returns the layout's own root rather than the parent, which
        // is what bind and getRoot expect. A given parent still shapes the layout params, and
        // addView attaches afterwards when asked. attachToParent must come with a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.item_wrong_book_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrongBookCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btn_audio_play;
            // Children are resolved in declaration order. For example, if both iv_robot and
            // tv_rule were absent, the walk stops at iv_robot and only that id appears in the
            // message.
            LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioPlay == null) {
                break missingId;
            }

            id = R.id.btn_audio_play2;
            LottieAnimationView btnAudioPlay2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioPlay2 == null) {
                break missingId;
            }

            id = R.id.guide_line;
            // The returned view is cast to the requested type at this assignment. A view under
            // guide_line of another class therefore throws ClassCastException instead of reaching
            // the missing-view path.
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_robot;
            ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
            if (ivRobot == null) {
                break missingId;
            }

            id = R.id.sc_rule_text;
            // Lookups reach views at any depth below the root, so a child nested inside either
            // scroll container is still found by its own id.
            NestedScrollView scRuleText = ViewBindings.findChildViewById(rootView, id);
            if (scRuleText == null) {
                break missingId;
            }

            id = R.id.sc_rule_text2;
            NestedScrollView scRuleText2 = ViewBindings.findChildViewById(rootView, id);
            if (scRuleText2 == null) {
                break missingId;
            }

            id = R.id.tv_bg_left_top;
            ConstraintLayout tvBgLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (tvBgLeftTop == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_rule2;
            TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule2 == null) {
                break missingId;
            }

            id = R.id.tv_rule_tips;
            TextView tvRuleTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleTips == null) {
                break missingId;
            }

            id = R.id.tv_rule_tips1;
            TextView tvRuleTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleTips1 == null) {
                break missingId;
            }

            // This id comes from the com.folioreader R class rather than the app's own. The layout
            // must give the title view that same id value for the lookup to succeed.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wrong_question;
            TextView tvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongQuestion == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast requires the layout's
            // top-level element to be a ConstraintLayout.
            return new WrongBookCardBinding((ConstraintLayout) rootView, btnAudioPlay,
                    btnAudioPlay2, guideLine, ivLeft, ivRight, ivRobot, scRuleText, scRuleText2,
                    tvBgLeftTop, tvLabel, tvLevel, tvRule, tvRule2, tvRuleTips, tvRuleTips1, tvTitle,
                    tvWrongQuestion, vMask);
        }
        // id still holds the failed lookup's value, and getResourceName expands it into the
        // package-qualified name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
