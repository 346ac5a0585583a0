/*
 * Gives typed access to the nine children of the item_redeem_password_input layout under a
 * ConstraintLayout root: an input field with a clear icon, a divider, two spacer views and four
 * texts. inflate builds the tree and passes it to bind, which checks the children in a fixed order
 * and throws, naming the first missing id. Ids are drawn from two R classes, but the lookup
 * compares only int values, so mixing them works as long as the values match the ids in the
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_redeem_password_input. The layout and most ids come from com.brimemex.dls.marble.R,
 * while the unqualified R in this file is com.folioreader.R.
 */
public final class ItemRedeemPasswordInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Typed as EditText so callers can read and edit the entered text directly.
   */
  @NonNull
  public final EditText editor;

  @NonNull
  public final ImageView imgClear;

  /**
   * space1 and space2 are plain Views looked up like any other child, so the layout must still
   * declare both ids.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView txtExplainTitle;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtRedeemNow;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes ten views in a fixed positional order; swapping two arguments of the same type compiles
   * but binds the wrong views.
   */
  public ItemRedeemPasswordInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText editor, @NonNull ImageView imgClear, @NonNull View space1,
      @NonNull View space2, @NonNull TextView txtExplainTitle, @NonNull TextView txtInstructions,
      @NonNull TextView txtRedeemNow, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.editor = editor;
    this.imgClear = imgClear;
    this.space1 = space1;
    this.space2 = space2;
    this.txtExplainTitle = txtExplainTitle;
    this.txtInstructions = txtInstructions;
    this.txtRedeemNow = txtRedeemNow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified explicitly because the unqualified R here would resolve against
    // a different package.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_redeem_password_input, parent,
        false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemPasswordInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The one id in bind taken from the unqualified R; it must equal the id the layout assigns
      // to the divider, or the lookup returns null and bind throws.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here on, every id is fully qualified to the app package.
      id = com.brimemex.dls.marble.R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_explain_title;
      TextView txtExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExplainTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_instructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_redeem_now;
      TextView txtRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemNow == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new ItemRedeemPasswordInputBinding((ConstraintLayout) rootView, divider, editor,
          imgClear, space1, space2, txtExplainTitle, txtInstructions, txtRedeemNow, txtTitle);
    }
    // getResourceName resolves the int against the root's Resources, so the reported name is
    // whatever those resources hold for that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
