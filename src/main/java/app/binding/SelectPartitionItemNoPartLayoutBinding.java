/*
 * Binds select_partition_item_no_part_layout: a ConstraintLayout root holding a check ImageView, a
 * title TextView and a plain View. bind looks these up in that order and stops at the first one
 * missing. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectPartitionItemNoPartLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Arguments arrive in the order bind finds them. viewLine is typed as plain View, so the layout
   * may use any view class for that id.
   */
  public SelectPartitionItemNoPartLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imCheck, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.imCheck = imCheck;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectPartitionItemNoPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPartitionItemNoPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_partition_item_no_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPartitionItemNoPartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.im_check;
      ImageView imCheck = ViewBindings.findChildViewById(rootView, id);
      if (imCheck == null) {
        break missingId;
      }

      // tv_title is read from a different R class than its neighbours. The lookup matches only on
      // the integer, so the title view in the layout must carry that id or bind throws here.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SelectPartitionItemNoPartLayoutBinding((ConstraintLayout) rootView, imCheck,
          tvTitle, viewLine);
    }
    // The name comes back as package:type/entry. For example, if im_check and tv_title are found
    // but view_line is not, the message ends in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
