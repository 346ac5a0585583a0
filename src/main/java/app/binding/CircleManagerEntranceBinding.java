package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_circle_manager_entrance: the top bar and the three circle management entries.
 */
public final class CircleManagerEntranceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvEditCircle;

  @NonNull
  public final TextView tvEditPost;

  @NonNull
  public final TextView tvEditMember;

  public CircleManagerEntranceBinding(@NonNull LinearLayout root, @NonNull TopbarLayout topbar,
      @NonNull TextView tvEditCircle, @NonNull TextView tvEditPost, @NonNull TextView tvEditMember) {
    this.root = root;
    this.topbar = topbar;
    this.tvEditCircle = tvEditCircle;
    this.tvEditPost = tvEditPost;
    this.tvEditMember = tvEditMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleManagerEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleManagerEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_manager_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleManagerEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      id = R.id.tv_edit_circle;
      TextView tvEditCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCircle == null) {
        break missingId;
      }
      id = R.id.tv_edit_post;
      TextView tvEditPost = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPost == null) {
        break missingId;
      }
      id = R.id.tv_edit_member;
      TextView tvEditMember = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMember == null) {
        break missingId;
      }
      return new CircleManagerEntranceBinding((LinearLayout) rootView, topbar, tvEditCircle,
          tvEditPost, tvEditMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
