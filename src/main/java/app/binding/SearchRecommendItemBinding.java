/*
 * Binds a search recommendation item made of a LinearLayout root with an ImageView and a TextView.
 * inflate builds the item, attaches it only when asked, and passes it to bind. bind finds both
 * children or throws, naming the first missing ID, and the returned binding keeps them in final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchRecommend;

  @NonNull
  public final TextView tvSearchRecommend;

  public SearchRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSearchRecommend, @NonNull TextView tvSearchRecommend) {
    this.rootView = rootView;
    this.imgSearchRecommend = imgSearchRecommend;
    this.tvSearchRecommend = tvSearchRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the item its layout params; attachToParent true adds the view with addView
    // and so needs a non-null parent, while list items are usually added later by their container.
    View root = inflater.inflate(R.layout.item_abpath_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendItemBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // img_search_recommend is looked up first, so a layout missing both views reports that ID.
    missingId: {
      id = R.id.img_search_recommend;
      ImageView imgSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_search_recommend;
      TextView tvSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecommend == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new SearchRecommendItemBinding((LinearLayout) rootView, imgSearchRecommend,
          tvSearchRecommend);
    }
    // getResourceName turns id into package:id/name text, so the exception shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
