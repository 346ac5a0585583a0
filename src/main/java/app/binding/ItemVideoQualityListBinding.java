/*
 * Wraps a single list-item layout, item_video_quality_list, whose LinearLayout root holds one text
 * view. inflate builds the row and passes it to bind, which returns the binding only if that text
 * view is found and otherwise throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoQualityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvVideoQuality;

  public ItemVideoQualityListBinding(@NonNull LinearLayout root,
      @NonNull TextView tvVideoQuality) {
    this.root = root;
    this.tvVideoQuality = tvVideoQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoQualityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and returns the row root itself; addView runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_quality_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoQualityListBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_video_quality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the row's root is not a LinearLayout.
      return new ItemVideoQualityListBinding((LinearLayout) rootView, tvVideoQuality);
    }
    // A break can only come from the single lookup, so id here is always R.id.tv_video_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
