/*
 * Binds a list item layout with a LinearLayout root holding a RoundImageView and a TextView.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id in a
 * fixed order and throws with the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BluePanelRelatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvContent;

  public BluePanelRelatedBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluePanelRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluePanelRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blue_panel_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluePanelRelatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches below rootView, not rootView itself, and its type is inferred
      // from the variable, so a view with this id of another class throws ClassCastException
      // instead of giving null.
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new BluePanelRelatedBinding((LinearLayout) rootView, ivImage, tvContent);
    }
    // Example: if tv_content is absent, id still holds R.id.tv_content and the message ends with
    // its full resource name, in the form package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
