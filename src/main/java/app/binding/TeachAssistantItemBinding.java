/*
 * Binds the item_teach_assistant layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. That parent becomes rootView, and bind finds the
 * right arrow, title icon, VIP icon and title text among its children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeachAssistantItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView titleText;

  public TeachAssistantItemBinding(@NonNull View rootView, @NonNull ImageView rightArrow,
      @NonNull ImageView titleIcon, @NonNull ImageView vipIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.titleIcon = titleIcon;
    this.vipIcon = vipIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class offers no no-parent or attachToParent form, because the parent is required as the
   * root.
   */
  @NonNull
  public static TeachAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind then runs
    // against parent rather than against the inflated result.
    inflater.inflate(R.layout.item_teach_assistant, parent);
    return bind(parent);
  }

  @NonNull
  public static TeachAssistantItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_teach_right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.iv_teach_title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.iv_teach_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.tv_teach_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root, matching the
      // field's declared type.
      return new TeachAssistantItemBinding(rootView, rightArrow, titleIcon, vipIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
