/*
 * Binds a RoundImageView and a title TextView inside the LinearLayout root of the
 * item_searchresult_overall_itemrecommend_recommendcard_item layout. inflate builds the layout and
 * passes it to bind. bind finds img first and the title second, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class SearchResultRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.img. The field is declared as RoundImageView, so the layout must use that class
   * at this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView tvTitle;

  public SearchResultRecommendItemBinding(@NonNull LinearLayout root, @NonNull RoundImageView img,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout params. The addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searchresult_overall_itemrecommend_recommendcard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from com.folioreader.R, while the rest comes from com.brimemex.dls.marble.R. It has to
      // match the title id in this layout.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new SearchResultRecommendItemBinding((LinearLayout) rootView, img, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
