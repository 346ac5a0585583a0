/*
 * Exposes the item_star_coin_manage_address layout through typed fields: a check icon, an edit
 * text and three line texts under a ConstraintLayout root. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves the five child ids one after another. It stops
 * at the first one not found and throws a NullPointerException with that id's resource name. The
 * constructor runs only after every lookup succeeds, so a returned instance has no missing fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStarCoinManageAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView found under iv_check; what it shows is left to the code holding the binding.
   */
  @NonNull
  public final ImageView checkIcon;

  /**
   * Despite its name this field is a TextView found under tv_edit, not an EditText.
   */
  @NonNull
  public final TextView editText;

  /**
   * line1Text, line2Text and line3Text are bound to tv_line1, tv_line2 and tv_line3 respectively,
   * in that order.
   */
  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView line3Text;

  /**
   * The three line TextViews are matched by position, so passing them out of order compiles but
   * binds each field to the wrong row.
   */
  public ItemStarCoinManageAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull TextView editText, @NonNull TextView line1Text,
      @NonNull TextView line2Text, @NonNull TextView line3Text) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.editText = editText;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarCoinManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout_ attributes on the root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCoinManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is handled separately by the flag
    // check below.
    View root = inflater.inflate(R.layout.item_star_coin_manage_address, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCoinManageAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Checks run iv_check, tv_edit, tv_line1, tv_line2, tv_line3; if tv_line2 is absent, for
    // example, tv_line3 is never looked up and tv_line2 is the id reported.
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView line3Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemStarCoinManageAddressBinding((ConstraintLayout) rootView, checkIcon, editText,
          line1Text, line2Text, line3Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
