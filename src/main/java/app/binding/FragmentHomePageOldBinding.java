/*
 * Collects typed references to the views of the fragment_home_page_old layout, whose root is an
 * OutsideTouchDrawer. inflate creates the tree and hands it to bind, which takes the root by cast
 * and then finds seven required descendants by id in order. Both rootDrawer and drawer end up
 * pointing at that same root object. Any missing descendant makes bind throw a
 * NullPointerException naming its id, so a returned binding has all nine fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.AxisView;
import com.bratelor.dls.marble.baseui.view.OutsideTouchDrawer;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewpagerRelated.NoGestureViewPager;
import com.brimemex.dls.marble.R;

public final class FragmentHomePageOldBinding implements ViewBinding {
    @NonNull
    public final OutsideTouchDrawer rootDrawer;

    /**
     * Refers to the same object as rootDrawer, because bind fills both from the root view.
     */
    @NonNull
    public final OutsideTouchDrawer drawer;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView imgAxis;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final AxisView timeLineAxis;

    @NonNull
    public final NoGestureViewPager viewPager;

    @NonNull
    public final XTabLayout xTabLayout;

    public FragmentHomePageOldBinding(@NonNull OutsideTouchDrawer rootDrawer,
            @NonNull OutsideTouchDrawer drawer, @NonNull FrameLayout flContent,
            @NonNull ImageView imgAxis, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
            @NonNull AxisView timeLineAxis, @NonNull NoGestureViewPager viewPager,
            @NonNull XTabLayout xTabLayout) {
        this.rootDrawer = rootDrawer;
        this.drawer = drawer;
        this.flContent = flContent;
        this.imgAxis = imgAxis;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.timeLineAxis = timeLineAxis;
        this.viewPager = viewPager;
        this.xTabLayout = xTabLayout;
    }

    @Override
    @NonNull
    public OutsideTouchDrawer getRoot() {
        return rootDrawer;
    }

    @NonNull
    public static FragmentHomePageOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false still gives the root layout params sized
        // for parent; passing attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_page_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageOldBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The drawer is the root itself, and ViewBindings.findChildViewById searches only the
            // root's descendants, so it is taken by cast instead of by id; a root of another type
            // throws ClassCastException here before any id is checked.
            OutsideTouchDrawer drawer = (OutsideTouchDrawer) rootView;

            // From here each lookup sets id first, so the throw after the block reports whichever
            // view was missing first, e.g. fl_content present but img_axis absent reports
            // img_axis.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.img_axis;
            ImageView imgAxis = ViewBindings.findChildViewById(rootView, id);
            if (imgAxis == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.timeLineAxis;
            // findChildViewById is generic, so the result is cast to the declared local type; a
            // view with this id but of another class throws ClassCastException rather than taking
            // the missing-view path.
            AxisView timeLineAxis = ViewBindings.findChildViewById(rootView, id);
            if (timeLineAxis == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoGestureViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.x_tab_layout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as rootDrawer and once via the drawer local, so
            // getRoot() and drawer return the same view.
            return new FragmentHomePageOldBinding((OutsideTouchDrawer) rootView, drawer, flContent,
                imgAxis, imgBack, imgMore, timeLineAxis, viewPager, xTabLayout);
        }
        // Turns the last assigned id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
