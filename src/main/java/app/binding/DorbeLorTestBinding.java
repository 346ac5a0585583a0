/*
 * Gives typed access to the views of fragment_teen_ladder_test: a submit button, two recycler
 * views, an animation view, two text views and a background view, plus the ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind looks up each child in a fixed order and
 * either returns a full binding or throws on the first id it cannot find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PressEffectButton btnSubmitOrComplete;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView itemRecyclerview;

    @NonNull
    public final LottieAnimationView ivTitleAudio;

    @NonNull
    public final RecyclerView titleRecyclerview;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvType;

    /**
     * Kept as a plain View, so bind needs no cast for it.
     */
    @NonNull
    public final View vButtonBg;

    public DorbeLorTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull PressEffectButton btnSubmitOrComplete,
            @NonNull ConstraintLayout clContent,
            @NonNull RecyclerView itemRecyclerview,
            @NonNull LottieAnimationView ivTitleAudio,
            @NonNull RecyclerView titleRecyclerview, @NonNull TextView tvIcon,
            @NonNull TextView tvType, @NonNull View vButtonBg) {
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DorbeLorTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorbeLorTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here. Attaching is done separately,
        // so a null parent works when attachToParent is false, while true with a null parent ends
        // in a NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_teen_ladder_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorbeLorTestBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress. Each step sets it before searching, so on
        // failure it names the missing view.
        int id;
        missingId: {
            id = R.id.btn_submit_or_complete;
            PressEffectButton btnSubmitOrComplete = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitOrComplete != null) {
                // The root itself stands in for clContent, because findChildViewById searches
                // below the root and would not return the root. The cast throws ClassCastException
                // if the layout's root is not a ConstraintLayout.
                ConstraintLayout clContent = (ConstraintLayout) rootView;
                id = R.id.item_recyclerview;
                RecyclerView itemRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (itemRecyclerview != null) {
                    id = R.id.iv_title_audio;
                    LottieAnimationView ivTitleAudio = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTitleAudio != null) {
                        id = R.id.title_recyclerview;
                        RecyclerView titleRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (titleRecyclerview != null) {
                            id = R.id.tv_icon;
                            TextView tvIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvIcon != null) {
                                id = R.id.tv_type;
                                TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvType != null) {
                                    id = R.id.v_button_bg;
                                    View vButtonBg = ViewBindings.findChildViewById(rootView, id);
                                    if (vButtonBg != null) {
                                        // Example: if the layout has every view but v_button_bg,
                                        // all earlier checks pass, id is left at v_button_bg, and
                                        // the exception names that id. Only the first missing id
                                        // in this order is ever reported.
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
        // The message text is fixed; only the resolved resource name, of the form package:id/name,
        // varies.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
