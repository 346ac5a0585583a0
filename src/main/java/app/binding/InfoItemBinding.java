/*
 * Binds the item_info layout, whose root is a LinearLayout, to its two TextViews. inflate creates
 * the tree and delegates to bind. bind fails with a NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoName;

  public InfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoContent,
      @NonNull TextView tvInfoName) {
    this.rootView = rootView;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoName = tvInfoName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so attachToParent true with a null parent ends
   * in a NullPointerException.
   */
  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is looked up before name, so when both are absent the message reports
      // tv_infoContent.
      id = R.id.tv_infoContent;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_infoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item_info root is not a LinearLayout.
      return new InfoItemBinding((LinearLayout) rootView, tvInfoContent, tvInfoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
