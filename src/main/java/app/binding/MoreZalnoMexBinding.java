/*
 * Binds the activity_more_related_books layout: a LinearLayout root with a TopbarLayout, a
 * SimpleRefreshLayout and a RecyclerView, each found by id. The inflate overloads build the tree
 * and pass it to bind. bind returns the binding only when all three children are present, and
 * otherwise throws for the first missing one.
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

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MoreZalnoMexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final SimpleRefreshLayout srlBooks;

  @NonNull
  public final TopbarLayout topbar;

  public MoreZalnoMexBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBooks, @NonNull SimpleRefreshLayout srlBooks,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvBooks = rvBooks;
    this.srlBooks = srlBooks;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreZalnoMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreZalnoMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A given parent only sets layout params, and
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_related_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreZalnoMexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_books, srl_books, topbar. id is updated before each one, so a break leaves it
    // on the id that returned null.
    missingId: {
      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.srl_books;
      SimpleRefreshLayout srlBooks = ViewBindings.findChildViewById(rootView, id);
      if (srlBooks == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new MoreZalnoMexBinding((LinearLayout) rootView, rvBooks, srlBooks, topbar);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
