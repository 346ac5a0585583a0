/*
 * Binds the activity_video_display layout, a CoordinatorLayout tree with an app bar, a collapsing
 * toolbar, a video player, a tab strip, a pager and like, favor, comment and share controls.
 * inflate creates the tree and calls bind. bind resolves twenty-nine required children one by one
 * and passes them, together with the root, to the constructor. One child, cast_control_area, is
 * not kept as a plain view but wrapped in its own CastControlAreaBinding, so its inner views are
 * reached through castControlArea. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDisplayActivityBinding implements ViewBinding {
    /**
     * The CoordinatorLayout that bind was given, returned by getRoot; each other view field is
     * found under it.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final View bottomBlack;

    /**
     * A nested binding rather than a View; bind builds it from the cast_control_area child with
     * CastControlAreaBinding.bind.
     */
    @NonNull
    public final CastControlAreaBinding castControlArea;

    /**
     * Only the container view is bound here; this class places no fragment in it.
     */
    @NonNull
    public final FragmentContainerView casterFragmentContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Bound through an id taken from a different R class than the other fields, though a child
     * with that id must still exist in this layout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flStatusHandler;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final ImageView imgCommentShare;

    @NonNull
    public final ImageView imgFavor;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ConstraintLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Typed as SuperPlayerView, so the child with id super_video_player_view must be of that class
     * or a subclass.
     */
    @NonNull
    public final SuperPlayerView superVideoPlayerView;

    @NonNull
    public final View tabLayoutLine;

    /**
     * A ConstraintLayout Group helper rather than a drawn view; it is still looked up like the
     * others and must be present.
     */
    @NonNull
    public final Group teenModeShow;

    /**
     * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the layout's
     * toolbar child must be the appcompat class.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvFavorNum;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvVideoDetailComment;

    @NonNull
    public final View viewBottomDivider;

    @NonNull
    public final View viewTablayoutCover;

    /**
     * Binding attaches no adapter to this ViewPager2; that is left to the caller.
     */
    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * imgMore, llLike and xTabLayout are declared in this order, but the constructor takes
     * xTabLayout first, then imgMore and llLike.
     */
    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final XTabLayout xTabLayout;

    /**
     * Arguments are positional and many share a type, for example seven ImageView and four
     * TextView parameters. Swapping two of them still compiles but wires fields to the wrong
     * views, so the call in bind must keep this exact order.
     */
    public VideoDisplayActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull View bottomBlack,
            @NonNull CastControlAreaBinding castControlArea,
            @NonNull FragmentContainerView casterFragmentContainer,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout container,
            @NonNull FrameLayout flStatusHandler, @NonNull ImageView imgBack,
            @NonNull ImageView imgComment, @NonNull ImageView imgCommentShare,
            @NonNull ImageView imgFavor, @NonNull ImageView imgLike, @NonNull ImageView imgShare,
            @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llTop,
            @NonNull SuperPlayerView superVideoPlayerView, @NonNull View tabLayoutLine,
            @NonNull Group teenModeShow, @NonNull Toolbar toolbar, @NonNull TextView tvCommentNum,
            @NonNull TextView tvFavorNum, @NonNull TextView tvLikeNum,
            @NonNull TextView tvVideoDetailComment, @NonNull View viewBottomDivider,
            @NonNull View viewTablayoutCover, @NonNull ViewPager2 viewpager2,
            @NonNull XTabLayout xTabLayout, @NonNull ImageView imgMore, @NonNull LinearLayout llLike) {
        this.root = rootView;
        this.appbar = appbar;
        this.bottomBlack = bottomBlack;
        this.castControlArea = castControlArea;
        this.casterFragmentContainer = casterFragmentContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.flStatusHandler = flStatusHandler;
        this.imgBack = imgBack;
        this.imgComment = imgComment;
        this.imgCommentShare = imgCommentShare;
        this.imgFavor = imgFavor;
        this.imgLike = imgLike;
        this.imgShare = imgShare;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.superVideoPlayerView = superVideoPlayerView;
        this.tabLayoutLine = tabLayoutLine;
        this.teenModeShow = teenModeShow;
        this.toolbar = toolbar;
        this.tvCommentNum = tvCommentNum;
        this.tvFavorNum = tvFavorNum;
        this.tvLikeNum = tvLikeNum;
        this.tvVideoDetailComment = tvVideoDetailComment;
        this.viewBottomDivider = viewBottomDivider;
        this.viewTablayoutCover = viewTablayoutCover;
        this.viewpager2 = viewpager2;
        this.xTabLayout = xTabLayout;
        this.imgMore = imgMore;
        this.llLike = llLike;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoDisplayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no layout params taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDisplayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind sees the layout root itself. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDisplayActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to check, and a null result breaks out of this block
        // with id unchanged, so the exception names exactly that view. With twenty-nine checks in
        // sequence, only the first absent id is ever reported.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottom_black;
            View bottomBlack = ViewBindings.findChildViewById(rootView, id);
            if (bottomBlack == null) {
                break missingId;
            }

            id = R.id.cast_control_area;
            View castControlArea = ViewBindings.findChildViewById(rootView, id);
            if (castControlArea == null) {
                break missingId;
            }
            // The raw view becomes a nested binding, and binding_castControlArea, not
            // castControlArea, is passed to the constructor. Any exception from
            // CastControlAreaBinding.bind propagates out of this method before the later lookups
            // run.
            CastControlAreaBinding binding_castControlArea = CastControlAreaBinding.bind(castControlArea);

            id = R.id.caster_fragment_container;
            FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (casterFragmentContainer == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // Unlike the other ids, this one comes from another R class; the lookup still runs
            // against this layout's tree, so the id must match a child here.
            id = com.view.text.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_status_handler;
            FrameLayout flStatusHandler = ViewBindings.findChildViewById(rootView, id);
            if (flStatusHandler == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_comment;
            ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_comment_share;
            ImageView imgCommentShare = ViewBindings.findChildViewById(rootView, id);
            if (imgCommentShare == null) {
                break missingId;
            }

            id = R.id.img_favor;
            ImageView imgFavor = ViewBindings.findChildViewById(rootView, id);
            if (imgFavor == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            // llBottom is read as a ConstraintLayout while llTop below is a LinearLayout; each
            // must match the type declared in the layout.
            id = R.id.ll_bottom;
            ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared type here decides the cast. A child of
            // another class would fail with ClassCastException at this assignment, not with the
            // missing-id error.
            id = R.id.super_video_player_view;
            SuperPlayerView superVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (superVideoPlayerView == null) {
                break missingId;
            }

            id = R.id.tab_layout_line;
            View tabLayoutLine = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutLine == null) {
                break missingId;
            }

            id = R.id.teen_mode_show;
            Group teenModeShow = ViewBindings.findChildViewById(rootView, id);
            if (teenModeShow == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_commentNum;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_favorNum;
            TextView tvFavorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorNum == null) {
                break missingId;
            }

            id = R.id.tv_likeNum;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_video_detail_comment;
            TextView tvVideoDetailComment = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDetailComment == null) {
                break missingId;
            }

            id = R.id.view_bottom_divider;
            View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivider == null) {
                break missingId;
            }

            id = R.id.view_tablayout_cover;
            View viewTablayoutCover = ViewBindings.findChildViewById(rootView, id);
            if (viewTablayoutCover == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The last three lookups follow constructor order (xTabLayout, imgMore, llLike) rather
            // than field declaration order.
            id = R.id.x_tab_layout;
            XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout or this cast throws ClassCastException; the
            // arguments line up one for one with the constructor parameters.
            return new VideoDisplayActivityBinding((CoordinatorLayout) rootView, appbar,
                    bottomBlack, binding_castControlArea, casterFragmentContainer, collapsingToolbar,
                    container, flStatusHandler, imgBack, imgComment, imgCommentShare, imgFavor,
                    imgLike, imgShare, llBottom, llTop, superVideoPlayerView, tabLayoutLine,
                    teenModeShow, toolbar, tvCommentNum, tvFavorNum, tvLikeNum, tvVideoDetailComment, viewBottomDivider,
                    viewTablayoutCover, viewpager2, xTabLayout, imgMore, llLike);
        }
        // getResourceName converts the numeric id into its full resource name, so a missing
        // x_tab_layout, for example, is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
