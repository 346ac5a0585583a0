package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * References to the views of item_relationmap_card. The LinearLayout root and the inner
 * llRelationmapCard are held in separate fields.
 */
public final class ItemRelationmapCardBinding implements w7.b_2 {
  @d.o0_2
  public final LinearLayout rootView;

  @d.o0_2
  public final ImageView imgRelationmapCard;

  @d.o0_2
  public final LinearLayout llRelationmapCard;

  @d.o0_2
  public final TextView txtRelationmapCard;

  public ItemRelationmapCardBinding(@d.o0_2 LinearLayout rootView,
      @d.o0_2 ImageView imgRelationmapCard, @d.o0_2 LinearLayout llRelationmapCard,
      @d.o0_2 TextView txtRelationmapCard) {
    this.rootView = rootView;
    this.imgRelationmapCard = imgRelationmapCard;
    this.llRelationmapCard = llRelationmapCard;
    this.txtRelationmapCard = txtRelationmapCard;
  }

  @Override
  @d.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent.
   */
  @d.o0_2
  public static ItemRelationmapCardBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemRelationmapCardBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationmap_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemRelationmapCardBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Stops at the first missing view. id still holds its value for the error message.
    missingId: {
      id = R.id.img_relationmap_card;
      ImageView imgRelationmapCard = w7.c_2.a(rootView, id);
      if (imgRelationmapCard == null) {
        break missingId;
      }

      // Looked up by ID like the other children, so it is required in the layout.
      id = R.id.ll_relationmap_card;
      LinearLayout llRelationmapCard = w7.c_2.a(rootView, id);
      if (llRelationmapCard == null) {
        break missingId;
      }

      id = R.id.txt_relationmap_card;
      TextView txtRelationmapCard = w7.c_2.a(rootView, id);
      if (txtRelationmapCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error.
      return new ItemRelationmapCardBinding((LinearLayout) rootView, imgRelationmapCard,
          llRelationmapCard, txtRelationmapCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
