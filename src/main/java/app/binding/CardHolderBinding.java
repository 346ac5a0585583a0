/*
 * Binds the card_holder layout: the inflate overloads create its view tree, and bind pulls five
 * children typed only as View out of it into final fields. The lookups run in the order cover,
 * line, summary1, time, title. A missing child stops binding with a NullPointerException that
 * names that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSummary1;

  @NonNull
  public final View viewTime;

  @NonNull
  public final View viewTitle;

  /**
   * Plain field assignment; nothing here checks the arguments, so direct callers must keep to the
   * non-null annotations themselves.
   */
  public CardHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View viewCover,
      @NonNull View viewLine, @NonNull View viewSummary1, @NonNull View viewTime,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.viewCover = viewCover;
    this.viewLine = viewLine;
    this.viewSummary1 = viewSummary1;
    this.viewTime = viewTime;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached through addView only when attachToParent is true;
   * passing true with a null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static CardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHolderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw below; the block cannot end
    // normally because it finishes with a return.
    missingId: {
      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_summary1;
      View viewSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary1 == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the card_holder root is a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new CardHolderBinding((ConstraintLayout) rootView, viewCover, viewLine, viewSummary1,
          viewTime, viewTitle);
    }
    // If view_time is absent, id still holds R.id.view_time here, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
