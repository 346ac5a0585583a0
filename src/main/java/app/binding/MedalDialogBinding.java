/*
 * Inflates the medal dialog layout and binds its RecyclerView of medals and a title TextView to a
 * ConstraintLayout root. bind looks up rv_medal and then tv_title, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException carrying the first missing resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedalDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final TextView title;

  public MedalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView medalList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.medalList = medalList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here only supplies layout parameters, because the following check
    // handles attachment.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_medal;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R; if rv_medal was already missing, this line is
      // never reached.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MedalDialogBinding((ConstraintLayout) rootView, medalList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
