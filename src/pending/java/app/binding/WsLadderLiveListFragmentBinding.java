package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * Binds layout_ws_ladder_live_list_fragment. Its root must be a ConstraintLayout, and all seven
 * child views are required.
 */
public final class WsLadderLiveListFragmentBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final AlphaEffectButton btnAction;

    @o0_2
    public final Guideline guideLine;

    @o0_2
    public final ShapeableImageView ivCurClass;

    @o0_2
    public final XTabLayout tabLayout;

    @o0_2
    public final TextView tvAction;

    @o0_2
    public final ConstraintLayout vFrame;

    @o0_2
    public final ViewPager2 vpClassList;

    public WsLadderLiveListFragmentBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 AlphaEffectButton btnAction, @o0_2 Guideline guideLine,
            @o0_2 ShapeableImageView ivCurClass, @o0_2 XTabLayout tabLayout,
            @o0_2 TextView tvAction, @o0_2 ConstraintLayout vFrame,
            @o0_2 ViewPager2 vpClassList) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.guideLine = guideLine;
        this.ivCurClass = ivCurClass;
        this.tabLayout = tabLayout;
        this.tvAction = tvAction;
        this.vFrame = vFrame;
        this.vpClassList = vpClassList;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static WsLadderLiveListFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation uses attachToRoot false, so parent
     * only supplies layout params.
     */
    @o0_2
    public static WsLadderLiveListFragmentBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ws_ladder_live_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in field order. The first one missing ends the search, and only that view
     * appears in the exception.
     */
    @o0_2
    public static WsLadderLiveListFragmentBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_action;
            AlphaEffectButton btnAction = (AlphaEffectButton) c_2.a(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // A Guideline is bound like any other child. Removing it from the layout makes bind
            // throw, even though it draws nothing.
            id = R.id.guide_line;
            Guideline guideLine = (Guideline) c_2.a(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_cur_class;
            ShapeableImageView ivCurClass = (ShapeableImageView) c_2.a(rootView, id);
            if (ivCurClass == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = (XTabLayout) c_2.a(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = (TextView) c_2.a(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // vFrame is a nested ConstraintLayout found by id and is distinct from the root, which
            // is only cast.
            id = R.id.v_frame;
            ConstraintLayout vFrame = (ConstraintLayout) c_2.a(rootView, id);
            if (vFrame == null) {
                break missingId;
            }

            id = R.id.vp_class_list;
            ViewPager2 vpClassList = (ViewPager2) c_2.a(rootView, id);
            if (vpClassList == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a missing child is reported before a
            // wrong root type.
            return new WsLadderLiveListFragmentBinding((ConstraintLayout) rootView, btnAction, guideLine,
                    ivCurClass, tabLayout, tvAction, vFrame, vpClassList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
