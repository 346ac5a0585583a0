/*
 * Binds the represent-item cell layout: a LinearLayout root with a RoundImageView icon and a name
 * TextView. The inflate overloads inflate the layout and delegate to bind. bind looks up both
 * children by ID and returns the binding, or throws naming the missing ID.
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

/**
 * View binding for the {@code cell_nodedetail_represent_item} layout.
 */
public final class CellNodedetailRepresentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView representIcon;

  @NonNull
  public final TextView representName;

  public CellNodedetailRepresentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView representIcon, @NonNull TextView representName) {
    this.rootView = rootView;
    this.representIcon = representIcon;
    this.representName = representName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodedetailRepresentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodedetailRepresentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_nodedetail_represent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodedetailRepresentItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched for at each step, so after a break it names the child that
    // was not found. The icon is checked before the name, so only the icon is reported if both are
    // missing.
    missingId: {
      id = R.id.iv_representIcon;
      RoundImageView representIcon = ViewBindings.findChildViewById(rootView, id);
      if (representIcon == null) {
        break missingId;
      }

      id = R.id.tv_representName;
      TextView representName = ViewBindings.findChildViewById(rootView, id);
      if (representName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and it runs
      // only after both children are found.
      return new CellNodedetailRepresentItemBinding((LinearLayout) rootView, representIcon,
          representName);
    }
    // For example, a missing name view gives a message ending in id/tv_representName, prefixed
    // with the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
