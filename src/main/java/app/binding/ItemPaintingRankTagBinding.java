/*
 * Binds item_painting_rank_tag, whose root element is a single TextView, so there are no children
 * to find and the binding holds just the root. inflate creates the view and passes it to bind,
 * which null-checks and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemPaintingRankTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemPaintingRankTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingRankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingRankTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_painting_rank_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingRankTagBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView or a subclass fails with a ClassCastException.
    return new ItemPaintingRankTagBinding((TextView) rootView);
  }
}
