/*
 * Binds a timeline item layout: a dashed line, a circle marker, an image inside its own container,
 * a share row and six text views, all under a FrameLayout root. The text views hold titles, time,
 * description and counts. The inflate overloads create the layout and end in bind, which may also
 * be called on a view inflated elsewhere. bind performs eleven lookups in a fixed order. It either
 * returns a holder with all twelve references set or throws, naming the first child it could not
 * find. Every child is required, so a layout lacking any of them makes bind throw at runtime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

public final class TimeLineItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final DashedLineView dashLine;

    /**
     * The FrameLayout wrapping image. Both are required and looked up separately by their own ids.
     */
    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView commentSum;

    @NonNull
    public final TextView imageCount;

    @NonNull
    public final TextView timeLineDesc;

    @NonNull
    public final TextView timeLineTitle;

    @NonNull
    public final TextView titleTime;

    @NonNull
    public final TextView zanSum;

    /**
     * Typed as a plain View, so a view of any class with view_circle satisfies bind.
     */
    @NonNull
    public final View circle;

    /**
     * The constructor takes the views in the same order bind finds them, so bind passes its locals
     * straight through. It stores the references without checking them.
     */
    public TimeLineItemBinding(@NonNull FrameLayout root, @NonNull DashedLineView dashLine,
            @NonNull FrameLayout imageContainer, @NonNull ImageView image,
            @NonNull LinearLayout shareLayout, @NonNull TextView commentSum,
            @NonNull TextView imageCount, @NonNull TextView timeLineDesc,
            @NonNull TextView timeLineTitle, @NonNull TextView titleTime, @NonNull TextView zanSum,
            @NonNull View circle) {
        this.root = root;
        this.dashLine = dashLine;
        this.imageContainer = imageContainer;
        this.image = image;
        this.shareLayout = shareLayout;
        this.commentSum = commentSum;
        this.imageCount = imageCount;
        this.timeLineDesc = timeLineDesc;
        this.timeLineTitle = timeLineTitle;
        this.titleTime = titleTime;
        this.zanSum = zanSum;
        this.circle = circle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is not attached, and the inflater ignores the layout params on the
        // XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root. The manual addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_all_time_line_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLineItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each of the eleven lookups below sets id before searching, and a break leaves id on the
        // failed one. Example: if dashLine, fl_img and img are found but lin_share is absent, the
        // fourth check breaks and the seven later ids are never searched. The message then names
        // lin_share.
        missingId: {
            id = R.id.dashLine;
            DashedLineView dashLine = (DashedLineView) ViewBindings.findChildViewById(rootView, id);
            if (dashLine == null) {
                break missingId;
            }

            id = R.id.fl_img;
            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // R.id.img is also bound by the search result entry item, as a RoundImageView; here
            // the cast is to a plain ImageView.
            id = R.id.img;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lin_share;
            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.tv_comment_sum;
            TextView commentSum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentSum == null) {
                break missingId;
            }

            id = R.id.tv_imgCount;
            TextView imageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imageCount == null) {
                break missingId;
            }

            id = R.id.tv_time_line_desc;
            TextView timeLineDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLineDesc == null) {
                break missingId;
            }

            id = R.id.tv_time_line_title;
            TextView timeLineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLineTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            TextView titleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            id = R.id.tv_zan_sum;
            TextView zanSum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zanSum == null) {
                break missingId;
            }

            id = R.id.view_circle;
            // Found as a plain View, so no cast is needed.
            View circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout at the top of the layout.
            return new TimeLineItemBinding((FrameLayout) rootView, dashLine, imageContainer, image,
                    shareLayout, commentSum, imageCount, timeLineDesc, timeLineTitle, titleTime,
                    zanSum, circle);
        }
        // getResourceName turns the integer id into a readable name. It throws
        // Resources.NotFoundException for ids these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
