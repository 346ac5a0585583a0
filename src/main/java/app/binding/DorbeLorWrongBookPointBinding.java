/*
 * Binds a point item whose root is a ConstraintLayout to final, typed references for its sixteen
 * required child views. These are plain views, a PressEffectButton, two ConstraintLayout Groups,
 * an ImageView, a SimpleOutlineLayout and four text views. inflate builds the view tree from the
 * layout and passes it to bind. bind finds each child by id in a fixed order and then builds the
 * binding through the constructor, which stores what it is given without checks. If any child is
 * absent, bind throws instead of returning, so callers can use every field without a null test.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorWrongBookPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backBottom;

  @NonNull
  public final View backMoreToLearn;

  @NonNull
  public final View backTop;

  @NonNull
  public final PressEffectButton btnGoToLearn;

  @NonNull
  public final View endMargin;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so toggling this one
   * shows or hides several views at once.
   */
  @NonNull
  public final Group groupMoreToLearn;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final View region;

  /**
   * Looked up under R.id.sol, not under an id matching this field's name, so renaming that id in
   * the layout breaks bind.
   */
  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final View startMargin;

  @NonNull
  public final View tagHasWrong;

  @NonNull
  public final TextView txtMoreToLearn;

  @NonNull
  public final TextView txtSortNo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTopic;

  /**
   * Takes the views as found and checks none of them; only bind verifies they exist.
   */
  public DorbeLorWrongBookPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backBottom, @NonNull View backMoreToLearn, @NonNull View backTop,
      @NonNull PressEffectButton btnGoToLearn, @NonNull View endMargin,
      @NonNull Group groupMoreToLearn, @NonNull Group groupNormal, @NonNull ImageView imgTop,
      @NonNull View region, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull View startMargin, @NonNull View tagHasWrong, @NonNull TextView txtMoreToLearn,
      @NonNull TextView txtSortNo, @NonNull TextView txtTitle, @NonNull TextView txtTopic) {
    this.rootView = rootView;
    this.backBottom = backBottom;
    this.backMoreToLearn = backMoreToLearn;
    this.backTop = backTop;
    this.btnGoToLearn = btnGoToLearn;
    this.endMargin = endMargin;
    this.groupMoreToLearn = groupMoreToLearn;
    this.groupNormal = groupNormal;
    this.imgTop = imgTop;
    this.region = region;
    this.simpleOutline = simpleOutline;
    this.startMargin = startMargin;
    this.tagHasWrong = tagHasWrong;
    this.txtMoreToLearn = txtMoreToLearn;
    this.txtSortNo = txtSortNo;
    this.txtTitle = txtTitle;
    this.txtTopic = txtTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorWrongBookPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout attributes get no parent to produce layout
    // params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorWrongBookPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so layout params come from the parent while
    // the view stays detached until addView below.
    View root = inflater.inflate(R.layout.item_teen_ladder_wrong_book_point, parent, false);
    // Calls parent.addView without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorWrongBookPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order; later views are not checked once one fails.
    missingId: {
      id = R.id.back_bottom;
      View backBottom = ViewBindings.findChildViewById(rootView, id);
      if (backBottom == null) {
        break missingId;
      }

      id = R.id.back_more_to_learn;
      View backMoreToLearn = ViewBindings.findChildViewById(rootView, id);
      if (backMoreToLearn == null) {
        break missingId;
      }

      id = R.id.back_top;
      View backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.btn_go_to_learn;
      // The generic lookup casts to PressEffectButton on assignment, so a view of another class
      // under this id throws ClassCastException rather than counting as missing.
      PressEffectButton btnGoToLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLearn == null) {
        break missingId;
      }

      id = R.id.end_margin;
      View endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.group_more_to_learn;
      // Groups are ConstraintLayout helper views, so they are found by id like any other child.
      Group groupMoreToLearn = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreToLearn == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.region;
      View region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.sol;
      // Assigned to the simpleOutline field although the id is sol.
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.start_margin;
      View startMargin = ViewBindings.findChildViewById(rootView, id);
      if (startMargin == null) {
        break missingId;
      }

      id = R.id.tag_has_wrong;
      View tagHasWrong = ViewBindings.findChildViewById(rootView, id);
      if (tagHasWrong == null) {
        break missingId;
      }

      id = R.id.txt_more_to_learn;
      TextView txtMoreToLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreToLearn == null) {
        break missingId;
      }

      id = R.id.txt_sortNo;
      TextView txtSortNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSortNo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_topic;
      TextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here; a layout with another root type fails with
      // ClassCastException only after all sixteen lookups succeed.
      return new DorbeLorWrongBookPointBinding((ConstraintLayout) rootView, backBottom,
          backMoreToLearn, backTop, btnGoToLearn, endMargin, groupMoreToLearn, groupNormal, imgTop,
          region, simpleOutline, startMargin, tagHasWrong, txtMoreToLearn, txtSortNo, txtTitle,
          txtTopic);
    }
    // getResourceName gives the qualified package:type/entry name of the missing id, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no binding is ever built with a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
