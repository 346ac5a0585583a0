/*
 * Wraps the fragment_my_circles screen in typed references to its ConstraintLayout root and nine
 * descendants. Two of those, bottomTitle and topTitle, are wrapped by bind in their own
 * CircleListGroupBinding instead of being kept as raw views, so callers reach their contents
 * through a nested binding. bind looks up every id in a fixed order and throws naming the first
 * one that is missing. inflate just builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCirclesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the view with id bottomTitle rather than the view itself; the view is
   * reachable through its getRoot.
   */
  @NonNull
  public final CircleListGroupBinding bottomTitle;

  @NonNull
  public final TextView editor;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final LinearLayout llTopGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout srl;

  @NonNull
  public final CircleListGroupBinding topTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCreate;

  public MyCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleListGroupBinding bottomTitle, @NonNull TextView editor,
      @NonNull FrameLayout flCover, @NonNull LinearLayout llTopGroup,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout srl,
      @NonNull CircleListGroupBinding topTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtCreate) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.editor = editor;
    this.flCover = flCover;
    this.llTopGroup = llTopGroup;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.topTitle = topTitle;
    this.txtCancel = txtCancel;
    this.txtCreate = txtCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching is done by hand afterwards, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCirclesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.bottomTitle;
      View bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }
      // The sub-binding is built as soon as its view is found, so any exception from
      // CircleListGroupBinding.bind surfaces before the later ids are checked.
      CircleListGroupBinding bottomTitleBinding = CircleListGroupBinding.bind(bottomTitle);

      id = R.id.editor;
      TextView editor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ll_topGroup;
      LinearLayout llTopGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      // Each found view is cast to its field's class without a check, so a view of another class
      // under this id fails with ClassCastException.
      SimpleRefreshLayout srl = (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.topTitle;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Same pattern as bottomTitle: the raw view is dropped once wrapped, and only the binding
      // goes to the constructor.
      CircleListGroupBinding topTitleBinding = CircleListGroupBinding.bind(topTitle);

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      return new MyCirclesBinding((ConstraintLayout) rootView, bottomTitleBinding, editor, flCover,
          llTopGroup, recyclerView, srl, topTitleBinding, txtCancel, txtCreate);
    }
    // Example: if bottomTitle through srl are all present but topTitle is missing, the break at
    // that check leaves id set to the topTitle id, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
