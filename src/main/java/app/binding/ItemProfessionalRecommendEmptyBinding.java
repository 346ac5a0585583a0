/*
 * Binds the item_professional_recommend_empty layout, a FrameLayout root holding one title text
 * view. The imported R is com.folioreader.R, so the layout reference spells out the app's R in
 * full while the title id resolves through the imported class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.folioreader.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfessionalRecommendEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView title;

  public ItemProfessionalRecommendEmptyBinding(@NonNull FrameLayout root,
      @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfessionalRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemProfessionalRecommendEmptyBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true, the explicit addView attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_professional_recommend_empty,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemProfessionalRecommendEmptyBinding.bind(root);
  }

  @NonNull
  public static ItemProfessionalRecommendEmptyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If tv_title is absent, id keeps this value and the thrown message names it.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemProfessionalRecommendEmptyBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
