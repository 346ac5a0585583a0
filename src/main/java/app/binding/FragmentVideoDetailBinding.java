/*
 * Connects the fragment_video_detail layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds five required children by id, in order, and wraps them with
 * the root ConstraintLayout. If any child is missing, bind throws and names that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvVideoDisplay;

  @NonNull
  public final SimpleRefreshLayout srl;

  /**
   * Stores views that bind has already found and checks nothing, so a direct caller must pass
   * views from the matching layout.
   */
  public FragmentVideoDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvVideoDisplay, @NonNull SimpleRefreshLayout srl) {
    this.root = root;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.llTop = llTop;
    this.rvVideoDisplay = rvVideoDisplay;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent, when given, only supplies layout params; attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching and breaks out on a miss, so the code after the
    // block knows which id failed.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_video_display;
      RecyclerView rvVideoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDisplay == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, imgBack, imgShare, llTop,
          rvVideoDisplay, srl);
    }
    // With five ordered checks, a layout missing both ll_top and srl reports only ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
