/*
 * Binds the item_painter_billboard layout to fourteen typed fields. With the ConstraintLayout root
 * come an icon image, five painting images, a Layer helper, an inner ConstraintLayout and five
 * text views. inflate builds the tree and passes its root to bind. bind looks up the thirteen
 * children in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id. The fields are final and are set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPainterBillboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * All six image fields are RoundImageView. bind casts each one, so a child with one of these
     * ids but of another class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final RoundImageView ivPainterIcon;

    @NonNull
    public final RoundImageView ivPainting1;

    @NonNull
    public final RoundImageView ivPainting2;

    @NonNull
    public final RoundImageView ivPainting3;

    @NonNull
    public final RoundImageView ivPainting4;

    @NonNull
    public final RoundImageView ivPainting5;

    /**
     * This is a ConstraintLayout Layer helper; bind finds and casts it like the other children.
     */
    @NonNull
    public final Layer layerHead;

    /**
     * A nested ConstraintLayout found by id. It is separate from root, which bind casts rather
     * than searches for.
     */
    @NonNull
    public final ConstraintLayout layoutCountryAndTime;

    @NonNull
    public final TextView tvPainterBirth;

    @NonNull
    public final TextView tvPainterCountry;

    @NonNull
    public final TextView tvPainterDesc;

    @NonNull
    public final TextView tvPainterName;

    @NonNull
    public final TextView tvWorkNum;

    /**
     * Stores each argument unchanged without checks. bind calls it only after all thirteen lookups
     * succeed, and that is what makes the NonNull fields hold.
     */
    public ItemPainterBillboardBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView ivPainterIcon,
            @NonNull RoundImageView ivPainting1, @NonNull RoundImageView ivPainting2,
            @NonNull RoundImageView ivPainting3, @NonNull RoundImageView ivPainting4,
            @NonNull RoundImageView ivPainting5, @NonNull Layer layerHead,
            @NonNull ConstraintLayout layoutCountryAndTime, @NonNull TextView tvPainterBirth,
            @NonNull TextView tvPainterCountry, @NonNull TextView tvPainterDesc,
            @NonNull TextView tvPainterName, @NonNull TextView tvWorkNum) {
        this.root = root;
        this.ivPainterIcon = ivPainterIcon;
        this.ivPainting1 = ivPainting1;
        this.ivPainting2 = ivPainting2;
        this.ivPainting3 = ivPainting3;
        this.ivPainting4 = ivPainting4;
        this.ivPainting5 = ivPainting5;
        this.layerHead = layerHead;
        this.layoutCountryAndTime = layoutCountryAndTime;
        this.tvPainterBirth = tvPainterBirth;
        this.tvPainterCountry = tvPainterCountry;
        this.tvPainterDesc = tvPainterDesc;
        this.tvPainterName = tvPainterName;
        this.tvWorkNum = tvWorkNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPainterBillboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPainterBillboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root; bind needs
        // that root, not parent.
        View root = inflater.inflate(R.layout.item_painter_billboard, parent, false);
        // attachToParent true needs a non-null parent, otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPainterBillboardBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one leaves the block.
        int id;
        // id is kept outside the block so that after a break it holds the failed id. Lookups run
        // in field order: with iv_painting3 and tv_workNum both absent, the error names
        // iv_painting3.
        missingId: {
            id = R.id.iv_painterIcon;
            // findChildViewById searches only the descendants of rootView and yields null when no
            // child has the id.
            RoundImageView ivPainterIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainterIcon == null) {
                break missingId;
            }

            id = R.id.iv_painting1;
            RoundImageView ivPainting1 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainting1 == null) {
                break missingId;
            }

            id = R.id.iv_painting2;
            RoundImageView ivPainting2 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainting2 == null) {
                break missingId;
            }

            id = R.id.iv_painting3;
            RoundImageView ivPainting3 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainting3 == null) {
                break missingId;
            }

            id = R.id.iv_painting4;
            RoundImageView ivPainting4 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainting4 == null) {
                break missingId;
            }

            id = R.id.iv_painting5;
            RoundImageView ivPainting5 = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPainting5 == null) {
                break missingId;
            }

            id = R.id.layer_head;
            Layer layerHead = (Layer) ViewBindings.findChildViewById(rootView, id);
            if (layerHead == null) {
                break missingId;
            }

            id = R.id.layout_countryAndTime;
            ConstraintLayout layoutCountryAndTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCountryAndTime == null) {
                break missingId;
            }

            id = R.id.tv_painterBirth;
            TextView tvPainterBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPainterBirth == null) {
                break missingId;
            }

            id = R.id.tv_painterCountry;
            TextView tvPainterCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPainterCountry == null) {
                break missingId;
            }

            id = R.id.tv_painterDesc;
            TextView tvPainterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPainterDesc == null) {
                break missingId;
            }

            id = R.id.tv_painterName;
            TextView tvPainterName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPainterName == null) {
                break missingId;
            }

            id = R.id.tv_workNum;
            TextView tvWorkNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWorkNum == null) {
                break missingId;
            }

            // The root is cast only after all thirteen children are found, so a root of the wrong
            // class gives ClassCastException rather than the missing-view message.
            return new ItemPainterBillboardBinding((ConstraintLayout) rootView, ivPainterIcon,
                    ivPainting1, ivPainting2, ivPainting3, ivPainting4, ivPainting5, layerHead,
                    layoutCountryAndTime, tvPainterBirth, tvPainterCountry, tvPainterDesc,
                    tvPainterName, tvWorkNum);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the failed id, and throws NotFoundException if that id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
