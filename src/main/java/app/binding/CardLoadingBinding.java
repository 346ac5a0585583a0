/*
 * Binds the ah_card_loading2 layout, with a ConstraintLayout root, to eleven children: ten held as
 * plain View and one, view5, held as ConstraintLayout. inflate builds the tree from that layout
 * and hands the root to bind. bind resolves the eleven ids in the order the fields are declared
 * and stops at the first one that cannot be found. If every id resolves, bind builds the binding
 * and getRoot returns the same root it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View child1;

  @NonNull
  public final View child2;

  @NonNull
  public final View child3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * view5 is the only child typed as ConstraintLayout. If the layout gives that id a different
   * class, bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * The constructor does no checks of its own. bind only reaches this call after every lookup has
   * returned non-null.
   */
  public CardLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View child1,
      @NonNull View child2, @NonNull View child3, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull ConstraintLayout view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.child1 = child1;
    this.child2 = child2;
    this.child3 = child3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the file are not turned into layout
    // params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ah_card_loading2, parent, false);
    // The inflater was told not to attach the root, so it is attached here. A true flag with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A null result breaks out of this block with id still
    // naming that view, and the lines after the block turn it into the error message.
    missingId: {
      id = R.id.child1;
      View child1 = ViewBindings.findChildViewById(rootView, id);
      if (child1 == null) {
        break missingId;
      }

      id = R.id.child2;
      View child2 = ViewBindings.findChildViewById(rootView, id);
      if (child2 == null) {
        break missingId;
      }

      id = R.id.child3;
      View child3 = ViewBindings.findChildViewById(rootView, id);
      if (child3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      // findChildViewById is generic, so the declared type of the local sets the class the view is
      // expected to be. A view of another class surfaces as ClassCastException, not as a null.
      ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new CardLoadingBinding((ConstraintLayout) rootView, child1, child2, child3, view1,
          view2, view3, view4, view5, view6, view7, view8);
    }
    // The label and this local are both called missingId; Java keeps labels and variables in
    // separate namespaces, so the names do not clash. The message ends with the resource name of
    // the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
