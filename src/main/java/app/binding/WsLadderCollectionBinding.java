/*
 * Binds a screen layout whose ConstraintLayout root holds an AlphaEffectButton, a
 * FragmentContainerView, a ViewPager2 and a RecyclerView. inflate builds the views and passes the
 * root to bind. bind looks up the four children by id in declaration order and throws a
 * NullPointerException naming the first absent one. The binding only stores references and sets no
 * listeners, adapters or fragments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * Binding
 */
public final class WsLadderCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Typed as ViewPager2, while rvLevels below is a RecyclerView.
   */
  @NonNull
  public final ViewPager2 rvCards;

  @NonNull
  public final RecyclerView rvLevels;

  public WsLadderCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView container,
      @NonNull ViewPager2 rvCards, @NonNull RecyclerView rvLevels) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.rvCards = rvCards;
    this.rvLevels = rvLevels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ws_ladder_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      // container comes from a different generated R class. id is set to that same constant, so a
      // missing container is reported under its own name.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, com.view.text.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      ViewPager2 rvCards = ViewBindings.findChildViewById(rootView, R.id.rv_cards);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rv_levels;
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, R.id.rv_levels);
      if (rvLevels == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. For example, if btn_back and container
      // are found but rv_cards is not, id is R.id.rv_cards when the block is left.
      return new WsLadderCollectionBinding((ConstraintLayout) rootView, btnBack, container, rvCards,
          rvLevels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
