/*
 * Turns the item_premium_card_vp layout, whose root is itself a RecyclerView, into a typed holder.
 * The inflate methods build the view and pass it to bind. Bind does no child lookups; it checks
 * for null and casts the root. Both fields refer to the same RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class PremiumCardPagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView primaryList;

  public PremiumCardPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView primaryList) {
    this.rootView = rootView;
    this.primaryList = primaryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumCardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root suits callers that attach the page themselves, such as a pager adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumCardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_premium_card_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumCardPagerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view message, so a null root is reported with this
    // exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView primaryList = (RecyclerView) rootView;
    // The same object fills both constructor slots, so rootView and primaryList are always
    // identical.
    return new PremiumCardPagerBinding(primaryList, primaryList);
  }
}
