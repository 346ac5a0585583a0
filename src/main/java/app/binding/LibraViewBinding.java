/*
 * Binds the view_libra_view layout to a holder of twenty-six named child views plus a root. Unlike
 * a binding that creates its own root, inflate takes a required parent, inflates the layout
 * directly into it and then binds the parent itself, so root is the caller's container. bind
 * checks each id in a fixed order and stops at the first absent view, reporting it by resource
 * name. Only when every lookup succeeds is the constructor called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; after inflate it is the parent that was
   * passed in, so getRoot returns that container.
   */
  @NonNull
  public final View root;

  /**
   * Held as PressEffectButton, so the view found under btn_submit must be that class or a
   * subclass; the generic result of findChildViewById is cast at the assignment in bind, and a
   * different type fails there with ClassCastException.
   */
  @NonNull
  public final PressEffectButton btnSubmit;

  /**
   * The three guideline views are only looked up and stored as View, so any view type with those
   * ids satisfies the binding.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline1;

  @NonNull
  public final View guideline2;

  @NonNull
  public final ImageView imgLibraBottom;

  @NonNull
  public final ImageView imgLibraCircle;

  @NonNull
  public final ImageView imgLibraIcon;

  @NonNull
  public final ImageView imgLibraPlateLeft;

  @NonNull
  public final ImageView imgLibraPlateRight;

  @NonNull
  public final ImageView imgLibraPole;

  /**
   * The left plate, right plate and table each have four weight images numbered 1 to 4, each
   * matched to its own id, and all twelve must be present for bind to succeed.
   */
  @NonNull
  public final ImageView imgPlateLeftWeight1;

  @NonNull
  public final ImageView imgPlateLeftWeight2;

  @NonNull
  public final ImageView imgPlateLeftWeight3;

  @NonNull
  public final ImageView imgPlateLeftWeight4;

  @NonNull
  public final ImageView imgPlateRightWeight1;

  @NonNull
  public final ImageView imgPlateRightWeight2;

  @NonNull
  public final ImageView imgPlateRightWeight3;

  @NonNull
  public final ImageView imgPlateRightWeight4;

  @NonNull
  public final ImageView imgTable;

  @NonNull
  public final ImageView imgTableWeight1;

  @NonNull
  public final ImageView imgTableWeight2;

  @NonNull
  public final ImageView imgTableWeight3;

  @NonNull
  public final ImageView imgTableWeight4;

  /**
   * The two text views are the only TextView fields; bind requires both, left before right.
   */
  @NonNull
  public final TextView txtLibraLeft;

  @NonNull
  public final TextView txtLibraRight;

  /**
   * Stored as plain View; its id is the last one bind checks.
   */
  @NonNull
  public final View view;

  public LibraViewBinding(@NonNull View root, @NonNull PressEffectButton btnSubmit,
      @NonNull View guideline, @NonNull View guideline1, @NonNull View guideline2,
      @NonNull ImageView imgLibraBottom, @NonNull ImageView imgLibraCircle,
      @NonNull ImageView imgLibraIcon, @NonNull ImageView imgLibraPlateLeft,
      @NonNull ImageView imgLibraPlateRight, @NonNull ImageView imgLibraPole,
      @NonNull ImageView imgPlateLeftWeight1, @NonNull ImageView imgPlateLeftWeight2,
      @NonNull ImageView imgPlateLeftWeight3, @NonNull ImageView imgPlateLeftWeight4,
      @NonNull ImageView imgPlateRightWeight1, @NonNull ImageView imgPlateRightWeight2,
      @NonNull ImageView imgPlateRightWeight3, @NonNull ImageView imgPlateRightWeight4,
      @NonNull ImageView imgTable, @NonNull ImageView imgTableWeight1,
      @NonNull ImageView imgTableWeight2, @NonNull ImageView imgTableWeight3,
      @NonNull ImageView imgTableWeight4, @NonNull TextView txtLibraLeft,
      @NonNull TextView txtLibraRight, @NonNull View view) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgLibraBottom = imgLibraBottom;
    this.imgLibraCircle = imgLibraCircle;
    this.imgLibraIcon = imgLibraIcon;
    this.imgLibraPlateLeft = imgLibraPlateLeft;
    this.imgLibraPlateRight = imgLibraPlateRight;
    this.imgLibraPole = imgLibraPole;
    this.imgPlateLeftWeight1 = imgPlateLeftWeight1;
    this.imgPlateLeftWeight2 = imgPlateLeftWeight2;
    this.imgPlateLeftWeight3 = imgPlateLeftWeight3;
    this.imgPlateLeftWeight4 = imgPlateLeftWeight4;
    this.imgPlateRightWeight1 = imgPlateRightWeight1;
    this.imgPlateRightWeight2 = imgPlateRightWeight2;
    this.imgPlateRightWeight3 = imgPlateRightWeight3;
    this.imgPlateRightWeight4 = imgPlateRightWeight4;
    this.imgTable = imgTable;
    this.imgTableWeight1 = imgTableWeight1;
    this.imgTableWeight2 = imgTableWeight2;
    this.imgTableWeight3 = imgTableWeight3;
    this.imgTableWeight4 = imgTableWeight4;
    this.txtLibraLeft = txtLibraLeft;
    this.txtLibraRight = txtLibraRight;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LibraViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this explicit check fails fast with the
    // parameter name instead of failing later inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null;
    // the returned view is ignored and the lookups run against parent, which must therefore
    // contain every required id after this call.
    inflater.inflate(R.layout.view_libra_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LibraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run top to bottom in the same order as the constructor parameters; the first null
      // breaks out of the labeled block with id still holding that view's id.
      id = R.id.btn_submit;
      PressEffectButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      View guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_libra_bottom;
      ImageView imgLibraBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraBottom == null) {
        break missingId;
      }

      id = R.id.img_libra_circle;
      ImageView imgLibraCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraCircle == null) {
        break missingId;
      }

      id = R.id.img_libra_icon;
      ImageView imgLibraIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraIcon == null) {
        break missingId;
      }

      id = R.id.img_libra_plate_left;
      ImageView imgLibraPlateLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraPlateLeft == null) {
        break missingId;
      }

      id = R.id.img_libra_plate_right;
      ImageView imgLibraPlateRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraPlateRight == null) {
        break missingId;
      }

      id = R.id.img_libra_pole;
      ImageView imgLibraPole = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraPole == null) {
        break missingId;
      }

      // Example: if img_plate_left_weight1 is missing, id equals R.id.img_plate_left_weight1 at
      // the break, the remaining fifteen lookups are skipped, and the message ends with that
      // resource's name.
      id = R.id.img_plate_left_weight1;
      ImageView imgPlateLeftWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateLeftWeight1 == null) {
        break missingId;
      }

      id = R.id.img_plate_left_weight2;
      ImageView imgPlateLeftWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateLeftWeight2 == null) {
        break missingId;
      }

      id = R.id.img_plate_left_weight3;
      ImageView imgPlateLeftWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateLeftWeight3 == null) {
        break missingId;
      }

      id = R.id.img_plate_left_weight4;
      ImageView imgPlateLeftWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateLeftWeight4 == null) {
        break missingId;
      }

      id = R.id.img_plate_right_weight1;
      ImageView imgPlateRightWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateRightWeight1 == null) {
        break missingId;
      }

      id = R.id.img_plate_right_weight2;
      ImageView imgPlateRightWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateRightWeight2 == null) {
        break missingId;
      }

      id = R.id.img_plate_right_weight3;
      ImageView imgPlateRightWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateRightWeight3 == null) {
        break missingId;
      }

      id = R.id.img_plate_right_weight4;
      ImageView imgPlateRightWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlateRightWeight4 == null) {
        break missingId;
      }

      id = R.id.img_table;
      ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
      if (imgTable == null) {
        break missingId;
      }

      id = R.id.img_table_weight1;
      ImageView imgTableWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTableWeight1 == null) {
        break missingId;
      }

      id = R.id.img_table_weight2;
      ImageView imgTableWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTableWeight2 == null) {
        break missingId;
      }

      id = R.id.img_table_weight3;
      ImageView imgTableWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTableWeight3 == null) {
        break missingId;
      }

      id = R.id.img_table_weight4;
      ImageView imgTableWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTableWeight4 == null) {
        break missingId;
      }

      id = R.id.txt_libra_left;
      TextView txtLibraLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLibraLeft == null) {
        break missingId;
      }

      id = R.id.txt_libra_right;
      TextView txtLibraRight = ViewBindings.findChildViewById(rootView, id);
      if (txtLibraRight == null) {
        break missingId;
      }

      // This last lookup uses an id from com.folioreader.R rather than the app's R class; it
      // passes only if a view carrying that id is found beneath rootView.
      id = com.folioreader.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null, so every field of the new
      // binding is set; rootView is passed uncast because root is typed as View.
      return new LibraViewBinding(rootView, btnSubmit, guideline, guideline1, guideline2,
          imgLibraBottom, imgLibraCircle, imgLibraIcon, imgLibraPlateLeft, imgLibraPlateRight,
          imgLibraPole, imgPlateLeftWeight1, imgPlateLeftWeight2, imgPlateLeftWeight3,
          imgPlateLeftWeight4, imgPlateRightWeight1, imgPlateRightWeight2, imgPlateRightWeight3,
          imgPlateRightWeight4, imgTable, imgTableWeight1, imgTableWeight2, imgTableWeight3,
          imgTableWeight4, txtLibraLeft, txtLibraRight, view);
    }
    // getResourceName turns the failing id into a package:type/entry string; it throws
    // Resources.NotFoundException if the id has no resource name, in place of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
