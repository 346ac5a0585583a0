/*
 * Binds layout_main_title, a RelativeLayout header holding a title, a show-more area built from a
 * RelativeLayout, an image and a text, and a plain View named tmp. The inflate overloads create
 * the tree and hand its root to bind. bind looks up the five children by id in order and throws,
 * naming the first id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout layoutShowMore;

  /**
   * Held as a plain View, so any view type under this id is accepted without a cast.
   */
  @NonNull
  public final View tmp;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTitle;

  public MainTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull RelativeLayout layoutShowMore, @NonNull View tmp, @NonNull TextView tvShowMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.layoutShowMore = layoutShowMore;
    this.tmp = tmp;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the header's own root is returned; attaching happens
    // only through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id left at that step's id, so the exception names
    // the missing view. For example, a missing tv_showMore is reported even when tv_title also
    // exists.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.layout_showMore;
      RelativeLayout layoutShowMore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShowMore == null) {
        break missingId;
      }

      // Both tmp and tv_title take their ids from the com.folioreader R class, while the other
      // lookups use the app's R.
      id = com.folioreader.R.id.tmp;
      View tmp = ViewBindings.findChildViewById(rootView, id);
      if (tmp == null) {
        break missingId;
      }

      id = R.id.tv_showMore;
      TextView tvShowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, the same type as the show-more container.
      return new MainTitleBinding((RelativeLayout) rootView, imgMore, layoutShowMore, tmp,
          tvShowMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
