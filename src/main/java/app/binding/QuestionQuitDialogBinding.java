/*
 * Binds dialog_question_quit, a ConstraintLayout with five text views: tv_bold, tv_no_more,
 * tv_quit, tv_sure and tv_title. bind resolves them in that order and either returns a binding
 * with all five set or throws a NullPointerException naming the first id not found. inflate only
 * creates the view tree, optionally attaches it and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionQuitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBold;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public QuestionQuitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBold,
      @NonNull TextView tvNoMore, @NonNull TextView tvQuit, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBold = tvBold;
    this.tvNoMore = tvNoMore;
    this.tvQuit = tvQuit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for its layout params but with attachToRoot false, so the
    // dialog root is what bind receives. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_question_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it in the error.
    int id;
    missingId: {
      id = R.id.tv_bold;
      TextView tvBold = ViewBindings.findChildViewById(rootView, id);
      if (tvBold == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Unlike the four lookups above, tv_title is taken from com.folioreader.R rather than the
      // imported R. Changing the qualifier changes which int constant is searched for.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups passed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new QuestionQuitDialogBinding((ConstraintLayout) rootView, tvBold, tvNoMore, tvQuit,
          tvSure, tvTitle);
    }
    // The message carries the package:type/entry name of the id that failed; for example, it ends
    // in id/tv_sure when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
