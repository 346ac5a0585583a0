/*
 * Wraps one inflated list-item layout and exposes its LinearLayout root plus three child views
 * found by id. Callers either use inflate, which inflates the layout and passes the result to
 * bind, or call bind directly on a view they already have. bind checks every required child and
 * calls the constructor only once all are found, so an instance returned by bind holds no null
 * view.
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
import com.folioreader.R;

/**
 * Binding for item_flower_relation_dailog. The layout and the two text ids come from
 * com.brimemex.dls.marble.R, while ivIcon's id comes from com.folioreader.R.
 */
public final class ItemFlowerRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  public ItemFlowerRelationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build the root's
    // layout params, and attaching is done by hand afterwards. When attachToParent is true the
    // parent must be non-null, or addView is called on null.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_flower_relation_dailog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerRelationBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one falls through to the exception below.
    int id;
    // The break leaves id at the lookup that failed. For example, if iv_icon is found but tv_name
    // is not, id ends as the tv_name id and the message names tv_name.
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      return new ItemFlowerRelationBinding((LinearLayout) rootView, ivIcon, tvName, tvRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
