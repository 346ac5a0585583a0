/*
 * Inflates the stair VIP dialog layout and binds a top ImageView and four TextViews (quit, sure,
 * subtitle, title) to a ConstraintLayout root. bind resolves the five ids in a fixed order:
 * iv_top_icon, tv_quit, tv_sub_title, tv_sure, tv_title. The binding is created only if all five
 * are found. On the first failure, the id being searched for is turned into a resource name and
 * thrown inside a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StairVipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView title;

  public StairVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topIcon,
      @NonNull TextView quitText, @NonNull TextView subTitle, @NonNull TextView sureText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.quitText = quitText;
    this.subTitle = subTitle;
    this.sureText = sureText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stair_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairVipDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // reported below.
    int id;
    missingId: {
      id = R.id.iv_top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // This last lookup uses com.folioreader.R for tv_title, while the four before it use the
      // app's R class.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new StairVipDialogBinding((ConstraintLayout) rootView, topIcon, quitText, subTitle,
          sureText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
