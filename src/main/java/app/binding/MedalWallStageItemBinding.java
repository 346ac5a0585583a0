/*
 * Gives typed access to the item_individual_medal_wall_stage layout. It holds a ConstraintLayout
 * root, three parallel sets of views suffixed 0, 1 and 2 (top and bottom cover, image, item,
 * plate, active-time text and title text), one table view and one stage text. The inflate
 * overloads create the tree and pass it to bind, which resolves all twenty-three ids in a fixed
 * order. The object is built only if every lookup succeeds; the first missing id ends binding with
 * a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MedalWallStageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The cover, item, plate and table fields are typed as plain View, so bind accepts any view type
   * for those ids and callers get only View methods on them.
   */
  @NonNull
  public final View coverBottom0;

  @NonNull
  public final View coverBottom1;

  @NonNull
  public final View coverBottom2;

  @NonNull
  public final View coverTop0;

  @NonNull
  public final View coverTop1;

  @NonNull
  public final View coverTop2;

  /**
   * img0 to img2 line up with the 0 to 2 slots of the other sets; the index suffix is the only
   * thing tying them together, since no array groups them.
   */
  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final View item0;

  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View plate0;

  @NonNull
  public final View plate1;

  @NonNull
  public final View plate2;

  @NonNull
  public final View table;

  @NonNull
  public final TextView txtActiveTime0;

  @NonNull
  public final TextView txtActiveTime1;

  @NonNull
  public final TextView txtActiveTime2;

  @NonNull
  public final TextView txtStage;

  @NonNull
  public final TextView txtTitle0;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Takes the twenty-three children after rootView in the same order as the fields; swapping two
   * arguments of the same type would still compile and mix slots.
   */
  public MedalWallStageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverBottom0, @NonNull View coverBottom1, @NonNull View coverBottom2,
      @NonNull View coverTop0, @NonNull View coverTop1, @NonNull View coverTop2,
      @NonNull ImageView img0, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull View item0, @NonNull View item1, @NonNull View item2, @NonNull View plate0,
      @NonNull View plate1, @NonNull View plate2, @NonNull View table,
      @NonNull TextView txtActiveTime0, @NonNull TextView txtActiveTime1,
      @NonNull TextView txtActiveTime2, @NonNull TextView txtStage, @NonNull TextView txtTitle0,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.coverBottom0 = coverBottom0;
    this.coverBottom1 = coverBottom1;
    this.coverBottom2 = coverBottom2;
    this.coverTop0 = coverTop0;
    this.coverTop1 = coverTop1;
    this.coverTop2 = coverTop2;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.plate0 = plate0;
    this.plate1 = plate1;
    this.plate2 = plate2;
    this.table = table;
    this.txtActiveTime0 = txtActiveTime0;
    this.txtActiveTime1 = txtActiveTime1;
    this.txtActiveTime2 = txtActiveTime2;
    this.txtStage = txtStage;
    this.txtTitle0 = txtTitle0;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalWallStageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalWallStageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent only supplies LayoutParams here,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_individual_medal_wall_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalWallStageItemBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labelled block for the error message.
    int id;
    // Any break leaves the block without reaching the return, so control reaches the throw only
    // after a failed lookup.
    missingId: {
      // Lookups run through the views by kind, then by index: covers, images, items, plates,
      // table, then texts. If img1 and txt_stage were both absent, the message would name img1,
      // since it is checked first.
      id = R.id.coverBottom0;
      View coverBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (coverBottom0 == null) {
        break missingId;
      }

      id = R.id.coverBottom1;
      View coverBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (coverBottom1 == null) {
        break missingId;
      }

      id = R.id.coverBottom2;
      View coverBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (coverBottom2 == null) {
        break missingId;
      }

      id = R.id.coverTop0;
      View coverTop0 = ViewBindings.findChildViewById(rootView, id);
      if (coverTop0 == null) {
        break missingId;
      }

      id = R.id.coverTop1;
      View coverTop1 = ViewBindings.findChildViewById(rootView, id);
      if (coverTop1 == null) {
        break missingId;
      }

      id = R.id.coverTop2;
      View coverTop2 = ViewBindings.findChildViewById(rootView, id);
      if (coverTop2 == null) {
        break missingId;
      }

      // For the ImageView and TextView lookups, an id that resolves to a view of another type
      // throws ClassCastException rather than taking the null path.
      id = R.id.img0;
      ImageView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.item0;
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.plate0;
      View plate0 = ViewBindings.findChildViewById(rootView, id);
      if (plate0 == null) {
        break missingId;
      }

      id = R.id.plate1;
      View plate1 = ViewBindings.findChildViewById(rootView, id);
      if (plate1 == null) {
        break missingId;
      }

      id = R.id.plate2;
      View plate2 = ViewBindings.findChildViewById(rootView, id);
      if (plate2 == null) {
        break missingId;
      }

      // table is the only unindexed View here, and it is required like all the others.
      id = R.id.table;
      View table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.txt_activeTime0;
      TextView txtActiveTime0 = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveTime0 == null) {
        break missingId;
      }

      id = R.id.txt_activeTime1;
      TextView txtActiveTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveTime1 == null) {
        break missingId;
      }

      id = R.id.txt_activeTime2;
      TextView txtActiveTime2 = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveTime2 == null) {
        break missingId;
      }

      id = R.id.txt_stage;
      TextView txtStage = ViewBindings.findChildViewById(rootView, id);
      if (txtStage == null) {
        break missingId;
      }

      id = R.id.txt_title0;
      TextView txtTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle0 == null) {
        break missingId;
      }

      id = R.id.txt_title1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MedalWallStageItemBinding((ConstraintLayout) rootView, coverBottom0, coverBottom1,
          coverBottom2, coverTop0, coverTop1, coverTop2, img0, img1, img2, item0, item1, item2,
          plate0, plate1, plate2, table, txtActiveTime0, txtActiveTime1, txtActiveTime2, txtStage,
          txtTitle0, txtTitle1, txtTitle2);
    }
    // Turns the remembered id into its package:type/entry name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
