/*
 * Inflates the layout_circle_edit resource and resolves thirteen child views under its root into
 * final fields: three text inputs, five column labels, two image views, the reject area and two
 * reject text views. Both inflate overloads create the view tree and hand it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks each id up in a fixed order and throws on the
 * first one it cannot find, so a returned binding never holds a null field. The root view is cast
 * to ConstraintLayout, so the layout's top element must be that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.CustomShapeableImageView;
import com.brimemex.dls.marble.moudle.community.circleeidt.EditColumnTitleView;

public final class CircleEditBinding2 implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; bind fills it by casting the view it is
     * given, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout areaReject;

    @NonNull
    public final EditText etCircleDesc;

    @NonNull
    public final EditText etCircleName;

    @NonNull
    public final EditText etCircleRegular;

    @NonNull
    public final EditColumnTitleView labelBigImage;

    @NonNull
    public final EditColumnTitleView labelCircleDesc;

    @NonNull
    public final EditColumnTitleView labelCircleName;

    @NonNull
    public final EditColumnTitleView labelCircleRegular;

    @NonNull
    public final EditColumnTitleView labelIcon;

    /**
     * Looked up under R.id.riv_avator in bind, so a change to that id in the layout must be
     * matched there.
     */
    @NonNull
    public final CustomShapeableImageView rivAvatar;

    @NonNull
    public final CustomShapeableImageView rivTopImage;

    @NonNull
    public final TextView tvRejectReason;

    @NonNull
    public final TextView tvRejectTime;

    /**
     * Stores the given views as they are; bind is the path that checks each one is present before
     * calling this.
     */
    public CircleEditBinding2(@NonNull ConstraintLayout root, @NonNull LinearLayout areaReject,
            @NonNull EditText etCircleDesc, @NonNull EditText etCircleName,
            @NonNull EditText etCircleRegular, @NonNull EditColumnTitleView labelBigImage,
            @NonNull EditColumnTitleView labelCircleDesc,
            @NonNull EditColumnTitleView labelCircleName,
            @NonNull EditColumnTitleView labelCircleRegular,
            @NonNull EditColumnTitleView labelIcon, @NonNull CustomShapeableImageView rivAvatar,
            @NonNull CustomShapeableImageView rivTopImage, @NonNull TextView tvRejectReason,
            @NonNull TextView tvRejectTime) {
        this.root = root;
        this.areaReject = areaReject;
        this.etCircleDesc = etCircleDesc;
        this.etCircleName = etCircleName;
        this.etCircleRegular = etCircleRegular;
        this.labelBigImage = labelBigImage;
        this.labelCircleDesc = labelCircleDesc;
        this.labelCircleName = labelCircleName;
        this.labelCircleRegular = labelCircleRegular;
        this.labelIcon = labelIcon;
        this.rivAvatar = rivAvatar;
        this.rivTopImage = rivTopImage;
        this.tvRejectReason = tvRejectReason;
        this.tvRejectTime = tvRejectTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static CircleEditBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only with attachToRoot false, so the root's layout attributes
     * are resolved against parent while the add is done here; attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static CircleEditBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_circle_edit, parent, false);
        // With attachToRoot true the inflater would return parent instead of the layout root, so
        // the add is done here and bind still receives the layout's own root to cast.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleEditBinding2 bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails and control leaves the
        // labelled block it names the missing view for the message below.
        int id;
        // Each failed lookup breaks out of this block, and only when all thirteen views are found
        // does control reach the return inside it. For example, if et_circleName is absent, the
        // checks for area_reject and et_circleDesc pass, id is set to et_circleName, the break
        // fires, and the later ids are never checked.
        missingId: {
            id = R.id.area_reject;
            LinearLayout areaReject = ViewBindings.findChildViewById(rootView, id);
            if (areaReject == null) {
                break missingId;
            }

            id = R.id.et_circleDesc;
            EditText etCircleDesc = ViewBindings.findChildViewById(rootView, id);
            if (etCircleDesc == null) {
                break missingId;
            }

            id = R.id.et_circleName;
            EditText etCircleName = ViewBindings.findChildViewById(rootView, id);
            if (etCircleName == null) {
                break missingId;
            }

            id = R.id.et_circleRegular;
            EditText etCircleRegular = ViewBindings.findChildViewById(rootView, id);
            if (etCircleRegular == null) {
                break missingId;
            }

            id = R.id.label_bigImage;
            EditColumnTitleView labelBigImage = ViewBindings.findChildViewById(rootView, id);
            if (labelBigImage == null) {
                break missingId;
            }

            id = R.id.label_circleDesc;
            EditColumnTitleView labelCircleDesc = ViewBindings.findChildViewById(rootView, id);
            if (labelCircleDesc == null) {
                break missingId;
            }

            id = R.id.label_circleName;
            EditColumnTitleView labelCircleName = ViewBindings.findChildViewById(rootView, id);
            if (labelCircleName == null) {
                break missingId;
            }

            id = R.id.label_circleRegular;
            EditColumnTitleView labelCircleRegular = ViewBindings.findChildViewById(rootView, id);
            if (labelCircleRegular == null) {
                break missingId;
            }

            id = R.id.label_icon;
            EditColumnTitleView labelIcon = ViewBindings.findChildViewById(rootView, id);
            if (labelIcon == null) {
                break missingId;
            }

            id = R.id.riv_avator;
            CustomShapeableImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.riv_topImage;
            CustomShapeableImageView rivTopImage = ViewBindings.findChildViewById(rootView, id);
            if (rivTopImage == null) {
                break missingId;
            }

            id = R.id.tv_reject_reason;
            TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectReason == null) {
                break missingId;
            }

            id = R.id.tv_reject_time;
            TextView tvRejectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectTime == null) {
                break missingId;
            }

            // The root is not covered by the id checks above; this cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return new CircleEditBinding2((ConstraintLayout) rootView, areaReject, etCircleDesc,
                    etCircleName, etCircleRegular, labelBigImage, labelCircleDesc, labelCircleName,
                    labelCircleRegular, labelIcon, rivAvatar, rivTopImage, tvRejectReason,
                    tvRejectTime);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a missing view reaches the caller as this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
