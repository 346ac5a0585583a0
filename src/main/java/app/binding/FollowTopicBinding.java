/*
 * Inflates the fragment_follow_topic layout and holds typed references to its ConstraintLayout
 * root, a RecyclerView and a SimpleRefreshLayout. Both inflate overloads end in bind, which looks
 * up each child by ID and fails fast with a NullPointerException naming the missing resource. It
 * builds the binding only after both lookups succeed, so a returned instance has every reference
 * set.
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

public final class FollowTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final SimpleRefreshLayout srlTopic;

  public FollowTopicBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvTopic,
      @NonNull SimpleRefreshLayout srlTopic) {
    this.root = root;
    this.rvTopic = rvTopic;
    this.srlTopic = srlTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater can still take layout params from parent when one is
    // given. Attaching is handled separately, so bind always receives the inflated layout root.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_follow_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTopicBinding bind(@NonNull View rootView) {
    // rv_topic
    RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, R.id.rv_topic);;
    if (rvTopic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_topic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // srl_topic
    SimpleRefreshLayout srlTopic = ViewBindings.findChildViewById(rootView, R.id.srl_topic);;
    if (srlTopic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srl_topic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a ConstraintLayout; any other root type makes this throw
    // ClassCastException.
    return new FollowTopicBinding((ConstraintLayout) rootView, rvTopic, srlTopic);
  }
}
