/*
 * Binds the timeline-detail layout, whose root is a HorizontalScrollToFinishView, to a comment
 * bar, two text views and a ViewPager2. bind finds each child by id and fails with one exception
 * naming the first id it could not find. The inflate overloads build the tree and pass it to bind.
 * The root is exposed twice, as root and as timeLineView, and both fields reference the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.HorizontalScrollToFinishView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> fragment_timeline_detail.xml
 * -----------------------------------
 * Root : com.brimemex.dls.marble.moudle.timeLine.ui.view.HorizontalScrollToFinishView (same as getRoot)
 * - commentBar: CommentBar
 * - tv_time_line_time: TextView
 * - tv_time_line_title: TextView
 * - view_pager: ViewPager2
 *   </code>
 * </pre>
 **/
public final class FragmentTimelineDetailBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollToFinishView root;

    @NonNull
    public final CommentBar commentBar;

    /**
     * Holds the root view again under a second name. bind fills it with the same cast rootView
     * that it passes as root.
     */
    @NonNull
    public final HorizontalScrollToFinishView timeLineView;

    /**
     * Found under R.id.tv_time_line_time.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Found under R.id.tv_time_line_title.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentTimelineDetailBinding(@NonNull HorizontalScrollToFinishView root,
            @NonNull CommentBar commentBar, @NonNull HorizontalScrollToFinishView timeLineView,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.commentBar = commentBar;
        this.timeLineView = timeLineView;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public HorizontalScrollToFinishView getRoot() {
        return root;
    }

    /**
     * Checks the children in declaration order. A failed check breaks out of the labelled block
     * with id still set to that child's id, so the code after the block knows which one was
     * absent.
     */
    @NonNull
    public static FragmentTimelineDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.commentBar;
            CommentBar commentBar = ViewBindings.findChildViewById(rootView, id);
            if (commentBar == null) {
                break missingId;
            }

            // No lookup is done here because this view is the root. The cast runs before the text
            // views are checked, so a root of another type throws ClassCastException here rather
            // than reaching the missing-id report for the later children.
            HorizontalScrollToFinishView timeLineView = (HorizontalScrollToFinishView) rootView;

            id = R.id.tv_time_line_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_line_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentTimelineDetailBinding((HorizontalScrollToFinishView) rootView,
                    commentBar, timeLineView, tvTime, tvTitle, viewPager);
        }
        // Looks up the resource name of the missing id so the NullPointerException message shows a
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true the root is added to parent
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_timeline_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
