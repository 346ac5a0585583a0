/*
 * Binds a screen layout with a ConstraintLayout root to twelve typed children. They include a back
 * button, a tab strip inside a FrameLayout, a ViewPager2, a guideline, images, title and tip texts
 * and two dot views. inflate reads layout_ws_ladder_homework and passes the root to bind, which
 * checks every child in declaration order before building the binding. Two of the IDs come from
 * the com.folioreader R class rather than the app's, so the layout must carry views under exactly
 * those ID values for bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WsLadderHomeworkBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AlphaEffectButton btnBack;

    @NonNull
    public final FrameLayout flTabLayout;

    /**
     * A Guideline is a ConstraintLayout helper used only for positioning and is not drawn, so it
     * is held like the other children but shows nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView ivInfo;

    /**
     * ivTop is typed as SimpleOutlineLayout, not ImageView, so a view of any other class under
     * iv_top fails at the typed assignment in bind.
     */
    @NonNull
    public final SimpleOutlineLayout ivTop;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final TextView tvPageTitle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View vDot1;

    @NonNull
    public final View vDot2;

    /**
     * This class stores the ViewPager2 and the XTabLayout but sets neither an adapter nor any link
     * between them.
     */
    @NonNull
    public final ViewPager2 vpFragment;

    public WsLadderHomeworkBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull AlphaEffectButton btnBack,
            @NonNull FrameLayout flTabLayout, @NonNull Guideline guideline,
            @NonNull ImageView imgBackground, @NonNull ImageView ivInfo,
            @NonNull SimpleOutlineLayout ivTop, @NonNull XTabLayout tabLayout,
            @NonNull TextView tvPageTitle, @NonNull TextView tvTip,
            @NonNull View vDot1, @NonNull View vDot2,
            @NonNull ViewPager2 vpFragment) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.flTabLayout = flTabLayout;
        this.guideline = guideline;
        this.imgBackground = imgBackground;
        this.ivInfo = ivInfo;
        this.ivTop = ivTop;
        this.tabLayout = tabLayout;
        this.tvPageTitle = tvPageTitle;
        this.tvTip = tvTip;
        this.vDot1 = vDot1;
        this.vDot2 = vDot2;
        this.vpFragment = vpFragment;
    }

    @NonNull
    public static WsLadderHomeworkBinding2 bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed. For example, if guideline is missing,
        // btn_back and fl_tab_layout have matched, id equals R.id.guideline at the break, and the
        // message names guideline.
        missingId: {
            id = R.id.btn_back;
            AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.fl_tab_layout;
            FrameLayout flTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTabLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.img_background;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            // This ID is read from com.folioreader.R, not the app's R. The lookup compares numeric
            // values, so it matches only a view whose ID in the inflated layout equals that
            // constant.
            id = com.folioreader.R.id.iv_top;
            SimpleOutlineLayout ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_page_title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            // tv_tip is also taken from com.folioreader.R, with the same rule: the layout's view
            // must carry that exact numeric ID.
            id = com.folioreader.R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // vDot1 and vDot2 are plain View fields, so any view class under v_dot_1 and v_dot_2
            // is accepted without a type check.
            id = R.id.v_dot_1;
            View vDot1 = ViewBindings.findChildViewById(rootView, id);
            if (vDot1 == null) {
                break missingId;
            }

            id = R.id.v_dot_2;
            View vDot2 = ViewBindings.findChildViewById(rootView, id);
            if (vDot2 == null) {
                break missingId;
            }

            id = R.id.vp_fragment;
            ViewPager2 vpFragment = ViewBindings.findChildViewById(rootView, id);
            if (vpFragment == null) {
                break missingId;
            }

            // Thirteen positional arguments must follow the constructor's order. vDot1 and vDot2
            // share a type, as do the ImageViews and TextViews, so a swap there would compile but
            // bind the wrong views.
            return new WsLadderHomeworkBinding2((ConstraintLayout) rootView, btnBack, flTabLayout,
                    guideline, imgBackground, ivInfo, ivTop, tabLayout, tvPageTitle, tvTip, vDot1,
                    vDot2, vpFragment);
        }
        // Reached only through a break; the message carries the resource name of the first ID that
        // was not found, and no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WsLadderHomeworkBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root passed in by bind, typed more narrowly than the View
        // declared by ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static WsLadderHomeworkBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; the root is added below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ws_ladder_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a lookup throws, the root has already been added to
        // the parent.
        return bind(root);
    }
}
