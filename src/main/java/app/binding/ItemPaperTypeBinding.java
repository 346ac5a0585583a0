/*
 * Binds item_paper_type, whose root is the only view and is a TextView, so bind just casts the
 * root and stores it twice.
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

public final class ItemPaperTypeBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public ItemPaperTypeBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paper_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperTypeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the inflated root is not a TextView.
    TextView textView = (TextView) rootView;

    // Both fields refer to the same TextView instance.
    return new ItemPaperTypeBinding((TextView) rootView, textView);
  }
}
