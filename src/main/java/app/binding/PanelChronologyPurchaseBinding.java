/*
 * Binds panel_chronology_purchase: a ConstraintLayout root with two plain Views, a RecyclerView
 * and three TextViews. The inflate overloads inflate the layout and call bind. bind resolves the
 * six children in a fixed order and either returns a binding holding them or throws for the first
 * absent id. All fields are final, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelChronologyPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * bottomMargin and close are typed as plain View. Callers get only View methods on them, and the
   * layout may use any view class for those ids.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtIntroduction;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the order bind passes them. bottomMargin and close share the View type, as
   * do the three TextViews, so swapping two of them would compile and bind the wrong views.
   */
  public PanelChronologyPurchaseBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomMargin, @NonNull View close, @NonNull RecyclerView recyclerview,
      @NonNull TextView txtBuy, @NonNull TextView txtIntroduction, @NonNull TextView txtTitle) {
    this.root = root;
    this.bottomMargin = bottomMargin;
    this.close = close;
    this.recyclerview = recyclerview;
    this.txtBuy = txtBuy;
    this.txtIntroduction = txtIntroduction;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelChronologyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelChronologyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_chronology_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelChronologyPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Suppose bottomMargin and close are found but recyclerview is not. Then id is
    // R.id.recyclerview at the break, the exception names that entry, and txt_buy,
    // txt_introduction and txt_title are never looked up.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_introduction;
      TextView txtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduction == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view message.
      return new PanelChronologyPurchaseBinding((ConstraintLayout) rootView, bottomMargin, close,
          recyclerview, txtBuy, txtIntroduction, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
