package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * Holds item_ladder_tab_half_width: a half-width card with image, name and summary.
 */
public final class ItemLadderTabHalfWidthBinding implements ViewBinding {
  @NonNull
  private final SimpleOutlineLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSummary;

  private ItemLadderTabHalfWidthBinding(@NonNull SimpleOutlineLayout rootView, @NonNull ImageView img, @NonNull TextView txtName, @NonNull TextView txtSummary) {
    this.rootView = rootView;
    this.img = img;
    this.txtName = txtName;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderTabHalfWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderTabHalfWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_tab_half_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemLadderTabHalfWidthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      return new ItemLadderTabHalfWidthBinding((SimpleOutlineLayout) rootView, img, txtName, txtSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
