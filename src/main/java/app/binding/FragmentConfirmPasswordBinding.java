/*
 * Wraps the fragment_confirm_password layout as a ViewBinding exposing a VerifyEditText and a
 * title TextView under a ConstraintLayout root. inflate builds the view tree and delegates to
 * bind, which can also be used on a root inflated elsewhere. bind looks up editor and then
 * txt_title and throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.teen.view.VerifyEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final VerifyEditText editor;

  @NonNull
  public final TextView txtTitle;

  public FragmentConfirmPasswordBinding(@NonNull ConstraintLayout root,
      @NonNull VerifyEditText editor, @NonNull TextView txtTitle) {
    this.root = root;
    this.editor = editor;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only uses parent for layout params; attaching is done
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path reports the right view; if editor is missing,
    // the block breaks with id = R.id.editor and txt_title is never looked up.
    missingId: {
      id = R.id.editor;
      VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentConfirmPasswordBinding((ConstraintLayout) rootView, editor, txtTitle);
    }
    // The numeric id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
