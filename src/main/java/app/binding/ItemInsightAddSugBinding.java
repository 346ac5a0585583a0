/*
 * Binds R.layout.item_insight_add_sug, a FrameLayout root holding one TextView with id tv_content.
 * inflate parses the layout and hands the root to bind, which finds that text view or throws
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

/** ItemInsightAddSugBinding.java inflated from R.layout.item_insight_add_sug */
public final class ItemInsightAddSugBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContent;

  public ItemInsightAddSugBinding(@NonNull FrameLayout root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Searches only the descendants of view, so a TextView that is itself the root would not match
   * tv_content. If tv_content is not found, the labeled block is left and the exception message
   * carries the id's resource name.
   */
  @NonNull
  public static ItemInsightAddSugBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(view, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if view is not a FrameLayout, even when tv_content was found.
      return new ItemInsightAddSugBinding((FrameLayout) view, tvContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a detached root with no parent layout params; the caller is expected to attach it, for
   * example when returning it from an adapter.
   */
  @NonNull
  public static ItemInsightAddSugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightAddSugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root. It is added to parent only on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_insight_add_sug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
