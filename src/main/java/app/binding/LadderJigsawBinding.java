/*
 * Binds activity_ws_ladder_my_jigsaw to a back button, a FragmentContainerView, a ViewPager2 and a
 * RecyclerView. inflate builds the tree from that layout, and bind resolves each child in that
 * order. bind returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderJigsawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ViewPager2 rvCards;

  @NonNull
  public final RecyclerView rvGrade;

  /**
   * Stores the four children and the root exactly as given.
   */
  public LadderJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView container,
      @NonNull ViewPager2 rvCards, @NonNull RecyclerView rvGrade) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.rvCards = rvCards;
    this.rvGrade = rvGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation and is added to only when attachToParent
   * is true, which then requires it to be non-null.
   */
  @NonNull
  public static LadderJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ws_ladder_my_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderJigsawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is checked first, so a layout lacking it reports btn_back even if other
      // ids are missing too.
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Read from a different R class than the other ids; the lookup finds the container only if
      // that constant matches the id in this layout.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      ViewPager2 rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root of another class makes the cast throw.
      return new LadderJigsawBinding((ConstraintLayout) rootView, btnBack, container, rvCards,
          rvGrade);
    }
    // id holds whichever of the four ids failed first, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
