/*
 * Binds the item_study_course layout: a LinearLayout root with two horizontal refresh layouts, two
 * RecyclerViews and two texts. The audio and video parts use separate views with parallel ids. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the six ids in a
 * fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * audioRefreshLayout and videoRefreshLayout share one type and come from hrl_audio and
   * hrl_video; swapping them anywhere they are passed by position compiles silently.
   */
  @NonNull
  public final SimpleHorizontalRefreshLayout audioRefreshLayout;

  @NonNull
  public final SimpleHorizontalRefreshLayout videoRefreshLayout;

  /**
   * audioList is the view under recyclerView_audio and videoList the one under recyclerView_video;
   * adapters are not set by this binding.
   */
  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMoreText;

  /**
   * Four of the six child parameters come in same-typed pairs and are matched purely by position,
   * so argument order must follow audio then video.
   */
  public ItemStudyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleHorizontalRefreshLayout audioRefreshLayout,
      @NonNull SimpleHorizontalRefreshLayout videoRefreshLayout,
      @NonNull RecyclerView audioList, @NonNull RecyclerView videoList,
      @NonNull TextView titleText, @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.audioRefreshLayout = audioRefreshLayout;
    this.videoRefreshLayout = videoRefreshLayout;
    this.audioList = audioList;
    this.videoList = videoList;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, giving a detached root whose layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching later lets parent supply layout params without the
    // inflater adding the view.
    View root = inflater.inflate(R.layout.item_study_course, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookup order is hrl_audio, hrl_video, recyclerView_audio, recyclerView_video, txt_title,
    // txt_view_more; the first null breaks out and leaves id on that view.
    missingId: {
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
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.recyclerView_video;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // txt_title and txt_view_more are the same ids that ItemStudyProfessionLandBinding looks up,
      // so each binding finds them only within the tree it is given.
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

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemStudyCourseBinding((LinearLayout) rootView, audioRefreshLayout,
          videoRefreshLayout, audioList, videoList, titleText, viewMoreText);
    }
    // id holds the failing lookup's value here; a missing recyclerView_video, for example, is
    // reported by its resource name after the two refresh layouts and the audio list were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
