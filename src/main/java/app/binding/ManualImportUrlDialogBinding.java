/*
 * Binds the root and ten child views of the dialog_editor_manully_import_url layout: a
 * LinearLayout container, a ProgressBar and eight TextViews. inflate builds the layout and hands
 * its root to bind. bind resolves each child id in turn and returns a binding only when every one
 * is found. The first absent id stops the search and is reported by its resource name. The
 * constructor only stores references, so code that builds a binding directly must supply each view
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ManualImportUrlDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.ll_url_container.
   */
  @NonNull
  public final LinearLayout urlContainer;

  /**
   * Bound to R.id.pb_loading_url.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView cancelImportText;

  @NonNull
  public final TextView confirmImportText;

  @NonNull
  public final TextView coverHintText;

  /**
   * Bound to R.id.tv_cover_hint_second, a separate view from coverHintText, which comes from
   * R.id.tv_cover_hint.
   */
  @NonNull
  public final TextView coverHintSecondText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView sourceUrlText;

  @NonNull
  public final TextView titleHintText;

  /**
   * Bound to R.id.tv_url_title, while titleHintText comes from R.id.tv_title_hint.
   */
  @NonNull
  public final TextView urlTitleText;

  /**
   * The argument order matches the order bind passes its views in. Because eight arguments share
   * the TextView type, swapping two of them still compiles but binds each field to the other's
   * view.
   */
  public ManualImportUrlDialogBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout urlContainer, @NonNull ProgressBar loadingProgress,
      @NonNull TextView cancelImportText, @NonNull TextView confirmImportText,
      @NonNull TextView coverHintText, @NonNull TextView coverHintSecondText,
      @NonNull TextView hintText, @NonNull TextView sourceUrlText, @NonNull TextView titleHintText,
      @NonNull TextView urlTitleText) {
    this.root = root;
    this.urlContainer = urlContainer;
    this.loadingProgress = loadingProgress;
    this.cancelImportText = cancelImportText;
    this.confirmImportText = confirmImportText;
    this.coverHintText = coverHintText;
    this.coverHintSecondText = coverHintSecondText;
    this.hintText = hintText;
    this.sourceUrlText = sourceUrlText;
    this.titleHintText = titleHintText;
    this.urlTitleText = urlTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManualImportUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualImportUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. The view is attached only
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_editor_manully_import_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualImportUrlDialogBinding bind(@NonNull View rootView) {
    // On a break, id still holds the lookup that failed. For example, if tv_hint and tv_source_url
    // are both missing, the search stops at tv_hint and the message names it.
    int id;
    missingId: {
      id = R.id.ll_url_container;
      LinearLayout urlContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading_url;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel_import;
      TextView cancelImportText = ViewBindings.findChildViewById(rootView, id);
      if (cancelImportText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_import;
      TextView confirmImportText = ViewBindings.findChildViewById(rootView, id);
      if (confirmImportText == null) {
        break missingId;
      }

      id = R.id.tv_cover_hint;
      TextView coverHintText = ViewBindings.findChildViewById(rootView, id);
      if (coverHintText == null) {
        break missingId;
      }

      id = R.id.tv_cover_hint_second;
      TextView coverHintSecondText = ViewBindings.findChildViewById(rootView, id);
      if (coverHintSecondText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_source_url;
      TextView sourceUrlText = ViewBindings.findChildViewById(rootView, id);
      if (sourceUrlText == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView titleHintText = ViewBindings.findChildViewById(rootView, id);
      if (titleHintText == null) {
        break missingId;
      }

      id = R.id.tv_url_title;
      TextView urlTitleText = ViewBindings.findChildViewById(rootView, id);
      if (urlTitleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ManualImportUrlDialogBinding((ConstraintLayout) rootView, urlContainer,
          loadingProgress, cancelImportText, confirmImportText, coverHintText, coverHintSecondText,
          hintText, sourceUrlText, titleHintText, urlTitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
