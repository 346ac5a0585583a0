/*
 * Holds the views of a LinearLayout-rooted block that has a title text and a RecyclerView list.
 * inflate builds the tree without attaching it, adds it to the parent only on request, and then
 * calls bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing. The holder's fields are final, so a new tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FlowerCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRelationMemberList;

  @NonNull
  public final TextView tvTitle;

  public FlowerCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRelationMemberList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRelationMemberList = rvRelationMemberList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flower_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path while id still holds
    // the id that was not found. For example, if the list exists but the title does not, the
    // message names the title id.
    missingId: {
      id = R.id.rv_relationMemberList;
      RecyclerView rvRelationMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationMemberList == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FlowerCenterBinding((LinearLayout) rootView, rvRelationMemberList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
