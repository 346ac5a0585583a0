/*
 * Binds the activity_question_test_record screen: a ConstraintLayout root holding an empty-state
 * image, a SimpleRefreshLayout, a RecyclerView of records, a TopbarLayout and a divider view. Both
 * inflate overloads end in bind, which finds the five children by ID in a fixed order and either
 * builds the binding or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionTestRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final View divider;

  public QuestionTestRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull RecyclerView recordList, @NonNull TopbarLayout topbar, @NonNull View divider) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.topbar = topbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's ConstraintLayout;
    // the manual addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTestRecordBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // The labelled block gives every lookup a single exit: any break skips the return and falls
    // through to the throw, with id left at the view that was not found, e.g. rv_record when the
    // image and refresh layout exist but the list does not.
    missingId: {
      id = R.id.img_common_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.refresh_record;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.topbar_test_record;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout, so bind
      // only accepts this screen's own root.
      return new QuestionTestRecordBinding((ConstraintLayout) rootView, emptyImage, refreshLayout,
          recordList, topbar, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
