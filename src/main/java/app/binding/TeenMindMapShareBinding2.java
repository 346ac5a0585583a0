/*
 * Inflates fragment_teen_mind_map_share and resolves fifteen views under a ConstraintLayout root:
 * a PressEffectButton, five LinearLayouts with btn ids, a TopScaleImageView and four ImageViews,
 * two scroll containers, an outline layout and a bottom view. Both inflate overloads end in bind,
 * which looks the views up in a fixed order and throws on the first one missing, so every field of
 * a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.TopScaleImageView;

public final class TeenMindMapShareBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PressEffectButton btnClose;

    /**
     * btnQq through btnWxCircle are typed as LinearLayout, so only ViewGroup and View methods are
     * available on them without a cast.
     */
    @NonNull
    public final LinearLayout btnQq;

    @NonNull
    public final LinearLayout btnSave;

    @NonNull
    public final LinearLayout btnWeibo;

    @NonNull
    public final LinearLayout btnWx;

    @NonNull
    public final LinearLayout btnWxCircle;

    /**
     * ivBg is the one image field with a custom type; the view under R.id.iv_bg must be a
     * TopScaleImageView, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TopScaleImageView ivBg;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final ImageView ivMindMap;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * nsv and sv are two distinct scroll containers, a NestedScrollView and a plain ScrollView,
     * looked up under separate ids.
     */
    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final SimpleOutlineLayout solLayout;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final View vBottom;

    /**
     * Parameter order here matches the argument order in bind's return; changing one without the
     * other would swap same-typed views, such as the five LinearLayouts or the four ImageViews,
     * with no compile error.
     */
    public TeenMindMapShareBinding2(@NonNull ConstraintLayout root,
            @NonNull PressEffectButton btnClose, @NonNull LinearLayout btnQq,
            @NonNull LinearLayout btnSave, @NonNull LinearLayout btnWeibo,
            @NonNull LinearLayout btnWx, @NonNull LinearLayout btnWxCircle,
            @NonNull TopScaleImageView ivBg, @NonNull ImageView ivBottom,
            @NonNull ImageView ivDivider, @NonNull ImageView ivMindMap,
            @NonNull ImageView ivQrCode, @NonNull NestedScrollView nsv,
            @NonNull SimpleOutlineLayout solLayout, @NonNull ScrollView sv, @NonNull View vBottom) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnQq = btnQq;
        this.btnSave = btnSave;
        this.btnWeibo = btnWeibo;
        this.btnWx = btnWx;
        this.btnWxCircle = btnWxCircle;
        this.ivBg = ivBg;
        this.ivBottom = ivBottom;
        this.ivDivider = ivDivider;
        this.ivMindMap = ivMindMap;
        this.ivQrCode = ivQrCode;
        this.nsv = nsv;
        this.solLayout = solLayout;
        this.sv = sv;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TeenMindMapShareBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, and the manual addView keeps the returned view
     * the layout root rather than parent.
     */
    @NonNull
    public static TeenMindMapShareBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_teen_mind_map_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenMindMapShareBinding2 bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in field order. For example, if iv_qr_code is absent, the ten checks
        // before it pass, id is left at iv_qr_code, and nsv, sol_layout, sv and v_bottom are never
        // checked.
        missingId: {
            id = R.id.btn_close;
            PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_qq;
            LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
            if (btnQq == null) {
                break missingId;
            }

            id = R.id.btn_save;
            LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_weibo;
            LinearLayout btnWeibo = ViewBindings.findChildViewById(rootView, id);
            if (btnWeibo == null) {
                break missingId;
            }

            id = R.id.btn_wx;
            LinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
            if (btnWx == null) {
                break missingId;
            }

            id = R.id.btn_wx_circle;
            LinearLayout btnWxCircle = ViewBindings.findChildViewById(rootView, id);
            if (btnWxCircle == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            TopScaleImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_divider;
            ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivDivider == null) {
                break missingId;
            }

            id = R.id.iv_mind_map;
            ImageView ivMindMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMindMap == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.sol_layout;
            SimpleOutlineLayout solLayout = ViewBindings.findChildViewById(rootView, id);
            if (solLayout == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            // vBottom is bound as a plain View, so any view type under v_bottom passes.
            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new TeenMindMapShareBinding2((ConstraintLayout) rootView, btnClose, btnQq,
                    btnSave, btnWeibo, btnWx, btnWxCircle, ivBg, ivBottom, ivDivider, ivMindMap,
                    ivQrCode, nsv, solLayout, sv, vBottom);
        }
        // Reached only by a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
