/*
 * Inflates and binds a list item layout built around a ConstraintLayout, exposing its image, play
 * icon, title, author, count, duration and separator views as final fields. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order and only then calls the
 * constructor. If any lookup fails, bind throws instead of returning a partly filled binding.
 * Callers therefore either get every field non-null or get an exception naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Holds direct references to the item's views, so callers can reach them without repeated id
 * searches. It is immutable once built.
 */
public final class BigVPostItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final View barrierLine;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Stores each argument as given, with no checks of its own; bind is the path that confirms
     * every view exists before calling it.
     */
    public BigVPostItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                @NonNull Barrier barrier1, @NonNull View barrierLine, @NonNull View bottomLine, @NonNull RoundImageView ivImage,
                                @NonNull ImageView ivPlay, @NonNull TextView tvAuthorName, @NonNull TextView tvCount,
                                @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
        this.root = rootView;
        this.barrier = barrier;
        this.barrier1 = barrier1;
        this.barrierLine = barrierLine;
        this.bottomLine = bottomLine;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.tvAuthorName = tvAuthorName;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attach, so the inflater has no parent to build layout
     * params from and the root's layout_* attributes are not applied.
     */
    @NonNull
    public static BigVPostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigVPostItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params that match
        // the parent's type while the view stays detached; attaching, if wanted, happens next
        // through addView.
        View root = inflater.inflate(R.layout.item_big_v_post_list, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigVPostItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Because id is set before each search, it still holds the failing id when the block is
        // left early: if barrier is found but barrier1 is not, id stays R.id.barrier1 and the
        // later message names that resource.
        missingId:
        {
            id = R.id.barrier;
            // findChildViewById searches the views under rootView, so a view whose id is only on
            // rootView itself would not be found here.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.barrier_line;
            View barrierLine = ViewBindings.findChildViewById(rootView, id);
            if (barrierLine == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R, not R.id. The title view must carry that
            // same value, or bind stops here.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the layout's root to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown here.
            return new BigVPostItemBinding((ConstraintLayout) rootView, barrier, barrier1, barrierLine
                    , bottomLine, ivImage, ivPlay, tvAuthorName, tvCount, tvTitle, tvVideoDuration);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form, so the
        // exception names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
