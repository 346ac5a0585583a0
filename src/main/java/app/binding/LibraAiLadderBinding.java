/*
 * Holds direct references to the views of the libra ladder layout: a submit button, three
 * guideline views, the libra bottom, pole and both plates, four weight images on each plate and on
 * the table, and two side labels. Unlike the other bindings here, it has no inflate overload
 * without a parent, and the parent itself becomes the binding's root. bind checks all twenty-three
 * children by id in declaration order and throws on the first one that is absent, so a returned
 * binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LibraAiLadderBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts it. It is whatever view is passed to bind, which
   * for inflate is the caller's parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The three guidelines are kept as plain View, so the lookups accept whatever view class carries
   * those ids.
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
  public final ImageView imgLibraPlateLeft;

  @NonNull
  public final ImageView imgLibraPlateRight;

  @NonNull
  public final ImageView imgLibraPole;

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

  @NonNull
  public final TextView txtLibraLeft;

  @NonNull
  public final TextView txtLibraRight;

  /**
   * Stores the references exactly as given, with no checks of its own; the non-null guarantee
   * comes from bind, which only calls this after every lookup succeeds.
   */
  public LibraAiLadderBinding(@NonNull View rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull View guideline, @NonNull View guideline1, @NonNull View guideline2,
      @NonNull ImageView imgLibraBottom, @NonNull ImageView imgLibraPlateLeft,
      @NonNull ImageView imgLibraPlateRight, @NonNull ImageView imgLibraPole,
      @NonNull ImageView imgPlateLeftWeight1, @NonNull ImageView imgPlateLeftWeight2,
      @NonNull ImageView imgPlateLeftWeight3, @NonNull ImageView imgPlateLeftWeight4,
      @NonNull ImageView imgPlateRightWeight1, @NonNull ImageView imgPlateRightWeight2,
      @NonNull ImageView imgPlateRightWeight3, @NonNull ImageView imgPlateRightWeight4,
      @NonNull ImageView imgTable, @NonNull ImageView imgTableWeight1,
      @NonNull ImageView imgTableWeight2, @NonNull ImageView imgTableWeight3,
      @NonNull ImageView imgTableWeight4, @NonNull TextView txtLibraLeft,
      @NonNull TextView txtLibraRight) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgLibraBottom = imgLibraBottom;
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated content to parent because parent
   * is non-null. The binding is then built from parent, so getRoot returns the caller's container
   * rather than a newly created view.
   */
  @NonNull
  public static LibraAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This explicit check turns a null parent into a
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not used. With a non-null root the inflater returns that same root, and
    // bind(parent) below reaches the new children through it.
    inflater.inflate(R.layout.view_libra_view_ai_ladder, parent);
    return bind(parent);
  }

  /**
   * Accepts any view, including one that also holds unrelated children; it only requires that each
   * of the twenty-three ids resolves below rootView. Lookups run in declaration order, so the
   * reported id is the earliest missing one in that order, not necessarily the only one.
   */
  @NonNull
  public static LibraAiLadderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is reassigned before every lookup, and breaking out of this labeled block jumps straight
    // to the error path with id still naming the view that failed. Example: if only
    // img_table_weight3 is missing, the first nineteen lookups pass, id ends as
    // R.id.img_table_weight3, and the two text views are never looked up.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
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

      // Plate weights are checked left 1 to 4, then right 1 to 4, and the table weights come after
      // the table image. This order decides which id is reported when several are missing.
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

      // Reached only when all twenty-three lookups returned non-null. rootView is passed uncast,
      // so this step works for any root view type.
      return new LibraAiLadderBinding(rootView, btnSubmit, guideline, guideline1, guideline2,
          imgLibraBottom, imgLibraPlateLeft, imgLibraPlateRight, imgLibraPole, imgPlateLeftWeight1,
          imgPlateLeftWeight2, imgPlateLeftWeight3, imgPlateLeftWeight4, imgPlateRightWeight1,
          imgPlateRightWeight2, imgPlateRightWeight3, imgPlateRightWeight4, imgTable,
          imgTableWeight1, imgTableWeight2, imgTableWeight3, imgTableWeight4, txtLibraLeft,
          txtLibraRight);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
