/*
 * Binds the activity_community_search layout with a ConstraintLayout root. The inflate overloads
 * inflate detached and pass the root to bind. bind resolves eight children in a fixed order and
 * throws a NullPointerException naming the first absent id; otherwise it returns an object holding
 * the root and every child as final fields. Two of the ids come from other packages' R classes
 * rather than the app's own, so the layout must use those same id values for the lookups to match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class CommunitySearchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a FragmentContainerView, so the field gives the container view only; any fragment
   * inside it is reached through a fragment manager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView videoFragment;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final SimpleRefreshLayout resultRefresh;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider;

  public CommunitySearchActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView videoFragment, @NonNull ImageView backIcon,
      @NonNull LinearLayout topLayout, @NonNull RecyclerView resultList,
      @NonNull TextView searchText, @NonNull SimpleRefreshLayout resultRefresh,
      @NonNull TextView cancelText, @NonNull View divider) {
    this.root = root;
    this.videoFragment = videoFragment;
    this.backIcon = backIcon;
    this.topLayout = topLayout;
    this.resultList = resultList;
    this.searchText = searchText;
    this.resultRefresh = resultRefresh;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunitySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attaching happens below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_video;
      FragmentContainerView videoFragment = ViewBindings.findChildViewById(rootView, id);
      if (videoFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // This id is read from another package's R class, not the app's, and the view carrying that
      // value in this layout is what searchText binds to.
      id = com.lihang.R.id.search_src_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.srl_result;
      SimpleRefreshLayout resultRefresh = ViewBindings.findChildViewById(rootView, id);
      if (resultRefresh == null) {
        break missingId;
      }

      // Also an id from another package's R class. Lookups match by integer value, so the layout's
      // cancel view must carry this exact id.
      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so a mismatched root type surfaces as ClassCastException only
      // after all eight children are found.
      return new CommunitySearchActivityBinding((ConstraintLayout) rootView, videoFragment, backIcon,
          topLayout, resultList, searchText, resultRefresh, cancelText, divider);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/srl_result when
    // srl_result was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
