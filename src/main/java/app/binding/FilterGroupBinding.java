/*
 * Gives typed access to a filter group view: a LinearLayout root holding a name label and a
 * TagFlowLayout of tags. inflate builds the tree detached and calls bind, which requires both
 * children by ID and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tflFilterGroupTags;

  @NonNull
  public final TextView txtFilterGroupName;

  public FilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tflFilterGroupTags, @NonNull TextView txtFilterGroupName) {
    this.rootView = rootView;
    this.tflFilterGroupTags = tflFilterGroupTags;
    this.txtFilterGroupName = txtFilterGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_group, parent, false);
    // The root is added after inflation, so attachToParent true with a null parent leaves addView
    // with nothing to call on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterGroupBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the failure path below can report it.
    int id;
    missingId: {
      // The tag layout is checked before the name label, so when both are absent the error names
      // tfl_filter_group_tags.
      id = R.id.tfl_filter_group_tags;
      TagFlowLayout tflFilterGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (tflFilterGroupTags == null) {
        break missingId;
      }
      id = R.id.txt_filter_group_name;
      TextView txtFilterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterGroupName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FilterGroupBinding((LinearLayout) rootView, tflFilterGroupTags, txtFilterGroupName);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // getResourceName turns the int ID into a readable resource name for the exception text.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
