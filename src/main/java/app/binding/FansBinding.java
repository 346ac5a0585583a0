/*
 * Binds the fragment_fans layout: a ConstraintLayout root with a RecyclerView and a
 * SimpleRefreshLayout as required children. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds rv_fans and then srl_fans, and throws a NullPointerException naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public FansBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fansList,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fansList = fansList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // If rv_fans is found but srl_fans is not, id is R.id.srl_fans at the break, and the message
    // reports that name.
    missingId: {
      id = R.id.rv_fans;
      RecyclerView fansList = ViewBindings.findChildViewById(rootView, id);
      if (fansList == null) {
        break missingId;
      }

      id = R.id.srl_fans;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FansBinding((ConstraintLayout) rootView, fansList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
