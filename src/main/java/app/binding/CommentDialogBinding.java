/*
 * Collects the comment dialog's views into one holder: the comment text field, four images, a
 * list, two text labels and two layouts. The two inflate overloads build the dialog layout and
 * hand its root to bind, which also accepts a view already inflated. bind casts the root first,
 * then resolves nine children in field order and throws on the first id it cannot find, so no
 * partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final SimpleOutlineLayout featuredComment;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgChoosePic;

  @NonNull
  public final ImageView imgCommit;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWordNumLeft;

  @NonNull
  public final TextView txtChange;

  public CommentDialogBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull EditText etComment, @NonNull SimpleOutlineLayout featuredComment,
      @NonNull ImageView img, @NonNull ImageView imgChoosePic, @NonNull ImageView imgCommit,
      @NonNull LinearLayout layoutComment, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvWordNumLeft, @NonNull TextView txtChange) {
    this.root = root;
    this.container = container;
    this.etComment = etComment;
    this.featuredComment = featuredComment;
    this.img = img;
    this.imgChoosePic = imgChoosePic;
    this.imgCommit = imgCommit;
    this.layoutComment = layoutComment;
    this.recyclerView = recyclerView;
    this.tvWordNumLeft = tvWordNumLeft;
    this.txtChange = txtChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the dialog root itself; when
    // attachToParent is true the root is added afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any child is checked; container and root end up as the same
      // object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.et_comment;
      // findChildViewById searches the root's descendants, so a matching id set on the root itself
      // is not found by this call.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.featuredComment;
      SimpleOutlineLayout featuredComment = ViewBindings.findChildViewById(rootView, id);
      if (featuredComment == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_choose_pic;
      ImageView imgChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosePic == null) {
        break missingId;
      }

      id = R.id.img_commit;
      ImageView imgCommit = ViewBindings.findChildViewById(rootView, id);
      if (imgCommit == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // The layout id is recyclerview, all lowercase, so that is the name a missing list shows in
      // the message.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wordNumLeft;
      TextView tvWordNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumLeft == null) {
        break missingId;
      }

      id = R.id.txt_change;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      // The root is cast once more for the root field; it is the same object already held in
      // container.
      return new CommentDialogBinding((FrameLayout) rootView, container, etComment,
          featuredComment, img, imgChoosePic, imgCommit, layoutComment, recyclerView, tvWordNumLeft,
          txtChange);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
