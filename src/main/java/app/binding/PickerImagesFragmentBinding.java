/*
 * Binds a fragment layout with a RelativeLayout root that holds a text view for the loading or
 * empty state and a RecyclerView for the images. inflate creates the tree and delegates to bind.
 * bind fetches the text view first and the grid second, and throws for the first one it cannot
 * find. Callers get a binding only when both children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerImagesFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView pickerLoadingEmpty;

  @NonNull
  public final RecyclerView pickerImagesGrid;

  public PickerImagesFragmentBinding(@NonNull RelativeLayout root,
      @NonNull TextView pickerLoadingEmpty, @NonNull RecyclerView pickerImagesGrid) {
    this.root = root;
    this.pickerLoadingEmpty = pickerLoadingEmpty;
    this.pickerImagesGrid = pickerImagesGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachToParent decides whether it is added to parent.
    // Fragment code normally passes false and returns getRoot from onCreateView.
    View root = inflater.inflate(R.layout.nim_picker_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerImagesFragmentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.picker_image_folder_loading_empty;
      // The field names are shortened from their IDs: picker_image_folder_loading_empty becomes
      // pickerLoadingEmpty and picker_images_gridview becomes pickerImagesGrid. Rely on the ID,
      // not the field name, when editing the layout.
      TextView pickerLoadingEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickerLoadingEmpty == null) {
        break missingId;
      }

      id = R.id.picker_images_gridview;
      // The view with this ID must be a RecyclerView, or the cast throws a ClassCastException
      // instead of the missing-view error.
      RecyclerView pickerImagesGrid =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerImagesGrid == null) {
        break missingId;
      }

      return new PickerImagesFragmentBinding((RelativeLayout) rootView, pickerLoadingEmpty,
          pickerImagesGrid);
    }
    // Only the last ID tried reaches this message; for example, a missing grid view is reported as
    // picker_images_gridview with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
