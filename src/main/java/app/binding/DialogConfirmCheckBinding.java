/*
 * Binds a confirmation dialog layout, a title, content text, a check box, left and right button
 * texts and two divider lines, to typed final fields under a FrameLayout root. inflate creates the
 * layout and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind
 * checks all seven child ids in order and stops with a NullPointerException naming the first
 * absent one, so it never returns a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vLineVertical;

  /**
   * Assigns the views without any checks; code that calls it directly must supply every view
   * itself.
   */
  public DialogConfirmCheckBinding(@NonNull FrameLayout rootView, @NonNull CheckBox check,
      @NonNull TextView tvContent, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton, @NonNull TextView tvTitle, @NonNull View vLineHorizontal,
      @NonNull View vLineVertical) {
    this.rootView = rootView;
    this.check = check;
    this.tvContent = tvContent;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineVertical = vLineVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root comes back detached and without layout
   * params from a parent.
   */
  @NonNull
  public static DialogConfirmCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true the root is added with addView
   * afterwards, and a null parent then throws.
   */
  @NonNull
  public static DialogConfirmCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the cast done just before the constructor call.
   */
  @NonNull
  public static DialogConfirmCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_leftButton;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_rightButton;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      // Unlike the other ids, tv_title is read from a different package's R class; the lookup and
      // the error message handle it in the same way.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_lineHorizontal;
      View vLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.v_lineVertical;
      View vLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (vLineVertical == null) {
        break missingId;
      }

      return new DialogConfirmCheckBinding((FrameLayout) rootView, check, tvContent, tvLeftButton,
          tvRightButton, tvTitle, vLineHorizontal, vLineVertical);
    }
    // Reached only through a break, with id still set to the lookup that failed, for example
    // tv_rightButton when check, tv_content and tv_leftButton were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
