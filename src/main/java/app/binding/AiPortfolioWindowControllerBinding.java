/*
 * Wraps an inflated CoordinatorLayout and exposes its player child, its cloud video view and the
 * root itself as typed fields. The inflate overloads build the view tree from one layout and pass
 * it to bind. bind finds each required child by id and throws if one is absent, so a returned
 * instance has every field set. The layout root must be a CoordinatorLayout, because bind casts to
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.AIPortfolioWindowPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class AiPortfolioWindowControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AIPortfolioWindowPlayer smallController;

  @NonNull
  public final TXCloudVideoView superplayerCloudVideoView;

  /**
   * Refers to the same object as rootView. findChildViewById searches only the views below the
   * root, so bind takes the root directly instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout superplayerWindowRoot;

  public AiPortfolioWindowControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AIPortfolioWindowPlayer smallController,
      @NonNull TXCloudVideoView superplayerCloudVideoView,
      @NonNull CoordinatorLayout superplayerWindowRoot) {
    this.rootView = rootView;
    this.smallController = smallController;
    this.superplayerCloudVideoView = superplayerCloudVideoView;
    this.superplayerWindowRoot = superplayerWindowRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPortfolioWindowControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout params for that
   * parent without being added to it. The root is added here only when attachToParent is true, and
   * then parent must be non-null or addView fails.
   */
  @NonNull
  public static AiPortfolioWindowControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_portfolio_window_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortfolioWindowControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.small_controller;
      AIPortfolioWindowPlayer smallController = ViewBindings.findChildViewById(rootView, id);
      if (smallController == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView superplayerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (superplayerCloudVideoView == null) {
        break missingId;
      }

      // The root is not looked up here. A root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout superplayerWindowRoot = (CoordinatorLayout) rootView;

      return new AiPortfolioWindowControllerBinding((CoordinatorLayout) rootView, smallController,
          superplayerCloudVideoView, superplayerWindowRoot);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if the
    // player is absent, id is still R.id.small_controller and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
