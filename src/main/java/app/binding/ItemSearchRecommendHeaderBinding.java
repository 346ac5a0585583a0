/*
 * Gives typed access to the item_search_recommend_header layout: a LinearLayout root with a single
 * text child. inflate builds the tree and passes its root to bind, which looks up that one text
 * and throws if it is absent, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchRecommendHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child exposed; the layout may hold other views, but they are not reachable through
   * this binding.
   */
  @NonNull
  public final TextView tvRecommendAccordingto;

  public ItemSearchRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendAccordingto) {
    this.rootView = rootView;
    this.tvRecommendAccordingto = tvRecommendAccordingto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_recommend_header, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Being the only lookup, tv_recommend_accordingto is the only id the failure message can
      // ever name.
      id = R.id.tv_recommend_accordingto;
      TextView tvRecommendAccordingto = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAccordingto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemSearchRecommendHeaderBinding((LinearLayout) rootView,
          tvRecommendAccordingto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
