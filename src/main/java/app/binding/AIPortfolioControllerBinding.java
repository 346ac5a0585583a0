/*
 * Gives typed access to the views of the full-screen controller layout: its player, its cloud
 * video view and its CoordinatorLayout root. Both inflate overloads end in bind, which finds each
 * required child by id and builds the instance. If a child is missing, bind throws and names the
 * first missing id instead. The root object fills both rootLayout and contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.AIPortfolioFullScreenPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AIPortfolioControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AIPortfolioFullScreenPlayer fullPlayer;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  public AIPortfolioControllerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AIPortfolioFullScreenPlayer fullPlayer, @NonNull TXCloudVideoView videoView,
      @NonNull CoordinatorLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.fullPlayer = fullPlayer;
    this.videoView = videoView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AIPortfolioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIPortfolioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use it for the root's layout params, while
    // attaching is done by the explicit addView below; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_portfolio_full_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIPortfolioControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.full_player;
      AIPortfolioFullScreenPlayer fullPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayer == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // contentLayout is the root view itself, cast only after both child lookups succeed, so a
      // root that is not a CoordinatorLayout fails here with a ClassCastException rather than the
      // missing-view error.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      return new AIPortfolioControllerBinding((CoordinatorLayout) rootView, fullPlayer, videoView,
          contentLayout);
    }
    // id still holds the value set just before the failed lookup, so a missing video view is
    // reported under the superplayer_cloud_video_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
