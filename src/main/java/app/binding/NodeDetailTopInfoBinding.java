/*
 * Binds a cell layout holding a barrier, an expandable text view, a link text view and two
 * included title layouts, each of the includes wrapped in its own nested binding. inflate creates
 * the ConstraintLayout root and hands it to bind. bind checks the views in order and binds each
 * included layout through that layout's own bind. If a view is not found, it throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.ExpandableTextView2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class NodeDetailTopInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ExpandableTextView2 expandableTextView;

  @NonNull
  public final NodeDetailTopTitleHorizontalBinding topHorizontal;

  @NonNull
  public final NodeDetailTopTitleBinding topVertical;

  @NonNull
  public final AHLinkTextView text;

  public NodeDetailTopInfoBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ExpandableTextView2 expandableTextView,
      @NonNull NodeDetailTopTitleHorizontalBinding topHorizontal,
      @NonNull NodeDetailTopTitleBinding topVertical, @NonNull AHLinkTextView text) {
    this.root = root;
    this.barrier = barrier;
    this.expandableTextView = expandableTextView;
    this.topHorizontal = topHorizontal;
    this.topVertical = topVertical;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NodeDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nodedetail_topinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailTopInfoBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // The barrier is looked up first, so when several views are missing it is the one reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.expandableTextView;
      ExpandableTextView2 expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      // The include is found as a plain View by its include id, and only after it exists is it
      // handed to the nested binding class.
      id = R.id.include_node_detail_top_horizontal;
      View topHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontal == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, so the missing-id message
      // below is not the only failure this method can raise.
      NodeDetailTopTitleHorizontalBinding binding_topHorizontal = NodeDetailTopTitleHorizontalBinding.bind(topHorizontal);

      id = R.id.include_node_detail_top_vertical;
      View topVertical = ViewBindings.findChildViewById(rootView, id);
      if (topVertical == null) {
        break missingId;
      }
      // This follows the same two steps as the horizontal include: find the included root, then
      // let its own binding resolve its inner views.
      NodeDetailTopTitleBinding binding_topVertical = NodeDetailTopTitleBinding.bind(topVertical);

      id = com.folioreader.R.id.tv_text;
      AHLinkTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new NodeDetailTopInfoBinding((ConstraintLayout) rootView, barrier, expandableTextView,
          binding_topHorizontal, binding_topVertical, text);
    }
    // This is reached only through a break, with id holding the failing lookup. If
    // include_node_detail_top_vertical is absent, the message names that include id, not any view
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
