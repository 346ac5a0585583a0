/*
 * Binds a layout with a ConstraintLayout root holding one image and three text views. Both inflate
 * overloads create the tree and pass it to bind, which finds the four children in field order. All
 * must be found for the binding to be built; the first one missing stops the search with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout fragment_test_error to fragment_test_error.xml
 */
public final class TestErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCry;

  @NonNull
  public final TextView tvPointComplete;

  @NonNull
  public final TextView tvStarTips;

  @NonNull
  public final TextView tvTips;

  public TestErrorBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCry,
      @NonNull TextView tvPointComplete, @NonNull TextView tvStarTips, @NonNull TextView tvTips) {
    this.root = root;
    this.ivCry = ivCry;
    this.tvPointComplete = tvPointComplete;
    this.tvStarTips = tvStarTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root; attaching happens by hand when
    // attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_test_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestErrorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it on the view just missed, for example
      // tv_star_tips when only that view is absent.
      id = R.id.iv_cry;
      ImageView ivCry = ViewBindings.findChildViewById(rootView, id);
      if (ivCry == null) {
        break missingId;
      }

      id = R.id.tv_point_complete;
      TextView tvPointComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPointComplete == null) {
        break missingId;
      }

      id = R.id.tv_star_tips;
      TextView tvStarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type fails here
      // with ClassCastException.
      return new TestErrorBinding((ConstraintLayout) rootView, ivCry, tvPointComplete, tvStarTips,
          tvTips);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
