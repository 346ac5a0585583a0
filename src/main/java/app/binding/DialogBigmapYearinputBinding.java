/*
 * Gives typed access to the views of the year-input dialog layout: the FrameLayout root, an era
 * switcher with two labels, a year EditText and a confirm label. Both inflate overloads end in
 * bind, which looks up each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find. The root is stored twice, as root and as rootFrame, because the
 * same cast view fills both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DialogBigmapYearinputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adbcSwitcher;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final CardView switcher;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBc;

  @NonNull
  public final TextView tvConfirm;

  public DialogBigmapYearinputBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout adbcSwitcher, @NonNull FrameLayout rootFrame, @NonNull EditText etYear,
      @NonNull CardView switcher, @NonNull TextView tvAd, @NonNull TextView tvBc,
      @NonNull TextView tvConfirm) {
    this.root = root;
    this.adbcSwitcher = adbcSwitcher;
    this.rootFrame = rootFrame;
    this.etYear = etYear;
    this.switcher = switcher;
    this.tvAd = tvAd;
    this.tvBc = tvBc;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DialogBigmapYearinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigmapYearinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent,
    // which bind needs. Passing parent still lets the inflater build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.dialog_bigmap_yearinput, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigmapYearinputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that was not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.adbcSwitcher;
      FrameLayout adbcSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (adbcSwitcher == null) {
        break missingId;
      }

      // rootFrame is the root view itself, not a looked-up child; if the root is not a
      // FrameLayout, this cast throws ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.switcher;
      CardView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_AD;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_BC;
      TextView tvBc = ViewBindings.findChildViewById(rootView, id);
      if (tvBc == null) {
        break missingId;
      }

      // This ID comes from the com.folioreader R class, not from the app's own R.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogBigmapYearinputBinding((FrameLayout) rootView, adbcSwitcher, rootFrame,
          etYear, switcher, tvAd, tvBc, tvConfirm);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
