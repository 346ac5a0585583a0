/*
 * Binds the ask-list screen layout R.layout.activity_ladder_ask_list. inflate builds it,
 * optionally adds it to a parent, and calls bind. bind resolves the ask container, ask icon, list,
 * refresh layout, top bar and value text by id. The root and container fields point to the same
 * ConstraintLayout, because container is taken from the root view rather than looked up. The first
 * child missing stops bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderAskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout askContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SimpleRefreshLayout refresh;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvMyAskValue;

  /**
   * Stores the views as given; when called from bind, root and container are the same object.
   */
  public LadderAskListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout askContainer,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAsk,
      @NonNull RecyclerView recyclerview, @NonNull SimpleRefreshLayout refresh,
      @NonNull TopbarLayout topbar, @NonNull TextView tvMyAskValue) {
    this.root = root;
    this.askContainer = askContainer;
    this.container = container;
    this.ivAsk = ivAsk;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.topbar = topbar;
    this.tvMyAskValue = tvMyAskValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderAskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs.
    // Attaching is a separate addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ladder_ask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskListBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ask_container;
      FrameLayout askContainer = ViewBindings.findChildViewById(rootView, id);
      if (askContainer == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view. The cast throws ClassCastException
      // when the root is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_ask;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SimpleRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_my_ask_value;
      TextView tvMyAskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAskValue == null) {
        break missingId;
      }

      return new LadderAskListBinding((ConstraintLayout) rootView, askContainer, container, ivAsk,
          recyclerview, refresh, topbar, tvMyAskValue);
    }
    // Reached only by a break, with id on the failing lookup. For example, id is refresh if
    // ask_container, iv_ask and recyclerview were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
