/*
 * Binds the item_music_history_top_article_level_1_loading layout and exposes an image view, a
 * linear layout and a time text view beneath a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind finds im_icon, lin_top and tv_time in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ZalreVioLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView timeText;

  public ZalreVioLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout topLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.topLayout = topLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalreVioLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalreVioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root, which bind requires; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_music_history_top_article_level_1_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalreVioLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and lands on the error path with id set to the
    // failed lookup.
    missingId: {
      id = R.id.im_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new ZalreVioLoadingBinding((ConstraintLayout) rootView, icon, topLayout, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
