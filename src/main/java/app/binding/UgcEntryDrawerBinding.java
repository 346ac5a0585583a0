/*
 * Binds the drawer_ugc_entry layout: a hot-topic LinearLayout with its tip text, a RecyclerView of
 * big entries and a RecyclerView of topics, under a ConstraintLayout root. inflate loads the
 * layout and passes it to bind, which resolves the four children by id and throws on the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UgcEntryDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hotTopicLayout;

  @NonNull
  public final RecyclerView bigEntryList;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final TextView hotTopicTip;

  public UgcEntryDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hotTopicLayout, @NonNull RecyclerView bigEntryList,
      @NonNull RecyclerView topicList, @NonNull TextView hotTopicTip) {
    this.rootView = rootView;
    this.hotTopicLayout = hotTopicLayout;
    this.bigEntryList = bigEntryList;
    this.topicList = topicList;
    this.hotTopicTip = hotTopicTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcEntryDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcEntryDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_ugc_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcEntryDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the order of the fields. For example, if ll_hot_topic is found but
    // recyclerView_big_entry is missing, the break leaves id at recyclerView_big_entry and the
    // message names it.
    missingId: {
      id = R.id.ll_hot_topic;
      LinearLayout hotTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_big_entry;
      RecyclerView bigEntryList = ViewBindings.findChildViewById(rootView, id);
      if (bigEntryList == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.txt_hot_topic_tip;
      TextView hotTopicTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTip == null) {
        break missingId;
      }

      // The cast requires the drawer's root to be a ConstraintLayout. Any other type throws
      // ClassCastException here.
      return new UgcEntryDrawerBinding((ConstraintLayout) rootView, hotTopicLayout, bigEntryList,
          topicList, hotTopicTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
