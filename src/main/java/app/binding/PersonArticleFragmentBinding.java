/*
 * Binds fragment_person_article: a ConstraintLayout root with a RecyclerView, a
 * SimpleRefreshLayout, and an included subtree that is wrapped in its own
 * LayoutEmptyScrollBinding. inflate builds the tree and hands it to bind. bind finds
 * nsv_exception, binds that subtree, then finds rv_list and srl_article, throwing on the first
 * missing ID. The subtree is exposed as a nested binding named exception rather than as a raw
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class PersonArticleFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding for the subtree found at nsv_exception, not the view itself; that subtree's
   * views are reached through this object.
   */
  @NonNull
  public final LayoutEmptyScrollBinding exception;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public PersonArticleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyScrollBinding exception, @NonNull RecyclerView list,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.exception = exception;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonArticleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nsv_exception;
      View nsvException = ViewBindings.findChildViewById(rootView, id);
      if (nsvException == null) {
        break missingId;
      }
      // The subtree is bound before rv_list and srl_article are checked, so anything
      // LayoutEmptyScrollBinding.bind throws leaves this method directly, without the missingId
      // message, even if later IDs are also absent.
      LayoutEmptyScrollBinding exception = LayoutEmptyScrollBinding.bind(nsvException);

      // The layout IDs do not match the field names: rv_list maps to the field list, and
      // srl_article maps to refreshLayout.
      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl_article;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new PersonArticleFragmentBinding((ConstraintLayout) rootView, exception, list,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
