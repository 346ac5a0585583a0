/*
 * Binds the history_acitivty_philosophy layout, whose root is a MultiApplyWindowConstraintLayout
 * holding an app bar, a top bar, a container frame, images, a Lottie animation view and four text
 * views. The inflate overloads create the view tree and pass it to bind. bind looks up ten
 * required children in a fixed order and returns a binding only when every one is found. The first
 * missing child stops the lookups and is named in the exception, so a layout change that drops or
 * renames an id fails at bind time rather than later.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryActivityPhilosophyBinding implements ViewBinding {

    @NonNull
    public final MultiApplyWindowConstraintLayout root;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView imgAll;

    /**
     * Although named like an image, img_jump is bound as a FrameLayout, so callers get FrameLayout
     * methods on it.
     */
    @NonNull
    public final FrameLayout imgJump;

    /**
     * A LottieAnimationView plays Lottie animation files, and callers start or set its animation
     * through this field.
     */
    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvCharacter;

    @NonNull
    public final TextView tvMilitaryTechnology;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWar;

    public HistoryActivityPhilosophyBinding(@NonNull MultiApplyWindowConstraintLayout root,
                                            @NonNull AppBarLayout appbar,
                                            @NonNull FrameLayout flContainer,
                                            @NonNull ImageView imgAll,
                                            @NonNull FrameLayout imgJump,
                                            @NonNull LottieAnimationView lottieAnim,
                                            @NonNull TopbarLayout topbar,
                                            @NonNull TextView tvCharacter,
                                            @NonNull TextView tvMilitaryTechnology,
                                            @NonNull TextView tvTime, @NonNull TextView tvWar) {
        this.root = root;
        this.appbar = appbar;
        this.flContainer = flContainer;
        this.imgAll = imgAll;
        this.imgJump = imgJump;
        this.lottieAnim = lottieAnim;
        this.topbar = topbar;
        this.tvCharacter = tvCharacter;
        this.tvMilitaryTechnology = tvMilitaryTechnology;
        this.tvTime = tvTime;
        this.tvWar = tvWar;
    }

    @Override
    @NonNull
    public MultiApplyWindowConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryActivityPhilosophyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryActivityPhilosophyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is inflated with parent only for layout params; adding it to parent
        // happens in the next step, and only when asked.
        View root = inflater.inflate(R.layout.history_acitivty_philosophy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryActivityPhilosophyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order appbar, fl_container, img_all, img_jump, lottie_anim, topbar,
        // tv_character, tv_military_technology, tv_time, tv_war; if both img_all and tv_time were
        // missing, only img_all would be reported, because the break leaves id at img_all.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.img_all;
            ImageView imgAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAll == null) {
                break missingId;
            }

            id = R.id.img_jump;
            FrameLayout imgJump = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgJump == null) {
                break missingId;
            }

            id = R.id.lottie_anim;
            LottieAnimationView lottieAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_character;
            TextView tvCharacter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCharacter == null) {
                break missingId;
            }

            id = R.id.tv_military_technology;
            TextView tvMilitaryTechnology = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMilitaryTechnology == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_war;
            TextView tvWar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWar == null) {
                break missingId;
            }

            // All ten children were found, and the cast requires the layout root to be a
            // MultiApplyWindowConstraintLayout, or it throws ClassCastException.
            return new HistoryActivityPhilosophyBinding((MultiApplyWindowConstraintLayout) rootView,
                    appbar, flContainer, imgAll, imgJump, lottieAnim, topbar, tvCharacter,
                    tvMilitaryTechnology, tvTime, tvWar);
        }
        // The int id is turned into its resource name, so the message shows the id's entry name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
