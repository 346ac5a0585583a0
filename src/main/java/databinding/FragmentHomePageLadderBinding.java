package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * Holds fragment_home_page_ladder: the compose header, the card list and its refresh layout.
 */
public final class FragmentHomePageLadderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  private FragmentHomePageLadderBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull RecyclerView rv, @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageLadderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentHomePageLadderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomePageLadderBinding((ConstraintLayout) rootView, composeView, rv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
