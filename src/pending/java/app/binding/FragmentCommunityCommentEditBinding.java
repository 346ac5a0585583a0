package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * The root is a LinearLayout, so getRoot, the field and the cast in bind all use that type and
 * must change together.
 */
public final class FragmentCommunityCommentEditBinding implements b_2 {
  @o0_2
  public final LinearLayout rootLayout;

  @o0_2
  public final EditText etComment;

  @o0_2
  public final ImageView imgAddPic;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final TopbarLayout topBar;

  public FragmentCommunityCommentEditBinding(@o0_2 LinearLayout rootLayout,
      @o0_2 EditText etComment, @o0_2 ImageView imgAddPic,
      @o0_2 RecyclerView recyclerView, @o0_2 TopbarLayout topBar) {
    this.rootLayout = rootLayout;
    this.etComment = etComment;
    this.imgAddPic = imgAddPic;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @o0_2
  public static FragmentCommunityCommentEditBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentCommunityCommentEditBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. When attachToParent is true, parent must be
    // non-null before addView.
    View root = inflater.inflate(R.layout.fragment_community_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentCommunityCommentEditBinding bind(@o0_2 View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = (EditText) c_2.a(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The id name img_addPic is mixed case. Renaming it in the layout resources requires
      // changing this reference too.
      id = R.id.img_addPic;
      ImageView imgAddPic = (ImageView) c_2.a(rootView, id);
      if (imgAddPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar must be a TopbarLayout or a subclass of it, or the cast throws ClassCastException.
      TopbarLayout topBar = (TopbarLayout) c_2.a(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentCommunityCommentEditBinding((LinearLayout) rootView, etComment, imgAddPic,
          recyclerView, topBar);
    }
    // Only the first missing id, in the order et_comment, img_addPic, recycler_view, top_bar, ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
