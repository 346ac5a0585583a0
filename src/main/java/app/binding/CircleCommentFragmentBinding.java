/*
 * Binds the circle comment fragment layout, exposing a back icon, two sort labels, a refresh
 * container with its list and a bottom bar holding the comment entry. inflate builds the view
 * tree, and bind resolves seven required children by ID in declaration order, stopping at the
 * first one missing. The constructor stores whatever it is given, so only bind ensures the fields
 * come from a real inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code circle_comment_fragment.xml}
 *
 */
public final class CircleCommentFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TextView tvHotComment;

  @NonNull
  public final TextView tvNewest;

  public CircleCommentFragmentBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout ctlBottom, @NonNull TextView etComment, @NonNull ImageView imBack,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout simpleRefreshLayout,
      @NonNull TextView tvHotComment, @NonNull TextView tvNewest) {
    this.root = root;
    this.ctlBottom = ctlBottom;
    this.etComment = etComment;
    this.imBack = imBack;
    this.recyclerView = recyclerView;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.tvHotComment = tvHotComment;
    this.tvNewest = tvNewest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_comment_fragment, parent, false);
    // The inflater was told not to attach, so the root is added here; a null parent with
    // attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the failing view. With
    // ctlBottom and et_comment present but im_back absent, the exception names im_back and the
    // later four views are never searched.
    missingId: {
      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      // The cast to SimpleRefreshLayout throws ClassCastException if the view with this ID has
      // another type; only absence is reported through the break.
      SimpleRefreshLayout simpleRefreshLayout =
          (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment;
      TextView tvHotComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHotComment == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new CircleCommentFragmentBinding((LinearLayout) rootView, ctlBottom, etComment, imBack,
          recyclerView, simpleRefreshLayout, tvHotComment, tvNewest);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
