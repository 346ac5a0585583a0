/*
 * Binds a layout with a ConstraintLayout root and one required child, tv_time. inflate creates the
 * item_music_history_only_top_article layout and passes its root to bind. bind stores the root and
 * tv_time, and throws a NullPointerException naming tv_time if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemZalreVioOnlyTopArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  public ItemZalreVioOnlyTopArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemZalreVioOnlyTopArticleBinding bind(@NonNull View rootView) {
    // id is set before the single lookup, so whenever the throw below is reached it holds
    // R.id.tv_time.
    int id;
    id = R.id.tv_time;
    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
    if (tvTime != null) {
      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemZalreVioOnlyTopArticleBinding((ConstraintLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemZalreVioOnlyTopArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalreVioOnlyTopArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.item_music_history_only_top_article, parent, false);
    // attachToParent true requires a non-null parent, and the root is attached before bind checks
    // for tv_time.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
