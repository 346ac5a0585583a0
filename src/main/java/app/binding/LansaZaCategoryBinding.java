/*
 * Binds the category screen: inflate builds activity_lansaza_category and hands its root to bind.
 * bind looks up two category lists and the top bar in that order and returns the binding, or
 * throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Typed view handles for activity_lansaza_category. Every field is set once in the
 * constructor and is never null after bind returns.
 */
public final class LansaZaCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList1;

  @NonNull
  public final RecyclerView categoryList2;

  @NonNull
  public final TopbarLayout topbar;

  public LansaZaCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList1, @NonNull RecyclerView categoryList2,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.categoryList1 = categoryList1;
    this.categoryList2 = categoryList2;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LansaZaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LansaZaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching afterwards means the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_lansaza_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LansaZaCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_category_h1;
      // The two lists are told apart only by id, so swapping the rv_category_h1 and rv_category_h2
      // lookups would still compile and quietly exchange the two fields.
      RecyclerView categoryList1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryList1 == null) {
        break missingId;
      }

      id = R.id.rv_category_h2;
      RecyclerView categoryList2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryList2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all three
      // lookups have succeeded.
      return new LansaZaCategoryBinding((LinearLayout) rootView, categoryList1, categoryList2,
          topbar);
    }
    // Reached only through a break, so id holds the first child that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
