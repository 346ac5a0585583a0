/*
 * Gives typed access to a certification-info item layout with a ConstraintLayout root, name and
 * English-name fields, each as both an EditText and a TextView, plus an info label, an arrow, a
 * certification image, a top view and a clicker view. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up nine children in field order and either builds the
 * binding or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemStarCoinSettlementCertificationInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View clicker;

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
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, as with clicker.
   */
  @NonNull
  public final View viewTop;

  public ItemStarCoinSettlementCertificationInfoBinding(@NonNull ConstraintLayout root,
      @NonNull View clicker, @NonNull EditText etEnName, @NonNull EditText etName,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCertification, @NonNull TextView tvEnName,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull View viewTop) {
    this.root = root;
    this.clicker = clicker;
    this.etEnName = etEnName;
    this.etName = etName;
    this.ivArrow = ivArrow;
    this.ivCertification = ivCertification;
    this.tvEnName = tvEnName;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStarCoinSettlementCertificationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root without attaching it; a
   * true attachToParent then calls addView and needs a non-null parent.
   */
  @NonNull
  public static ItemStarCoinSettlementCertificationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_coin_settlement_certification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCoinSettlementCertificationInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it holds the ID that failed.
    // Example: if clicker and et_en_name are found but et_name is not, id holds et_name's ID at
    // the throw.
    missingId: {
      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      // Both EditText lookups cast to EditText; a view with one of these IDs but another type
      // throws ClassCastException, not the missing-view error.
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // view_top is the last lookup, so it is reported only when all eight earlier IDs were found.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemStarCoinSettlementCertificationInfoBinding((ConstraintLayout) rootView,
          clicker, etEnName, etName, ivArrow, ivCertification, tvEnName, tvInfo, tvName, viewTop);
    }
    // getResourceName gives the full resource name of the failed ID, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
