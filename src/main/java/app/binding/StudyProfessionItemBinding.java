/*
 * Binds the item_study_profession layout: a LinearLayout root holding a
 * SimpleHorizontalRefreshLayout, a RecyclerView and two text views. inflate builds the tree, and
 * bind resolves the four children by id in field order, throwing on the first missing one. Each
 * lookup searches all descendants, so the RecyclerView is found whether it sits directly under the
 * root or inside the refresh layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;

public final class StudyProfessionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * hrl and recyclerView are separate fields even if one view contains the other; the binding
   * keeps no link between them.
   */
  @NonNull
  public final SimpleHorizontalRefreshLayout hrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewMore;

  public StudyProfessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleHorizontalRefreshLayout hrl, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtTitle, @NonNull TextView txtViewMore) {
    this.rootView = rootView;
    this.hrl = hrl;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyProfessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyProfessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params during inflation, even though attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.item_study_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyProfessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hrl;
      SimpleHorizontalRefreshLayout hrl = ViewBindings.findChildViewById(rootView, id);
      if (hrl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.txt_title is the same id value used in the audio land item binding. This is harmless,
      // because each bind searches only its own tree.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      return new StudyProfessionItemBinding((LinearLayout) rootView, hrl, recyclerView, txtTitle,
          txtViewMore);
    }
    // This is reached only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
