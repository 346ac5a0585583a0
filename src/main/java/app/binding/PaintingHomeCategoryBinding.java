/*
 * Binds the painting home category item, rooted in a CardView, to an ImageView background and two
 * TextViews for a name and a painting count. inflate builds the layout and passes its root to
 * bind. bind finds the three children by id, and if any is absent it throws, naming the first
 * absent one, instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingHomeCategoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final ImageView rivCategoryListRecommendBackground;

  @NonNull
  public final TextView txtCategoryListRecommendName;

  @NonNull
  public final TextView txtCategoryListRecommendPaintingNum;

  public PaintingHomeCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView rivCategoryListRecommendBackground,
      @NonNull TextView txtCategoryListRecommendName,
      @NonNull TextView txtCategoryListRecommendPaintingNum) {
    this.rootView = rootView;
    this.rivCategoryListRecommendBackground = rivCategoryListRecommendBackground;
    this.txtCategoryListRecommendName = txtCategoryListRecommendName;
    this.txtCategoryListRecommendPaintingNum = txtCategoryListRecommendPaintingNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_painting_home_category, parent, false);
    if (attachToParent) {
      // Done by hand because the inflater was told not to attach. parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.riv_categoryList_recommend_background;
      // findChildViewById returns null rather than throwing when the id is absent. That is what
      // lets each check below break to the shared error path.
      ImageView rivCategoryListRecommendBackground = ViewBindings.findChildViewById(rootView, id);
      if (rivCategoryListRecommendBackground == null) {
        break missingId;
      }

      id = R.id.txt_categoryList_recommend_name;
      TextView txtCategoryListRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryListRecommendName == null) {
        break missingId;
      }

      id = R.id.txt_categoryList_recommend_paintingNum;
      TextView txtCategoryListRecommendPaintingNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryListRecommendPaintingNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The CardView cast throws ClassCastException
      // if the layout root is another type.
      return new PaintingHomeCategoryBinding((CardView) rootView, rivCategoryListRecommendBackground,
          txtCategoryListRecommendName, txtCategoryListRecommendPaintingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
