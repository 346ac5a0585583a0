/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a SimpleRefreshLayout.
 * Callers either inflate it through one of the overloads or pass an existing view to bind. bind
 * resolves both children in order and returns a binding only if both are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDetailCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoDisplay;

  /**
   * Backed by the id srl; the field name and the id differ, so renaming either one means updating
   * the lookup in bind.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public VideoDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideoDisplay, @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvVideoDisplay = rvVideoDisplay;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-derived layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; attaching is done below
    // when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailCommentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each null lookup breaks here with id on the failed child, which the error path then reports.
    missingId: {
      id = R.id.rv_video_display;
      RecyclerView rvVideoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDisplay == null) {
        break missingId;
      }

      id = R.id.srl;
      // The assignment casts the result to SimpleRefreshLayout, so a view of another type with
      // this id throws ClassCastException.
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new VideoDetailCommentBinding((ConstraintLayout) rootView, rvVideoDisplay,
          refreshLayout);
    }
    // If both children are absent, only rv_video_display is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
