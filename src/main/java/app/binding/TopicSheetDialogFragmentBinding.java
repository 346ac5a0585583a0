/*
 * Binds a topic sheet dialog layout with a LinearLayout root to its search field, two images, an
 * inner layout, a RecyclerView, an edit box container and two text views. inflate builds the tree
 * detached, optionally adds it to a parent, then calls bind. bind resolves the eight required
 * children by ID in a fixed order and returns the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView magnifierImage;

  /**
   * Looked up among root's descendants rather than being root itself, so it is a separate view
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout editBox;

  @NonNull
  public final TextView createNewText;

  @NonNull
  public final TextView rightText;

  /**
   * Assigns each view unchanged; bind supplies them only after every lookup has succeeded.
   */
  public TopicSheetDialogFragmentBinding(@NonNull LinearLayout root,
      @NonNull EditText searchEditText, @NonNull ImageView deleteImage,
      @NonNull ImageView magnifierImage, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout editBox,
      @NonNull TextView createNewText, @NonNull TextView rightText) {
    this.root = root;
    this.searchEditText = searchEditText;
    this.deleteImage = deleteImage;
    this.magnifierImage = magnifierImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.editBox = editBox;
    this.createNewText = createNewText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout params until the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_sheet_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID available for the
    // message.
    missingId: {
      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // img_delete and, further down, tv_right come from another package's R class; the search
      // uses only their integer values.
      id = com.folioreader.R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_magnifier;
      ImageView magnifierImage = ViewBindings.findChildViewById(rootView, id);
      if (magnifierImage == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_editBox;
      RelativeLayout editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.tv_create_new;
      TextView createNewText = ViewBindings.findChildViewById(rootView, id);
      if (createNewText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TopicSheetDialogFragmentBinding((LinearLayout) rootView, searchEditText,
          deleteImage, magnifierImage, linearLayout, recyclerView, editBox, createNewText,
          rightText);
    }
    // Builds the message from the failing ID's resource name. For example, an absent rl_editBox
    // yields a name ending in id/rl_editBox, and the two text lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
