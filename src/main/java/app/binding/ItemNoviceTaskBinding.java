/*
 * Binds the novice-task item layout, exposing an icon, coin, status and title texts, and the root
 * ConstraintLayout under two fields. inflate builds the view tree and calls bind. bind casts the
 * root first, then resolves four children by ID, throwing with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code item_novice_task} layout.
 */
public final class ItemNoviceTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView noviceIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order puts noviceIcon before coinText, unlike the field order, and bind passes
   * its arguments in this parameter order.
   */
  public ItemNoviceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView noviceIcon,
      @NonNull TextView coinText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.noviceIcon = noviceIcon;
    this.coinText = coinText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_novice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoviceTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // From here on, id is set ahead of each lookup, so on a break it holds the missing child's
      // ID. The order is icon, coin, status, title.
      id = R.id.iv_novice;
      ImageView noviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (noviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The title ID is read from the com.folioreader R class rather than the app's R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemNoviceTaskBinding((ConstraintLayout) rootView, containerLayout, noviceIcon,
          coinText, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
