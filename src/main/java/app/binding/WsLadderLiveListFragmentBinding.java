/*
 * Binds a fragment layout on a ConstraintLayout root with an action button and its label, a
 * guideline, a shaped image, an XTabLayout, an inner ConstraintLayout frame and a ViewPager2.
 * inflate builds the tree detached, attaches it to parent only on request, and passes it to bind.
 * bind resolves seven ids in a fixed order and throws with the first missing one's resource name.
 * All fields are assigned once in the constructor and never change.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsLadderLiveListFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlphaEffectButton btnAction;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ShapeableImageView ivCurClass;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final ConstraintLayout vFrame;

    @NonNull
    public final ViewPager2 vpClassList;

    public WsLadderLiveListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlphaEffectButton btnAction, @NonNull Guideline guideLine,
            @NonNull ShapeableImageView ivCurClass, @NonNull XTabLayout tabLayout,
            @NonNull TextView tvAction, @NonNull ConstraintLayout vFrame,
            @NonNull ViewPager2 vpClassList) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WsLadderLiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WsLadderLiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false lets parent's layout params apply to the
        // root. addView below then attaches it, and requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_ws_ladder_live_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WsLadderLiveListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_action;
            AlphaEffectButton btnAction = (AlphaEffectButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // The Guideline is looked up like any other view, so a layout without guide_line fails
            // binding even though a guideline draws nothing.
            id = R.id.guide_line;
            Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_cur_class;
            ShapeableImageView ivCurClass = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurClass == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // v_frame must be a ConstraintLayout of its own. Because it is found among the root's
            // children, it is a separate view from rootView even though both have the same type.
            id = R.id.v_frame;
            ConstraintLayout vFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vFrame == null) {
                break missingId;
            }

            id = R.id.vp_class_list;
            // vp_class_list is the last lookup, so it is checked only after the six earlier ids
            // resolve. For example, a missing tabLayout means tv_action, v_frame and vp_class_list
            // are never searched.
            ViewPager2 vpClassList = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpClassList == null) {
                break missingId;
            }

            return new WsLadderLiveListFragmentBinding((ConstraintLayout) rootView, btnAction, guideLine,
                    ivCurClass, tabLayout, tvAction, vFrame, vpClassList);
        }
        // The id variable still holds the failing lookup's id here, and getResourceName turns it
        // into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
