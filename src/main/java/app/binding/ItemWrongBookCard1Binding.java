/*
 * Binds the item_wrong_book_card1 layout, whose root is a CardView holding three images, a notes
 * list, a constraint container, four text views and a mask view. Callers either inflate a new tree
 * or hand an existing root to bind. bind resolves ten ids in a fixed order. It either returns a
 * binding with every field non-null or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

@SuppressWarnings("all")
public final class ItemWrongBookCard1Binding implements ViewBinding {
  /**
   * The root type is CardView, so both getRoot and the cast in bind depend on the layout's
   * outermost element being a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final ConstraintLayout tvBgLeftTop;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongQuestion;

  @NonNull
  public final View vMask;

  /**
   * Assigns the views exactly as passed; only bind checks that each is present before calling
   * this.
   */
  public ItemWrongBookCard1Binding(@NonNull CardView rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivRobot, @NonNull RecyclerView rvNotes,
      @NonNull ConstraintLayout tvBgLeftTop, @NonNull TextView tvLabel, @NonNull TextView tvLevel,
      @NonNull TextView tvTitle, @NonNull TextView tvWrongQuestion, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRobot = ivRobot;
    this.rvNotes = rvNotes;
    this.tvBgLeftTop = tvBgLeftTop;
    this.tvLabel = tvLabel;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvWrongQuestion = tvWrongQuestion;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongBookCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongBookCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the inflated card as the value
    // handed to bind.
    View root = inflater.inflate(R.layout.item_wrong_book_card1, parent, false);
    // parent.addView is called directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongBookCard1Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order of the fields, and each sets id first. If iv_left, iv_right and
    // iv_robot are found but rv_notes is not, the break leaves id at R.id.rv_notes.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tv_bg_left_top;
      // The found view is cast to ConstraintLayout on assignment, so a different view type under
      // this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout tvBgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBgLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // This id comes from a library R class rather than the app's own, so the layout's title view
      // must carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question;
      TextView tvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestion == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; argument order must match the constructor's
      // parameters.
      return new ItemWrongBookCard1Binding((CardView) rootView, ivLeft, ivRight, ivRobot, rvNotes,
          tvBgLeftTop, tvLabel, tvLevel, tvTitle, tvWrongQuestion, vMask);
    }
    // Reached only through a break; getResourceName renders the failed id as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
