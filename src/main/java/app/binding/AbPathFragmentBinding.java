/*
 * Binds the fragment_abpath_path layout to typed fields. inflate builds the view tree, bind looks
 * up five required children below the RelativeLayout root and passes them to the constructor, and
 * getRoot returns that root. Both inflate methods end in bind, so a caller gets either a binding
 * with every field set or an exception naming the first child that was not found. The lookups run
 * in a fixed order, and that order decides which id the error reports.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AbPathFragmentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBlankEdit;

  @NonNull
  public final LinearLayout llPathLen;

  @NonNull
  public final RecyclerView rvPath;

  @NonNull
  public final TextView tvBlankEdit;

  @NonNull
  public final TextView tvPathLength;

  public AbPathFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBlankEdit, @NonNull LinearLayout llPathLen,
      @NonNull RecyclerView rvPath, @NonNull TextView tvBlankEdit,
      @NonNull TextView tvPathLength) {
    this.rootView = rootView;
    this.llBlankEdit = llBlankEdit;
    this.llPathLen = llPathLen;
    this.rvPath = rvPath;
    this.tvBlankEdit = tvBlankEdit;
    this.tvPathLength = tvPathLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbPathFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, and bind needs that
    // root. parent still supplies the layout params, and the root is attached by hand below only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_abpath_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbPathFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so after a break id holds the missing one. For
    // example, if ll_blank_edit is found but ll_path_len is not, the message names ll_path_len and
    // the last three ids are never searched.
    missingId: {
      id = R.id.ll_blank_edit;
      LinearLayout llBlankEdit = ViewBindings.findChildViewById(rootView, id);
      if (llBlankEdit == null) {
        break missingId;
      }

      id = R.id.ll_path_len;
      LinearLayout llPathLen = ViewBindings.findChildViewById(rootView, id);
      if (llPathLen == null) {
        break missingId;
      }

      id = R.id.rv_path;
      RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
      if (rvPath == null) {
        break missingId;
      }

      id = R.id.tv_blank_edit;
      TextView tvBlankEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankEdit == null) {
        break missingId;
      }

      id = R.id.tv_path_length;
      TextView tvPathLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPathLength == null) {
        break missingId;
      }

      return new AbPathFragmentBinding((RelativeLayout) rootView, llBlankEdit, llPathLen, rvPath,
          tvBlankEdit, tvPathLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
