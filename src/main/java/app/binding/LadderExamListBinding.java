/*
 * Binds activity_ladder_exam_list, a ConstraintLayout root with a frame container, a list, a
 * refresh layout and a topbar. inflate creates the tree, and bind resolves the four children. bind
 * stores the root twice, as rootView and as rootView1. A missing child stops bind with a
 * NullPointerException naming its ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderExamListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * bind sets this to the root itself cast to ConstraintLayout, so it is the same object as
   * rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SimpleRefreshLayout refresh;

  @NonNull
  public final TopbarLayout topbar;

  public LadderExamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootView1,
      @NonNull RecyclerView recyclerview, @NonNull SimpleRefreshLayout refresh,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.container = container;
    this.rootView1 = rootView1;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the view returned here is always the inflated
    // root, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_ladder_exam_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderExamListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Unlike the other lookups, this ID is taken from a different package, so the layout's
      // container child must carry that package's ID.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break out. A root of another type fails here
      // with ClassCastException, before the remaining three lookups run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SimpleRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // rootView and rootView1 receive the same reference.
      return new LadderExamListBinding((ConstraintLayout) rootView, container, rootView1,
          recyclerview, refresh, topbar);
    }
    // id holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
