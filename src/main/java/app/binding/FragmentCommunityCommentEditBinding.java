/*
 * Collects the views of R.layout.fragment_community_comment_edit under a LinearLayout root: a
 * comment EditText, an add-picture ImageView, a RecyclerView and a TopbarLayout. The inflate
 * overloads create the tree and delegate to bind. bind resolves the four ids in order and returns
 * a filled instance, or throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommunityCommentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgAddPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topBar;

  public FragmentCommunityCommentEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText etComment, @NonNull ImageView imgAddPic,
      @NonNull RecyclerView recyclerView, @NonNull TopbarLayout topBar) {
    this.rootLayout = rootLayout;
    this.etComment = etComment;
    this.imgAddPic = imgAddPic;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  /**
   * This root is a LinearLayout rather than a ConstraintLayout, and the return type is narrowed to
   * match.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommunityCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_comment_edit, parent, false);
    // parent is used only here, so passing null is fine as long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCommentEditBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_addPic;
      ImageView imgAddPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddPic == null) {
        break missingId;
      }

      // The RecyclerView is found like any other child; no adapter or layout manager is set here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new FragmentCommunityCommentEditBinding((LinearLayout) rootView, etComment, imgAddPic,
          recyclerView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
