/*
 * Wraps a layout whose root is a LinearLayout holding one RecyclerView, and exposes that list
 * directly. inflate builds the view tree from the layout and hands it to bind, which looks up the
 * list by id and fails at once if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 联想界面
 */
public final class BigSearchSugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBigsearchSug;

  public BigSearchSugBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBigsearchSug) {
    this.rootView = rootView;
    this.rvBigsearchSug = rvBigsearchSug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigSearchSugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSearchSugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bigsearch_sug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigSearchSugBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_bigsearch_sug;
      RecyclerView rvBigsearchSug = ViewBindings.findChildViewById(rootView, id);
      if (rvBigsearchSug == null) {
        break missingId;
      }

      return new BigSearchSugBinding((LinearLayout) rootView, rvBigsearchSug);
    }
    // Reached only through the break above, so id is the list's id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
