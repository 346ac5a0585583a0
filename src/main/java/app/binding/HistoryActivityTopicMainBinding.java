/*
 * Binds the topic main layout: a MultiApplyWindowConstraintLayout root with an app bar, a
 * collapsing toolbar, containers, images, a GIF view, a RecyclerView and a SimpleRefreshLayout.
 * Two children, layout_info and layout_title, are not stored as views but wrapped in
 * TopicInfoBinding and TopicTitleBarBinding, so callers reach their inner views through those
 * nested bindings. inflate builds the tree and passes it to bind, which resolves twelve ids in a
 * fixed order and throws at the first one missing. The resulting binding holds only final
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryActivityTopicMainBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView fragmentVideo;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPosting;

  @NonNull
  public final FrameLayout layoutBg;

  /**
   * Holds the binding built from the view found under layout_info, not that view itself.
   */
  @NonNull
  public final TopicInfoBinding layoutInfo;

  @NonNull
  public final TopicTitleBarBinding layoutTitle;

  @NonNull
  public final GifImageView refreshGif;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleRefreshLayout srl;

  public HistoryActivityTopicMainBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull FragmentContainerView fragmentVideo,
      @NonNull ImageView imgBg, @NonNull ImageView imgPosting, @NonNull FrameLayout layoutBg,
      @NonNull TopicInfoBinding layoutInfo, @NonNull TopicTitleBarBinding layoutTitle,
      @NonNull GifImageView refreshGif, @NonNull RecyclerView rv, @NonNull SimpleRefreshLayout srl) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.fragmentVideo = fragmentVideo;
    this.imgBg = imgBg;
    this.imgPosting = imgPosting;
    this.layoutBg = layoutBg;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.refreshGif = refreshGif;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityTopicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActivityTopicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it, and the method still
    // returns the inflated root. The root is attached afterwards only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.history_activity_topic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivityTopicMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The twelve lookups run in field order. For example, if rv is missing, appbar through
    // refresh_gif have already been found and both nested bindings built, and all of that is
    // dropped when the break reaches the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This id comes from com.view.text.R rather than the app's R, so the child must carry that
      // id. The error path still resolves it through rootView's resources.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_video;
      FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_posting;
      ImageView imgPosting = ViewBindings.findChildViewById(rootView, id);
      if (imgPosting == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      FrameLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_info;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      // The view found under layout_info is handed to TopicInfoBinding.bind at once, and only the
      // returned binding is kept for the constructor.
      TopicInfoBinding binding_layoutInfo = TopicInfoBinding.bind(layoutInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern for layout_title: the view is wrapped by TopicTitleBarBinding.bind and the
      // raw view is not stored.
      TopicTitleBarBinding binding_layoutTitle = TopicTitleBarBinding.bind(layoutTitle);

      id = R.id.refresh_gif;
      GifImageView refreshGif = ViewBindings.findChildViewById(rootView, id);
      if (refreshGif == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root is cast to MultiApplyWindowConstraintLayout; a root of any other type throws
      // ClassCastException even when every child exists.
      return new HistoryActivityTopicMainBinding((MultiApplyWindowConstraintLayout) rootView,
          appbar, collapsingToolbar, container, fragmentVideo, imgBg, imgPosting, layoutBg,
          binding_layoutInfo, binding_layoutTitle, refreshGif, rv, srl);
    }
    // id still holds the first id that was not found, converted to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
