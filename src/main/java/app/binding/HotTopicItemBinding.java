/*
 * Binds the hot-topic item layout, a ConstraintLayout holding a RecyclerView and a SuperTextView
 * from the coorchice library. bind finds the list and then the label beneath the root. It either
 * returns a binding with both set or throws, naming the first one that is absent. The two inflate
 * overloads only differ in whether a parent is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;

/**
 * 热门话题条目
 */
public final class HotTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final SuperTextView stvLabel;

  public HotTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopicList, @NonNull SuperTextView stvLabel) {
    this.rootView = rootView;
    this.rvTopicList = rvTopicList;
    this.stvLabel = stvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this item's root. The parent is attached to
    // through addView only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.history_item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotTopicItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // If rv_topic_list is missing, id stays at R.id.rv_topic_list and stv_label is never searched.
    // So a layout missing both reports only the list.
    missingId: {
      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.stv_label;
      SuperTextView stvLabel = ViewBindings.findChildViewById(rootView, id);
      if (stvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HotTopicItemBinding((ConstraintLayout) rootView, rvTopicList, stvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
