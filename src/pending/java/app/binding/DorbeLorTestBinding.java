package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Holds the views of fragment_teen_ladder_test. Each is resolved once in bind, and every field is
 * final and set only by the constructor.
 */
public final class DorbeLorTestBinding implements w7.b_2 {
    @d.o0_2
    public final ConstraintLayout rootView;

    @d.o0_2
    public final PressEffectButton btnSubmitOrComplete;

    @d.o0_2
    public final ConstraintLayout clContent;

    @d.o0_2
    public final RecyclerView itemRecyclerview;

    @d.o0_2
    public final LottieAnimationView ivTitleAudio;

    @d.o0_2
    public final RecyclerView titleRecyclerview;

    @d.o0_2
    public final TextView tvIcon;

    @d.o0_2
    public final TextView tvType;

    @d.o0_2
    public final View vButtonBg;

    /**
     * Stores the views as given. Only bind checks that each one exists before calling this.
     */
    public DorbeLorTestBinding(@d.o0_2 ConstraintLayout rootView,
            @d.o0_2 PressEffectButton btnSubmitOrComplete,
            @d.o0_2 ConstraintLayout clContent,
            @d.o0_2 RecyclerView itemRecyclerview,
            @d.o0_2 LottieAnimationView ivTitleAudio,
            @d.o0_2 RecyclerView titleRecyclerview, @d.o0_2 TextView tvIcon,
            @d.o0_2 TextView tvType, @d.o0_2 View vButtonBg) {
        this.rootView = rootView;
        this.btnSubmitOrComplete = btnSubmitOrComplete;
        this.clContent = clContent;
        this.itemRecyclerview = itemRecyclerview;
        this.ivTitleAudio = ivTitleAudio;
        this.titleRecyclerview = titleRecyclerview;
        this.tvIcon = tvIcon;
        this.tvType = tvType;
        this.vButtonBg = vButtonBg;
    }

    /**
     * When built through bind, this is the same ConstraintLayout object that clContent refers to.
     */
    @Override
    @d.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no layout params from a parent until it is added
     * somewhere.
     */
    @d.o0_2
    public static DorbeLorTestBinding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static DorbeLorTestBinding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs. The
        // parent, if any, only supplies layout params. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_teen_ladder_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static DorbeLorTestBinding bind(@d.o0_2 View rootView) {
        // Views are looked up in a fixed order, and the first null result leaves the labeled
        // block. id still holds that view's id, so the exception names exactly the first missing
        // view.
        int id;
        missingId: {
            id = R.id.btn_submit_or_complete;
            PressEffectButton btnSubmitOrComplete = (PressEffectButton) w7.c_2.a(rootView, id);
            if (btnSubmitOrComplete != null) {
                // clContent is the root itself, not a child lookup, so it is never null. A root
                // that is not a ConstraintLayout throws ClassCastException here.
                ConstraintLayout clContent = (ConstraintLayout) rootView;
                id = R.id.item_recyclerview;
                RecyclerView itemRecyclerview = (RecyclerView) w7.c_2.a(rootView, id);
                if (itemRecyclerview != null) {
                    id = R.id.iv_title_audio;
                    LottieAnimationView ivTitleAudio = (LottieAnimationView) w7.c_2.a(rootView, id);
                    if (ivTitleAudio != null) {
                        id = R.id.title_recyclerview;
                        RecyclerView titleRecyclerview = (RecyclerView) w7.c_2.a(rootView, id);
                        if (titleRecyclerview != null) {
                            id = R.id.tv_icon;
                            TextView tvIcon = (TextView) w7.c_2.a(rootView, id);
                            if (tvIcon != null) {
                                id = R.id.tv_type;
                                TextView tvType = (TextView) w7.c_2.a(rootView, id);
                                if (tvType != null) {
                                    id = R.id.v_button_bg;
                                    View vButtonBg = w7.c_2.a(rootView, id);
                                    if (vButtonBg != null) {
                                        return new DorbeLorTestBinding((ConstraintLayout) rootView, btnSubmitOrComplete, clContent,
                                                itemRecyclerview, ivTitleAudio, titleRecyclerview, tvIcon, tvType, vButtonBg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block, which happens only when a lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
