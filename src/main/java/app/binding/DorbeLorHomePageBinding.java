/*
 * Binds the home page layout, whose root is a ConstraintLayout, to twenty-seven typed child
 * fields. These cover buttons, hint and label texts, a user avatar, a star count, a version text,
 * a Group and an animation view. inflate reads layout_teen_ladder_home_page and hands the root to
 * bind. bind resolves every child by resource ID in the order the fields are declared and throws
 * on the first one missing. The constructor only stores what it is given, so code that builds an
 * instance directly must itself supply views from one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorHomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * btnActivities is a plain View, as are btnBoard, imgAskAnswer, imgAskAnswerRedDot, imgLive,
     * imgWrongList and viewGuide. bind therefore accepts any view class under those IDs, and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View btnActivities;

    @NonNull
    public final ImageView btnAi;

    @NonNull
    public final View btnBoard;

    @NonNull
    public final ImageView btnEn;

    @NonNull
    public final ImageView btnNews;

    @NonNull
    public final PressEffectButton btnPath;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
     * references in the layout, so the views it lists are shown or hidden together.
     */
    @NonNull
    public final Group groupAddWechat;

    @NonNull
    public final ImageFilterView imgAddWechatBack;

    @NonNull
    public final ImageView imgAddWechatIcon;

    @NonNull
    public final View imgAskAnswer;

    @NonNull
    public final View imgAskAnswerRedDot;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final View imgLive;

    @NonNull
    public final ImageView imgStar;

    /**
     * The avatar field uses the app's own avatar class, so the layout must declare that class or a
     * subclass under img_user_avatar.
     */
    @NonNull
    public final UserAvatarView imgUserAvatar;

    @NonNull
    public final View imgWrongList;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ConstraintLayout llRightBox;

    @NonNull
    public final ConstraintLayout llStarNum;

    /**
     * The animation view is looked up like any other child; nothing in this class starts, stops or
     * configures the animation.
     */
    @NonNull
    public final LottieAnimationView lottieBeginnerTask;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final TextView txtAddWechatPromptText;

    @NonNull
    public final TextView txtEnHint;

    @NonNull
    public final TextView txtNewsHint;

    @NonNull
    public final TextView txtStarNum;

    @NonNull
    public final TextView txtVersion;

    @NonNull
    public final View viewGuide;

    public DorbeLorHomePageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View btnActivities, @NonNull ImageView btnAi,
            @NonNull View btnBoard, @NonNull ImageView btnEn,
            @NonNull ImageView btnNews, @NonNull PressEffectButton btnPath,
            @NonNull Group groupAddWechat,
            @NonNull ImageFilterView imgAddWechatBack,
            @NonNull ImageView imgAddWechatIcon, @NonNull View imgAskAnswer,
            @NonNull View imgAskAnswerRedDot, @NonNull ImageView imgBack,
            @NonNull View imgLive, @NonNull ImageView imgStar,
            @NonNull UserAvatarView imgUserAvatar, @NonNull View imgWrongList,
            @NonNull ImageView ivSettings, @NonNull ConstraintLayout llRightBox,
            @NonNull ConstraintLayout llStarNum,
            @NonNull LottieAnimationView lottieBeginnerTask,
            @NonNull TextView tvUserLevel,
            @NonNull TextView txtAddWechatPromptText,
            @NonNull TextView txtEnHint, @NonNull TextView txtNewsHint,
            @NonNull TextView txtStarNum, @NonNull TextView txtVersion,
            @NonNull View viewGuide) {
        this.rootLayout = rootLayout;
        this.btnActivities = btnActivities;
        this.btnAi = btnAi;
        this.btnBoard = btnBoard;
        this.btnEn = btnEn;
        this.btnNews = btnNews;
        this.btnPath = btnPath;
        this.groupAddWechat = groupAddWechat;
        this.imgAddWechatBack = imgAddWechatBack;
        this.imgAddWechatIcon = imgAddWechatIcon;
        this.imgAskAnswer = imgAskAnswer;
        this.imgAskAnswerRedDot = imgAskAnswerRedDot;
        this.imgBack = imgBack;
        this.imgLive = imgLive;
        this.imgStar = imgStar;
        this.imgUserAvatar = imgUserAvatar;
        this.imgWrongList = imgWrongList;
        this.ivSettings = ivSettings;
        this.llRightBox = llRightBox;
        this.llStarNum = llStarNum;
        this.lottieBeginnerTask = lottieBeginnerTask;
        this.tvUserLevel = tvUserLevel;
        this.txtAddWechatPromptText = txtAddWechatPromptText;
        this.txtEnHint = txtEnHint;
        this.txtNewsHint = txtNewsHint;
        this.txtStarNum = txtStarNum;
        this.txtVersion = txtVersion;
        this.viewGuide = viewGuide;
    }

    @NonNull
    public static DorbeLorHomePageBinding bind(@NonNull View rootView) {
        int id;
        // The block labelled missingId is left either by the return at its end or by a break.
        // Because id is reassigned just before each lookup, a break leaves id holding the failed
        // ID. For example, if btn_ai is absent, btn_activities has already matched, id equals
        // R.id.btn_ai, and the exception names btn_ai.
        missingId: {
            id = R.id.btn_activities;
            View btnActivities = ViewBindings.findChildViewById(rootView, id);
            if (btnActivities == null) {
                break missingId;
            }

            id = R.id.btn_ai;
            // The lookup's generic result is cast to the declared type on assignment, so a view of
            // another class under btn_ai throws a ClassCastException here instead of giving null.
            ImageView btnAi = ViewBindings.findChildViewById(rootView, id);
            if (btnAi == null) {
                break missingId;
            }

            id = R.id.btn_board;
            View btnBoard = ViewBindings.findChildViewById(rootView, id);
            if (btnBoard == null) {
                break missingId;
            }

            id = R.id.btn_en;
            ImageView btnEn = ViewBindings.findChildViewById(rootView, id);
            if (btnEn == null) {
                break missingId;
            }

            id = R.id.btn_news;
            ImageView btnNews = ViewBindings.findChildViewById(rootView, id);
            if (btnNews == null) {
                break missingId;
            }

            id = R.id.btn_path;
            PressEffectButton btnPath = ViewBindings.findChildViewById(rootView, id);
            if (btnPath == null) {
                break missingId;
            }

            id = R.id.group_addWechat;
            Group groupAddWechat = ViewBindings.findChildViewById(rootView, id);
            if (groupAddWechat == null) {
                break missingId;
            }

            id = R.id.img_addWechatBack;
            ImageFilterView imgAddWechatBack = ViewBindings.findChildViewById(rootView, id);
            if (imgAddWechatBack == null) {
                break missingId;
            }

            id = R.id.img_addWechatIcon;
            ImageView imgAddWechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAddWechatIcon == null) {
                break missingId;
            }

            id = R.id.img_ask_answer;
            View imgAskAnswer = ViewBindings.findChildViewById(rootView, id);
            if (imgAskAnswer == null) {
                break missingId;
            }

            id = R.id.img_ask_answer_red_dot;
            View imgAskAnswerRedDot = ViewBindings.findChildViewById(rootView, id);
            if (imgAskAnswerRedDot == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_live;
            View imgLive = ViewBindings.findChildViewById(rootView, id);
            if (imgLive == null) {
                break missingId;
            }

            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.img_user_avatar;
            UserAvatarView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAvatar == null) {
                break missingId;
            }

            id = R.id.img_wrong_list;
            View imgWrongList = ViewBindings.findChildViewById(rootView, id);
            if (imgWrongList == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.ll_right_box;
            ConstraintLayout llRightBox = ViewBindings.findChildViewById(rootView, id);
            if (llRightBox == null) {
                break missingId;
            }

            id = R.id.ll_star_num;
            ConstraintLayout llStarNum = ViewBindings.findChildViewById(rootView, id);
            if (llStarNum == null) {
                break missingId;
            }

            id = R.id.lottie_beginner_task;
            LottieAnimationView lottieBeginnerTask = ViewBindings.findChildViewById(rootView, id);
            if (lottieBeginnerTask == null) {
                break missingId;
            }

            id = R.id.tv_user_level;
            TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.txt_addWechatPromptText;
            TextView txtAddWechatPromptText = ViewBindings.findChildViewById(rootView, id);
            if (txtAddWechatPromptText == null) {
                break missingId;
            }

            id = R.id.txt_en_hint;
            TextView txtEnHint = ViewBindings.findChildViewById(rootView, id);
            if (txtEnHint == null) {
                break missingId;
            }

            id = R.id.txt_news_hint;
            TextView txtNewsHint = ViewBindings.findChildViewById(rootView, id);
            if (txtNewsHint == null) {
                break missingId;
            }

            id = R.id.txt_star_num;
            TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
            if (txtStarNum == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // viewGuide is the last lookup; only once it succeeds are all twenty-seven references
            // known to be non-null.
            id = R.id.view_guide;
            View viewGuide = ViewBindings.findChildViewById(rootView, id);
            if (viewGuide == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's order. Many share the
            // type View, ImageView or TextView, so swapping two of the same type would still
            // compile but bind the wrong views.
            return new DorbeLorHomePageBinding((ConstraintLayout) rootView, btnActivities, btnAi,
                    btnBoard, btnEn, btnNews, btnPath, groupAddWechat, imgAddWechatBack,
                    imgAddWechatIcon, imgAskAnswer, imgAskAnswerRedDot, imgBack, imgLive, imgStar,
                    imgUserAvatar, imgWrongList, ivSettings, llRightBox, llStarNum,
                    lottieBeginnerTask, tvUserLevel, txtAddWechatPromptText, txtEnHint, txtNewsHint,
                    txtStarNum, txtVersion, viewGuide);
        }
        // Reached only through a break. The numeric ID is turned into its resource name, and an
        // exception with that text is thrown instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DorbeLorHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout parameters
        // from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind passed in, typed more narrowly than the View
        // declared by ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static DorbeLorHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout parameters without adding the view;
        // attaching happens below, so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_teen_ladder_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a lookup throws, the view has already been added to
        // the parent.
        return bind(root);
    }
}
