/*
 * Gives typed access to a root CardView and eleven child views of a history card layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the layout unattached, add it to
 * the parent only when asked, and pass the root to bind. bind looks up each child by id in a fixed
 * order and throws at the first one that is absent. Once all are found, it casts the root to
 * CardView and hands every view to the constructor. Every field is final, so a binding keeps the
 * views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;

public final class HistoryCardItemBinding
        implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView monument3dIcon;

    @NonNull
    public final TextView nameMeasure;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FrameLayout layout3d;

    @NonNull
    public final SuperTextView labelText;

    @NonNull
    public final TextView titleMeasure;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final TextView videoTitle;

    /**
     * Arguments are positional and ordered differently from the field declarations, and bind
     * passes views in exactly this order. With three ImageViews and six TextViews sharing types,
     * swapping two of them still compiles but wires the wrong view to a field.
     */
    public HistoryCardItemBinding(@NonNull CardView rootView, @NonNull ImageView monument3dIcon, @NonNull ImageView videoIcon, @NonNull FrameLayout layout3d, @NonNull ImageView coverImage, @NonNull TextView videoDuration, @NonNull TextView videoTitle, @NonNull SuperTextView labelText, @NonNull TextView nameText, @NonNull TextView nameMeasure, @NonNull TextView titleText, @NonNull TextView titleMeasure) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.monument3dIcon = monument3dIcon;
        this.nameMeasure = nameMeasure;
        this.nameText = nameText;
        this.layout3d = layout3d;
        this.labelText = labelText;
        this.titleMeasure = titleMeasure;
        this.titleText = titleText;
        this.videoDuration = videoDuration;
        this.videoIcon = videoIcon;
        this.videoTitle = videoTitle;
    }

    /*===========================接口方法==========================*/

    @NonNull
    @Override
    public CardView getRoot() {
        // Returns the same object bind cast from its argument, typed as CardView so callers need
        // no cast.
        return rootView;
    }

    /*===========================其他公有方法==========================*/

    @NonNull
    public static HistoryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params suited to
        // parent for the root. Attaching is left to the explicit addView below, so both paths end
        // in bind.
        View root = inflater.inflate(R.layout.history_card_item_upimage_downtext, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, so the caller must
        // supply them when adding it to a container.
        return inflate(inflater, null, false);
    }

    /*===========================静态方法==========================*/

    @NonNull
    public static HistoryCardItemBinding bind(@NonNull View rootView) {
        // The id of the first view that is not found is reported below.
        int id;
        // Each lookup either keeps its view or records its id and breaks out of this block. The
        // code after the block therefore runs only on failure, and reaching the return means all
        // eleven views were found. Because checks run in this order, only the first absent view is
        // reported: if both iv_video and tv_label are missing, the error names iv_video.
        missingId:
        {
            int iv_monument_3d = R.id.iv_monument_3d;
            ImageView iv_monument_3d_in = ViewBindings.findChildViewById(rootView, iv_monument_3d);
            if (iv_monument_3d_in == null) {
                id = iv_monument_3d;
                break missingId;
            }
            int iv_video = R.id.iv_video;
            ImageView iv_video_in = ViewBindings.findChildViewById(rootView, iv_video);
            if (iv_video_in == null) {
                id = iv_video;
                break missingId;
            }
            int layout_3d = R.id.layout_3d;
            FrameLayout layout_3d_in = ViewBindings.findChildViewById(rootView, layout_3d);
            if (layout_3d_in == null) {
                id = layout_3d;
                break missingId;
            }
            int riv_cover = R.id.riv_cover;
            ImageView riv_cover_in = ViewBindings.findChildViewById(rootView, riv_cover);
            if (riv_cover_in == null) {
                id = riv_cover;
                break missingId;
            }
            int tv_homepage_video_duration = R.id.tv_homepage_video_duration;
            TextView tv_homepage_video_duration_in = ViewBindings.findChildViewById(rootView, tv_homepage_video_duration);
            if (tv_homepage_video_duration_in == null) {
                id = tv_homepage_video_duration;
                break missingId;
            }
            int tv_homepage_video_title = R.id.tv_homepage_video_title;
            TextView tv_homepage_video_title_in = ViewBindings.findChildViewById(rootView, tv_homepage_video_title);
            if (tv_homepage_video_title_in == null) {
                id = tv_homepage_video_title;
                break missingId;
            }
            int tv_label = R.id.tv_label;
            SuperTextView tv_label_in = ViewBindings.findChildViewById(rootView, tv_label);
            if (tv_label_in == null) {
                id = tv_label;
                break missingId;
            }
            int tv_name = R.id.tv_name;
            TextView tv_name_in = ViewBindings.findChildViewById(rootView, tv_name);
            if (tv_name_in == null) {
                id = tv_name;
                break missingId;
            }
            int tv_name_measure = R.id.tv_name_measure;
            TextView tv_name_measure_in = ViewBindings.findChildViewById(rootView, tv_name_measure);
            if (tv_name_measure_in == null) {
                id = tv_name_measure;
                break missingId;
            }
            // Unlike the other ids here, this one comes from the com.folioreader R class, so the
            // layout must use that same id value for the lookup to succeed.
            int tv_title = com.folioreader.R.id.tv_title;
            TextView tv_title_in = ViewBindings.findChildViewById(rootView, tv_title);
            if (tv_title_in == null) {
                id = tv_title;
                break missingId;
            }
            int tv_title_measure = R.id.tv_title_measure;
            TextView tv_title_measure_in = ViewBindings.findChildViewById(rootView, tv_title_measure);
            if (tv_title_measure_in == null) {
                id = tv_title_measure;
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a CardView, even after every
            // child was found.
            return new HistoryCardItemBinding((CardView) rootView, iv_monument_3d_in, iv_video_in, layout_3d_in, riv_cover_in, tv_homepage_video_duration_in, tv_homepage_video_title_in, tv_label_in, tv_name_in, tv_name_measure_in, tv_title_in, tv_title_measure_in);
        }
        // getResourceName returns the full package:type/entry form, so a missing iv_video yields a
        // message ending in id/iv_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
