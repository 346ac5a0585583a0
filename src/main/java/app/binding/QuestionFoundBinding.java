/*
 * Binds the question-found views, which are inflated straight into a parent supplied by the caller
 * rather than under a root of their own. inflate adds the layout's views to parent and binds
 * against parent. As a result, getRoot returns that parent, and the binding holds an icon and two
 * description TextViews found beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionFoundBinding implements ViewBinding {

  /**
   * Typed as plain View because bind accepts any view, and inflate passes in the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView foundIcon;

  @NonNull
  public final TextView descFirstText;

  @NonNull
  public final TextView descSecondText;

  public QuestionFoundBinding(@NonNull View rootView,
      @NonNull ImageView foundIcon, @NonNull TextView descFirstText,
      @NonNull TextView descSecondText) {
    this.rootView = rootView;
    this.foundIcon = foundIcon;
    this.descFirstText = descFirstText;
    this.descSecondText = descSecondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation starts, since the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not needed, because bind
    // searches parent itself.
    inflater.inflate(R.layout.item_question_found, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_question_found_icon;
      ImageView foundIcon = ViewBindings.findChildViewById(rootView, R.id.iv_question_found_icon);
      if (foundIcon == null) {
        break missingId;
      }

      id = R.id.tv_question_found_desc_first;
      TextView descFirstText = ViewBindings.findChildViewById(rootView, R.id.tv_question_found_desc_first);
      if (descFirstText == null) {
        break missingId;
      }

      id = R.id.tv_question_found_desc_second;
      TextView descSecondText = ViewBindings.findChildViewById(rootView, R.id.tv_question_found_desc_second);
      if (descSecondText == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains the three children can be bound.
      return new QuestionFoundBinding(rootView, foundIcon, descFirstText, descSecondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
