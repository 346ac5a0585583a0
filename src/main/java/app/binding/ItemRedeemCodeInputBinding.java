/*
 * Inflates item_redeem_code_input and binds its divider, EditText, clear icon, two spacers and
 * four text views to final fields. inflate delegates to bind. bind stops at the first missing id
 * and throws, so a constructed binding holds nine non-null views plus the root ConstraintLayout.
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
 * Binding for item_redeem_code_input. In this file the bare R is com.folioreader.R, so the layout
 * and every id except divider are qualified with com.brimemex.dls.marble.R.
 */
public final class ItemRedeemCodeInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editor;

  @NonNull
  public final ImageView imgClear;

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

  public ItemRedeemCodeInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static ItemRedeemCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified because the bare R in this file resolves to another
    // package.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_redeem_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemCodeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id uses the bare R, so it is matched by the int value that R declares for
      // divider.
      id = R.id.divider;
      // The divider and both spacers are kept as plain View with no cast, so any view type under
      // these ids is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each remaining id is qualified with the app's R. Dropping the qualifier would switch to
      // the other R class and could match a different view or none.
      id = com.brimemex.dls.marble.R.id.editor;
      EditText editor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_clear;
      ImageView imgClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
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
      TextView txtExplainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExplainTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_instructions;
      TextView txtInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_redeem_now;
      TextView txtRedeemNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemNow == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Several arguments share the types View or TextView. Their order must follow the
      // constructor exactly, or the fields silently swap views.
      return new ItemRedeemCodeInputBinding((ConstraintLayout) rootView, divider, editor, imgClear,
          space1, space2, txtExplainTitle, txtInstructions, txtRedeemNow, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
