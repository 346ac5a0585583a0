/*
 * Binds the item_homepage_album_2 layout and exposes its guideline, rounded icon and title text
 * through final fields. inflate creates the tree and hands it to bind, which resolves the three
 * ids in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class HomepageAlbumItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, but bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public HomepageAlbumItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull RoundImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAlbumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_album_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageAlbumItemBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The icon and title ids come from a different R class than the guideline's; the lookup uses
      // only the int value, so the layout must contain views with those ids.
      id = com.folioreader.R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomepageAlbumItemBinding2((ConstraintLayout) rootView, guideLine, ivIcon, tvTitle);
    }
    // The id written just before the break names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
