/*
 * Gives typed access to a LinearLayout root and the FlexboxLayout, ImageView, FrameLayout and
 * TextView inside it. Both inflate overloads build the layout unattached, add it to the parent
 * only on request, and call bind. bind looks up the four children by id in a fixed order and
 * throws on the first absent one. Otherwise it casts the root to LinearLayout before building the
 * binding.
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

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class MusicDescribeItemBinding
        implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flexBoxLayoutMusicTag;

    @NonNull
    public final ImageView ivExpandIcon;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final TextView tvMusicLabel;

    public MusicDescribeItemBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexBoxLayoutMusicTag, @NonNull ImageView ivExpandIcon, @NonNull FrameLayout layoutTitle, @NonNull TextView tvMusicLabel) {
        this.rootView = rootView;
        this.flexBoxLayoutMusicTag = flexBoxLayoutMusicTag;
        this.ivExpandIcon = ivExpandIcon;
        this.layoutTitle = layoutTitle;
        this.tvMusicLabel = tvMusicLabel;
    }

    /*===========================接口方法==========================*/

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /*===========================其他公有方法==========================*/

    @NonNull
    public static MusicDescribeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent without attaching lets the inflater create layout params suited to parent
        // for the root, while attachment stays under the flag.
        View root = inflater.inflate(R.layout.layout_music_describe_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicDescribeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from the inflater, so the caller sets
        // them when adding it to a container.
        return inflate(inflater, null, false);
    }

    /*===========================静态方法==========================*/

    @NonNull
    public static MusicDescribeItemBinding bind(@NonNull View rootView) {
        // The id of the first view that is not found is reported below.
        int id;
        // Each failed lookup records its id and breaks out of this block, so the code after it
        // runs only when some child is absent. A missing iv_expandIcon stops the checks before
        // layout_title is looked up.
        missingId:
        {
            int flexBoxLayout_musicTag = R.id.flexBoxLayout_musicTag;
            FlexboxLayout flexBoxLayout_musicTag_in = ViewBindings.findChildViewById(rootView, flexBoxLayout_musicTag);
            if (flexBoxLayout_musicTag_in == null) {
                id = flexBoxLayout_musicTag;
                break missingId;
            }
            int iv_expandIcon = R.id.iv_expandIcon;
            ImageView iv_expandIcon_in = ViewBindings.findChildViewById(rootView, iv_expandIcon);
            if (iv_expandIcon_in == null) {
                id = iv_expandIcon;
                break missingId;
            }
            int layout_title = R.id.layout_title;
            FrameLayout layout_title_in = ViewBindings.findChildViewById(rootView, layout_title);
            if (layout_title_in == null) {
                id = layout_title;
                break missingId;
            }
            int tv_musicLabel = R.id.tv_musicLabel;
            TextView tv_musicLabel_in = ViewBindings.findChildViewById(rootView, tv_musicLabel);
            if (tv_musicLabel_in == null) {
                id = tv_musicLabel;
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout, even when all
            // four children were found.
            return new MusicDescribeItemBinding((LinearLayout) rootView, flexBoxLayout_musicTag_in, iv_expandIcon_in, layout_title_in, tv_musicLabel_in);
        }
        // For a missing tv_musicLabel, the message ends in the resource name id/tv_musicLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
