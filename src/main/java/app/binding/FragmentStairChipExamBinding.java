/*
 * Binds the fragment_stair_chip_exam layout: a ConstraintLayout root holding a ViewPager2 with
 * surrounding image, text and plain views. Creation goes through inflate, which passes the root to
 * bind. bind checks each required child by id in a fixed order and throws with the resource name
 * of the first missing one. The root is exposed twice, as rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStairChipExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreQuestion;

  /**
   * Same object as rootView; bind casts the root instead of looking it up, because the child
   * search does not return the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vNext;

  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final ViewPager2 vpQuestion;

  /**
   * Stores the views as given, with no checks; only bind guarantees they were all found in one
   * tree.
   */
  public FragmentStairChipExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPreQuestion, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCounter, @NonNull TextView tvNext, @NonNull View vBottom,
      @NonNull View vNext, @NonNull View viewBtnLine, @NonNull ViewPager2 vpQuestion) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPreQuestion = ivPreQuestion;
    this.rootLayout = rootLayout;
    this.tvCounter = tvCounter;
    this.tvNext = tvNext;
    this.vBottom = vBottom;
    this.vNext = vNext;
    this.viewBtnLine = viewBtnLine;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStairChipExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStairChipExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; the parent, when non-null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_stair_chip_exam, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStairChipExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // if both iv_next and tv_counter are absent, the message names iv_next.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre_question;
      ImageView ivPreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPreQuestion == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even if later children are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.view_btn_line;
      View viewBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLine == null) {
        break missingId;
      }

      id = R.id.vp_question;
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root is cast again to fill
      // rootView.
      return new FragmentStairChipExamBinding((ConstraintLayout) rootView, ivNext, ivPreQuestion,
          rootLayout, tvCounter, tvNext, vBottom, vNext, viewBtnLine, vpQuestion);
    }
    // Reached only through a break; getResourceName yields the package:type/entry name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
