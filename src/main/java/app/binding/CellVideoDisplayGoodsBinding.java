/*
 * Holds typed references to the views of cell_videodisplay_goods: a title area, a goods name, a
 * video title, a spacer view, a barrier and a RecyclerViewInViewPager2 list. inflate builds the
 * layout and hands it to bind. bind finds all six children and throws a NullPointerException
 * naming the first absent id, so a binding it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.ui.RecyclerViewInViewPager2;

/**
 * Instances are immutable. All fields are final and are set only by the constructor, which does no
 * checks of its own.
 */
public final class CellVideoDisplayGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerViewInViewPager2 rcvGoodsCollection;

  @NonNull
  public final View span;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvVideoTitle;

  public CellVideoDisplayGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerViewInViewPager2 rcvGoodsCollection,
      @NonNull View span, @NonNull TextView tvGoodsName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llTitle = llTitle;
    this.rcvGoodsCollection = rcvGoodsCollection;
    this.span = span;
    this.tvGoodsName = tvGoodsName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVideoDisplayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVideoDisplayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent but
    // still returns the cell itself. Callers that add the view themselves can then pass false.
    View root = inflater.inflate(R.layout.cell_videodisplay_goods, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVideoDisplayGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it in the error.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcv_goods_collection;
      RecyclerViewInViewPager2 rcvGoodsCollection = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodsCollection == null) {
        break missingId;
      }

      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new CellVideoDisplayGoodsBinding((ConstraintLayout) rootView, barrier, llTitle,
          rcvGoodsCollection, span, tvGoodsName, tvVideoTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_goods_name yields a
    // message ending in id/tv_goods_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
