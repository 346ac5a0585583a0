/*
 * Binds the activity_tts_temp_list screen, a ConstraintLayout root with a TopbarLayout, a
 * SimpleRefreshLayout, a RecyclerView and a FrameLayout found under the content id. Both inflate
 * overloads inflate the layout and delegate to bind. bind checks the four ids in order and throws
 * a NullPointerException with the name of the first one missing. Ids are taken from both
 * com.lihang.R and com.brimemex.dls.marble.R, so each new lookup must name the class that defines
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.lihang.R;

/**
 *  TTS列表
 */
public final class TtsTempListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Unlike the root, content is a FrameLayout child found by id. The lookup is unchecked, so a
   * view of another class under that id fails at the assignment in bind.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TopbarLayout topBar;

  public TtsTempListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout content,
      @NonNull RecyclerView rvList, @NonNull SimpleRefreshLayout simpleRefreshLayout,
      @NonNull TopbarLayout topBar) {
    this.root = root;
    this.content = content;
    this.rvList = rvList;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TtsTempListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is left unattached and has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.brimemex.dls.marble.R because the imported R is
    // com.lihang.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_tts_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsTempListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up through com.lihang.R, while the remaining ids use
      // com.brimemex.dls.marble.R; each must resolve to a view in this layout.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.simpleRefreshLayout;
      SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All four children are non-null here, and the root cast assumes a ConstraintLayout
      // top-level element.
      return new TtsTempListBinding((ConstraintLayout) rootView, content, rvList, simpleRefreshLayout,
          topBar);
    }
    // id is whichever lookup broke out, for example top_bar when only the top bar is absent, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
