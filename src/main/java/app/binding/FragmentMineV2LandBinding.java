/*
 * Binds the landscape "mine" screen layout to typed fields, so callers reach its views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which then call bind, or pass an already inflated root to bind directly. bind searches for
 * twenty-two child ids under the root in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It builds an instance only once every lookup has succeeded. The result holds
 * final references and does no further work, and getRoot returns the same ConstraintLayout that
 * was given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class FragmentMineV2LandBinding implements ViewBinding {
    /**
     * The root view given to bind, cast to ConstraintLayout; getRoot returns this reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final UserAvatarView avatarView;

    @NonNull
    public final ConstraintLayout cltLogin;

    @NonNull
    public final LinearLayout cltNologin;

    @NonNull
    public final SimpleOutlineLayout cltUserinfo;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A nested binding rather than a view: bind wraps the view with id function_entrance in it, so
     * that layout's children are reached through this object's own fields.
     */
    @NonNull
    public final ItemMineFragmentFunctionEntranceLandBinding functionEntrance;

    @NonNull
    public final ImageView imgPublish;

    @NonNull
    public final ImageView ivHeaderBg;

    @NonNull
    public final TextView ivSendMessage;

    @NonNull
    public final TextView ivSettings;

    /**
     * A nested binding built from the view with id layout_mine_info, in the same way as
     * functionEntrance.
     */
    @NonNull
    public final MineInfoV2LandBinding layoutMineInfo;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final ImageView rivAvatarVShadow;

    @NonNull
    public final SimpleRefreshLayout srlMine;

    @NonNull
    public final TextView tvCloseTeenMode;

    @NonNull
    public final TextView tvMineShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtTaskCenter;

    @NonNull
    public final View viewHeaderMask;

    /**
     * Declared here but passed as the last constructor argument, so code that builds this class by
     * hand must follow the parameter order, not the field order.
     */
    @NonNull
    public final View vHeaderLine;

    @NonNull
    public final ViewPager2 viewpager;

    @NonNull
    public final XTabLayout xTabLayout;

    /**
     * Stores each reference as given, without checking it; only bind guarantees that every
     * argument was actually found. vHeaderLine comes last in the parameter list even though it is
     * assigned second.
     */
    public FragmentMineV2LandBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull UserAvatarView avatarView, @NonNull ConstraintLayout cltLogin,
            @NonNull LinearLayout cltNologin, @NonNull SimpleOutlineLayout cltUserinfo,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ItemMineFragmentFunctionEntranceLandBinding functionEntrance,
            @NonNull ImageView imgPublish, @NonNull ImageView ivHeaderBg,
            @NonNull TextView ivSendMessage, @NonNull TextView ivSettings,
            @NonNull MineInfoV2LandBinding layoutMineInfo, @NonNull LinearLayout llMessage,
            @NonNull ImageView rivAvatarVShadow, @NonNull SimpleRefreshLayout srlMine,
            @NonNull TextView tvCloseTeenMode, @NonNull TextView tvMineShare,
            @NonNull TextView tvTitle, @NonNull TextView txtTaskCenter,
            @NonNull View viewHeaderMask, @NonNull ViewPager2 viewpager,
            @NonNull XTabLayout xTabLayout, @NonNull View vHeaderLine) {
        this.rootLayout = rootLayout;
        this.vHeaderLine = vHeaderLine;
        this.avatarView = avatarView;
        this.cltLogin = cltLogin;
        this.cltNologin = cltNologin;
        this.cltUserinfo = cltUserinfo;
        this.fragmentContainer = fragmentContainer;
        this.functionEntrance = functionEntrance;
        this.imgPublish = imgPublish;
        this.ivHeaderBg = ivHeaderBg;
        this.ivSendMessage = ivSendMessage;
        this.ivSettings = ivSettings;
        this.layoutMineInfo = layoutMineInfo;
        this.llMessage = llMessage;
        this.rivAvatarVShadow = rivAvatarVShadow;
        this.srlMine = srlMine;
        this.tvCloseTeenMode = tvCloseTeenMode;
        this.tvMineShare = tvMineShare;
        this.tvTitle = tvTitle;
        this.txtTaskCenter = txtTaskCenter;
        this.viewHeaderMask = viewHeaderMask;
        this.viewpager = viewpager;
        this.xTabLayout = xTabLayout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMineV2LandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container, and the caller must add
        // the returned root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineV2LandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent, when given, only supplies
        // LayoutParams. Had attachToRoot been true, inflate would return the parent instead of the
        // layout's own top view, and bind would receive the wrong root.
        View root = inflater.inflate(R.layout.fragment_mine_v2_land, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order written and stops at the first one that is absent. If both clt_login
     * and img_publish are absent, for example, only clt_login is reported. rootView must itself be
     * a ConstraintLayout, or the cast in the final return throws ClassCastException; that cast
     * happens only after all lookups succeed.
     */
    @NonNull
    public static FragmentMineV2LandBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.avatar_view;
            UserAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.clt_login;
            ConstraintLayout cltLogin = ViewBindings.findChildViewById(rootView, id);
            if (cltLogin == null) {
                break missingId;
            }

            id = R.id.clt_nologin;
            LinearLayout cltNologin = ViewBindings.findChildViewById(rootView, id);
            if (cltNologin == null) {
                break missingId;
            }

            id = R.id.clt_userinfo;
            SimpleOutlineLayout cltUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (cltUserinfo == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.function_entrance;
            View functionEntrance = ViewBindings.findChildViewById(rootView, id);
            if (functionEntrance == null) {
                break missingId;
            }
            // The included view is wrapped by its own binding before the remaining lookups run;
            // anything that nested bind throws leaves this method directly, without passing
            // through the missing-id message below.
            ItemMineFragmentFunctionEntranceLandBinding binding__function_entrance = ItemMineFragmentFunctionEntranceLandBinding.bind(functionEntrance);

            id = R.id.img_publish;
            ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
            if (imgPublish == null) {
                break missingId;
            }

            id = R.id.iv_header_bg;
            ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBg == null) {
                break missingId;
            }

            id = R.id.iv_send_message;
            TextView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMessage == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            TextView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.layout_mine_info;
            View layoutMineInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMineInfo == null) {
                break missingId;
            }
            // Same pattern as function_entrance: any exception from the nested bind propagates
            // straight out of this method.
            MineInfoV2LandBinding binding__layout_mine_info = MineInfoV2LandBinding.bind(layoutMineInfo);

            id = R.id.ll_message;
            LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.riv_avatar_v_shadow;
            ImageView rivAvatarVShadow = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatarVShadow == null) {
                break missingId;
            }

            id = R.id.srl_mine;
            SimpleRefreshLayout srlMine = ViewBindings.findChildViewById(rootView, id);
            if (srlMine == null) {
                break missingId;
            }

            id = R.id.tv_close_teen_mode;
            TextView tvCloseTeenMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTeenMode == null) {
                break missingId;
            }

            id = R.id.tv_mine_share;
            TextView tvMineShare = ViewBindings.findChildViewById(rootView, id);
            if (tvMineShare == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R rather than the app's own R class, so the
            // layout's title view must carry that id for this lookup to succeed.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt_task_center;
            TextView txtTaskCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtTaskCenter == null) {
                break missingId;
            }

            id = R.id.view_header_mask;
            View viewHeaderMask = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderMask == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.x_tab_layout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // Checked last, so it is reported only when every earlier id was found; reordering
            // these blocks changes which id a broken layout reports.
            id = R.id.v_header_line;
            View vHeaderLine = ViewBindings.findChildViewById(rootView, id);
            if (vHeaderLine == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so every constructor
            // argument is a real view.
            return new FragmentMineV2LandBinding((ConstraintLayout) rootView, avatarView, cltLogin,
                    cltNologin, cltUserinfo, fragmentContainer, binding__function_entrance,
                    imgPublish, ivHeaderBg, ivSendMessage, ivSettings, binding__layout_mine_info,
                    llMessage, rivAvatarVShadow, srlMine, tvCloseTeenMode, tvMineShare, tvTitle,
                    txtTaskCenter, viewHeaderMask, viewpager, xTabLayout, vHeaderLine);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and it throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so code that guards against layout
        // mismatches has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
