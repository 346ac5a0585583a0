/*
 * Turns the item_study_course_land layout into a holder of its root LinearLayout, two
 * SimpleHorizontalRefreshLayouts, two RecyclerViews and two text views, with audio and video
 * variants side by side. The inflate overloads create the tree and call bind, which looks up six
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find. A
 * holder comes back only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the {@code item_study_course_land.xml} layout file.
 */
public final class StudyCourseLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SimpleHorizontalRefreshLayout audioRefreshLayout;

  @NonNull
  public final SimpleHorizontalRefreshLayout videoRefreshLayout;

  @NonNull
  public final RecyclerView audioRecyclerView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMoreText;

  public StudyCourseLandBinding(@NonNull LinearLayout root,
      @NonNull SimpleHorizontalRefreshLayout audioRefreshLayout,
      @NonNull SimpleHorizontalRefreshLayout videoRefreshLayout,
      @NonNull RecyclerView audioRecyclerView, @NonNull RecyclerView videoRecyclerView,
      @NonNull TextView titleText, @NonNull TextView viewMoreText) {
    this.root = root;
    this.audioRefreshLayout = audioRefreshLayout;
    this.videoRefreshLayout = videoRefreshLayout;
    this.audioRecyclerView = audioRecyclerView;
    this.videoRecyclerView = videoRecyclerView;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCourseLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCourseLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. parent
    // still sets its layout params, and addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_study_course_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCourseLandBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // Order sets the reported id. If hrl_audio and recyclerView_video are both absent, the
      // exception names hrl_audio, because the block is left at the first null and id still holds
      // that value.
      id = R.id.hrl_audio;
      SimpleHorizontalRefreshLayout audioRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hrl_video;
      SimpleHorizontalRefreshLayout videoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_audio;
      RecyclerView audioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_video;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // Arguments come in same-typed pairs, audio before video, so a swap compiles silently and
      // binds the wrong list; the order must match the constructor. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new StudyCourseLandBinding((LinearLayout) rootView, audioRefreshLayout,
          videoRefreshLayout, audioRecyclerView, videoRecyclerView, titleText, viewMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
