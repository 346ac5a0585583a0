/*
 * Binds the item_star_exchange_certification layout. Its ConstraintLayout root holds two
 * EditTexts, three TextViews, two ImageViews and three plain Views named clicker, viewBottom and
 * viewTop. Both inflate overloads create the view tree and hand its root to bind. bind looks up
 * the ten children one at a time and returns the binding only if every one is present. Otherwise
 * it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.item_star_exchange_certification.
 */
public final class ItemAlleTorCertificationBinding implements ViewBinding {
  /**
   * Always the view given to bind; getRoot returns it as the item's top-level view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * clicker, viewBottom and viewTop are typed as View, so any view class in the layout satisfies
   * them.
   */
  @NonNull
  public final View clicker;

  /**
   * etEnName and etName share the EditText type and are told apart only by their IDs, et_en_name
   * and et_name, so constructor argument order must keep them straight.
   */
  @NonNull
  public final EditText etEnName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  public ItemAlleTorCertificationBinding(@NonNull ConstraintLayout root,
      @NonNull View clicker, @NonNull EditText etEnName, @NonNull EditText etName,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCertification, @NonNull TextView tvEnName,
      @NonNull TextView tvName, @NonNull TextView tvTips, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.root = root;
    this.clicker = clicker;
    this.etEnName = etEnName;
    this.etName = etName;
    this.ivArrow = ivArrow;
    this.ivCertification = ivCertification;
    this.tvEnName = tvEnName;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlleTorCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlleTorCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent; the optional attach below
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_star_exchange_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlleTorCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view. For example, if clicker and et_name
    // are both absent, clicker is checked first, so it is the one reported.
    missingId: {
      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.et_en_name;
      EditText etEnName = ViewBindings.findChildViewById(rootView, id);
      if (etEnName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemAlleTorCertificationBinding((ConstraintLayout) rootView, clicker,
          etEnName, etName, ivArrow, ivCertification, tvEnName, tvName, tvTips, viewBottom,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name. For example, the name ends
    // in id/view_top when only view_top is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
